/*
 * Holds one product variant's details as Gson reads them from the annotated JSON keys, and carries
 * them between Android components as a Parcelable. Prices and the discount percentage stay as the
 * raw strings received, while quantity is an int. The Parcel constructor and writeToParcel must
 * handle the six fields in the same order, because a Parcel is read back strictly by position.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductDetailsModel implements Parcelable {
    @SerializedName("codBarra")
    private String barCode;

    @SerializedName("tamanho")
    private String size;

    @SerializedName("quantidade")
    private int quantity;

    /**
     * Kept as text and never parsed here, so any arithmetic needs a conversion by the caller.
     */
    @SerializedName("valorBruto")
    private String fullPrice;

    @SerializedName("percentualDescontoMaximo")
    private String maxDiscountPercentage;

    @SerializedName("valorLiquido")
    private String netPrice;

    /**
     * Reads fields in exactly the order writeToParcel writes them: barCode, size, quantity,
     * fullPrice, maxDiscountPercentage, netPrice. Reordering either side shifts every later value.
     */
    protected ProductDetailsModel(Parcel in) {
        barCode = in.readString();
        size = in.readString();
        quantity = in.readInt();
        fullPrice = in.readString();
        maxDiscountPercentage = in.readString();
        netPrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(barCode);
        dest.writeString(size);
        dest.writeInt(quantity);
        dest.writeString(fullPrice);
        dest.writeString(maxDiscountPercentage);
        dest.writeString(netPrice);
    }

    /**
     * Lets Android rebuild instances from a Parcel; the framework looks it up by the public static
     * field name CREATOR.
     */
    public static final Creator<ProductDetailsModel> CREATOR = new Creator<ProductDetailsModel>() {
        @Override
        public ProductDetailsModel createFromParcel(Parcel in) {
            return new ProductDetailsModel(in);
        }

        @Override
        public ProductDetailsModel[] newArray(int size) {
            return new ProductDetailsModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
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

    public void setSize(String size) {
        this.size = size;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(String fullPrice) {
        this.fullPrice = fullPrice;
    }

    public String getMaxDiscountPercentage() {
        return maxDiscountPercentage;
    }

    public void setMaxDiscountPercentage(String maxDiscountPercentage) {
        this.maxDiscountPercentage = maxDiscountPercentage;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }
}
