/*
 * Gson and Parcelable model of a promotion item. The Parcel constructor reads the six fields in
 * the same order writeToParcel writes them, so both sides must change together. value is kept as
 * text and turned into a currency string only for display, with PreVenda's instance as the
 * Context; qttSelected is the only field with a setter.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

import br.com.lanlezo.checkout_movel.ui.PreVenda;
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;

/**
 * Item of a promotion (JSON "itens"): a product it covers or a gift to choose. qttSelected is the
 * number of the gift the user chose, sent back to the server.
 */
public class PromotionItemModel implements Parcelable {

    @SerializedName("codBarra")
    private String barCode;

    @SerializedName("referencia")
    private String reference;

    @SerializedName("descricao")
    private String description;

    @SerializedName("valor")
    private String value;

    @SerializedName("qtdEstoque")
    private int qttStock;

    @SerializedName("qtdSelecionada")
    private int qttSelected;

    /**
     * The only constructor; it rebuilds an item from a Parcel, reading strings and ints in
     * writeToParcel's order.
     */
    protected PromotionItemModel(Parcel in) {
        barCode = in.readString();
        reference = in.readString();
        description = in.readString();
        value = in.readString();
        qttStock = in.readInt();
        qttSelected = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(barCode);
        dest.writeString(reference);
        dest.writeString(description);
        dest.writeString(value);
        dest.writeInt(qttStock);
        dest.writeInt(qttSelected);
    }

    /**
     * Android uses this to rebuild items and arrays of items from a Parcel, for example from an
     * Intent extra.
     */
    public static final Creator<PromotionItemModel> CREATOR = new Creator<PromotionItemModel>() {
        @Override
        public PromotionItemModel createFromParcel(Parcel in) {
            return new PromotionItemModel(in);
        }

        @Override
        public PromotionItemModel[] newArray(int size) {
            return new PromotionItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBarCode() {
        return barCode;
    }

    public String getReference() {
        return reference;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Takes its Context from PreVenda.getINSTANCE() rather than from the caller; null value shows
     * as zero, and "15.00" becomes BigDecimal 15.00 before formatting, while text BigDecimal
     * cannot parse throws NumberFormatException.
     */
    public String getValueWithCurrency() {
        return CurrencyUtils.getValueWithCurrency(PreVenda.getINSTANCE(),
                value == null ? BigDecimal.ZERO : new BigDecimal(value));
    }

    public int getQttStock() {
        return qttStock;
    }

    public int getQttSelected() {
        return qttSelected;
    }

    /**
     * Written to the Parcel by writeToParcel, so a count chosen here is still present in a copy
     * rebuilt from that Parcel.
     */
    public void setQttSelected(int qttSelected) {
        this.qttSelected = qttSelected;
    }
}
