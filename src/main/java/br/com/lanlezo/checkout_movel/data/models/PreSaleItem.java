/*
 * Represents one line of a pre-sale as JSON that Gson maps through @SerializedName, and carries it
 * between Android components as a Parcelable. There is no public constructor, so instances come
 * from the Parcel constructor or from deserialization and are then changed through setters.
 * Prices, discount and total are stored as text and converted to BigDecimal by their getters.
 * getTotal, getReference and getKit supply defaults when the value is absent; the other getters
 * return or parse the stored value as is.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PreSaleItem implements Parcelable {

    @SerializedName("codBarra")
    private String barCode;

    @SerializedName("qtdItem")
    private Integer qtt;

    @SerializedName("valorOriginal")
    private String fullPrice;

    @SerializedName("valorRealizado")
    private String soldPrice;

    @SerializedName("codVendedor")
    private Integer sellerCod;

    @SerializedName("numSeqPreVendaItem")
    private Integer numSeqItem;

    @SerializedName("descricao")
    private String desc;

    @SerializedName("tamanho")
    private String size;

    @SerializedName("valDesconto")
    private String disc;

    @SerializedName("nomeVendedor")
    private String sellerName;

    @SerializedName("referencia")
    private String reference;

    /**
     * Has no annotation, like kit, so Gson binds it to a JSON key named after the field.
     */
    private String total;

    /**
     * A Boolean rather than a boolean, so an absent value stays null; getKit turns that null into
     * false.
     */
    private Boolean kit;

    @SerializedName("qtdCupomTroca")
    private Integer qttExchangeCoupon;

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each Integer has a leading byte:
     * 0 means null and no int follows.
     */
    protected PreSaleItem(Parcel in) {
        barCode = in.readString();
        if (in.readByte() == 0) {
            qtt = null;
        } else {
            qtt = in.readInt();
        }
        fullPrice = in.readString();
        soldPrice = in.readString();
        if (in.readByte() == 0) {
            sellerCod = null;
        } else {
            sellerCod = in.readInt();
        }
        if (in.readByte() == 0) {
            numSeqItem = null;
        } else {
            numSeqItem = in.readInt();
        }
        desc = in.readString();
        size = in.readString();
        disc = in.readString();
        sellerName = in.readString();
        reference = in.readString();
        total = in.readString();
        byte tmpKit = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value
        // (writeToParcel writes 2 for false) gives false.
        kit = tmpKit == 0 ? null : tmpKit == 1;
        if (in.readByte() == 0) {
            qttExchangeCoupon = null;
        } else {
            qttExchangeCoupon = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(barCode);
        if (qtt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(qtt);
        }
        dest.writeString(fullPrice);
        dest.writeString(soldPrice);
        if (sellerCod == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sellerCod);
        }
        if (numSeqItem == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numSeqItem);
        }
        dest.writeString(desc);
        dest.writeString(size);
        dest.writeString(disc);
        dest.writeString(sellerName);
        dest.writeString(reference);
        dest.writeString(total);
        // Encodes the nullable Boolean in one byte, with null as 0, true as 1 and false as 2, so
        // null survives the round trip.
        dest.writeByte((byte) (kit == null ? 0 : kit ? 1 : 2));
        if (qttExchangeCoupon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(qttExchangeCoupon);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreSaleItem> CREATOR = new Creator<PreSaleItem>() {
        @Override
        public PreSaleItem createFromParcel(Parcel in) {
            return new PreSaleItem(in);
        }

        @Override
        public PreSaleItem[] newArray(int size) {
            return new PreSaleItem[size];
        }
    };

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Integer getQtt() {
        return qtt;
    }

    public void setQtt(Integer qtt) {
        this.qtt = qtt;
    }

    /**
     * Parses fullPrice on every call with no default, so the field must already hold decimal text
     * such as "49.90".
     */
    public BigDecimal getFullPrice() {

        return new BigDecimal(this.fullPrice);

    }

    public void setFullPrice(String fullPrice) {
        this.fullPrice = fullPrice;
    }

    /**
     * Same parsing as getFullPrice, with nothing put in place of null.
     */
    public BigDecimal getSoldPrice() {
        return new BigDecimal(this.soldPrice);
    }

    public void setSoldPrice(String soldPrice) {
        this.soldPrice = soldPrice;
    }

    /**
     * As with the prices, disc is parsed with no default; "10.00" yields a BigDecimal with scale
     * 2.
     */
    public BigDecimal getDisc() {
        return new BigDecimal(this.disc);
    }

    public void setDisc(String disc) {
        this.disc = disc;
    }

    public Integer getSellerCod() {
        return sellerCod;
    }

    public void setSellerCod(Integer sellerCod) {
        this.sellerCod = sellerCod;
    }

    public Integer getNumSeqItem() {
        return numSeqItem;
    }

    public void setNumSeqItem(Integer numSeqItem) {
        this.numSeqItem = numSeqItem;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public BigDecimal getTotal() {
        // An absent total reads as "0", so this returns 0 instead of parsing null.
        String t = total == null ? "0" : total;
        return new BigDecimal(t);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getReference() {
        // Maps null to "", so the result is never null.
        return reference == null ? "" : reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Boolean getKit() {
        // Null, whether absent from the JSON or read back from a parcel, is reported as false;
        // setKit(null) brings back that state.
        return kit == null ? false : kit;
    }

    public void setKit(Boolean kit) {
        this.kit = kit;
    }

    public Integer getQttExchangeCoupon() {
        return qttExchangeCoupon;
    }

    public void setQttExchangeCoupon(Integer qttExchangeCoupon) {
        this.qttExchangeCoupon = qttExchangeCoupon;
    }
}
