/*
 * Gson and Parcelable model of a catalog product. The Parcel constructor reads reference, desc,
 * barCode, size, quantity, price and details in exactly the order writeToParcel writes them, so a
 * field added to one side must be added at the same place on the other. store is not written to
 * the Parcel, so it is null in a rebuilt Product. Price stays as text and is parsed into a
 * BigDecimal on each getPrice call.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Catalog product (one size of a reference) from api/Produto/* and api/estoque/grupo/*. details
 * holds the sizes with their stock and prices; store is only set in the stock-by-store reply.
 */
public class Product implements Parcelable {

    @SerializedName("referencia")
    private String reference;

    @SerializedName("descricao")
    private String desc;

    @SerializedName("codBarra")
    private String barCode;

    @SerializedName("tamanho")
    private String size;

    @SerializedName("quantidade")
    private int quantity;

    @SerializedName("preco")
    private String price;

    /**
     * Starts empty, but an explicit null in the JSON makes Gson set it to null; getDetails covers
     * that case.
     */
    @SerializedName("detalhes")
    private List<ProductDetailsModel> details = new ArrayList<>();

    @SerializedName("loja")
    private StoreModel store;

    public Product() {
    }

    protected Product(Parcel in) {
        reference = in.readString();
        desc = in.readString();
        barCode = in.readString();
        size = in.readString();
        quantity = in.readInt();
        price = in.readString();
        // Reads the list written by writeTypedList; because the write goes through getDetails, a
        // null list comes back empty instead of null.
        details = in.createTypedArrayList(ProductDetailsModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reference);
        dest.writeString(desc);
        dest.writeString(barCode);
        dest.writeString(size);
        dest.writeInt(quantity);
        dest.writeString(price);
        dest.writeTypedList(getDetails());
    }

    /**
     * Android uses this to rebuild single Products and arrays of them from a Parcel, for example
     * from an Intent extra.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getReference() {
        return reference;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getSize() {
        return size;
    }

    public int getQuantity() {
        return quantity;
    }

    public BigDecimal getPrice() {
        // Parses on every call: "19.90" gives 19.90 and null gives ZERO, but text BigDecimal
        // cannot parse, such as "19,90", throws NumberFormatException.
        return price == null ? BigDecimal.ZERO : new BigDecimal(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<ProductDetailsModel> getDetails() {
        // When details is null the returned list is new and detached, so items added to it are not
        // kept in the product.
        return details == null ? new ArrayList<>() : details;
    }

    public StoreModel getStore() {
        return store;
    }
}
