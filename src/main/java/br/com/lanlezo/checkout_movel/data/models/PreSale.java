/*
 * Holds one pre-sale header in a JSON shape that Gson maps through @SerializedName, and lets it
 * pass between Android components as a Parcelable. The public constructor builds a fresh local
 * record with zero totals and quantity. The Parcel constructor rebuilds a record field by field in
 * exactly the order writeToParcel writes them. Totals are kept as strings and turned into
 * BigDecimal only by the getters, so the decimal text received is kept as is.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PreSale implements Parcelable  {

    @SerializedName("numSeqPreVenda")
    private Integer numSeq;

    @SerializedName("codCliente")
    private Integer codClient;

    @SerializedName("nome")
    private String nameClient;

    private String flgStatus;

    @SerializedName("valorTotal")
    private String total;

    @SerializedName("valTotalEcommerce")
    private final String totalPrateleira;

    @SerializedName("qtdiItem")
    private Integer qtt;

    @SerializedName("numPreVenda")
    private final Integer numPreSale;


    /**
     * numPreSale starts at 0 and qtt copies it, so a new record reports 0 items; flgStatus starts
     * as "E" and both totals start as "0".
     */
    public PreSale(int numSeq, int codClient, String nameClient) {
        this.numPreSale = 0;
        this.numSeq = numSeq;
        this.codClient = codClient;
        this.nameClient = nameClient;
        this.flgStatus = "E";
        this.total = "0";
        this.totalPrateleira = "0";
        this.qtt = numPreSale;
    }

    /**
     * Must read in the same order and with the same null markers as writeToParcel. Each Integer is
     * preceded by a byte: 0 means null and no int follows, and 1 means an int follows.
     */
    protected PreSale(Parcel in) {
        if (in.readByte() == 0) {
            numPreSale = null;
        } else {
            numPreSale = in.readInt();
        }
        if (in.readByte() == 0) {
            numSeq = null;
        } else {
            numSeq = in.readInt();
        }
        if (in.readByte() == 0) {
            codClient = null;
        } else {
            codClient = in.readInt();
        }
        nameClient = in.readString();
        flgStatus = in.readString();
        total = in.readString();
        totalPrateleira = in.readString();
        if (in.readByte() == 0) {
            qtt = null;
        } else {
            qtt = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (numPreSale == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numPreSale);
        }
        if (numSeq == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numSeq);
        }
        if (codClient == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(codClient);
        }
        dest.writeString(nameClient);
        dest.writeString(flgStatus);
        dest.writeString(total);
        dest.writeString(totalPrateleira);
        if (qtt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(qtt);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreSale> CREATOR = new Creator<PreSale>() {
        @Override
        public PreSale createFromParcel(Parcel in) {
            return new PreSale(in);
        }

        @Override
        public PreSale[] newArray(int size) {
            return new PreSale[size];
        }
    };

    public Integer getNumSeq() {
        return numSeq;
    }

    public void setNumSeq(Integer numSeq) {
        this.numSeq = numSeq;
    }

    public Integer getCodClient() {
        return codClient;
    }

    public void setCodClient(Integer codClient) {
        this.codClient = codClient;
    }

    public String getNameClient() {
        return nameClient;
    }

    public void setNameClient(String nameClient) {
        this.nameClient = nameClient;
    }

    public String getFlgStatus() {
        return flgStatus;
    }

    public void setFlgStatus(String flgStatus) {
        this.flgStatus = flgStatus;
    }

    /**
     * Parses the stored text on each call. Unlike getTotalPrateleira it puts nothing in place of
     * null, so total must hold decimal text such as "12.50".
     */
    public BigDecimal getTotal() {
        return new BigDecimal(total);
    }

    public BigDecimal getTotalPrateleira() {

            // An absent value, such as one missing from the JSON, is read as "0" and yields 0.
            String price = totalPrateleira == null ? "0" : totalPrateleira;
            return new BigDecimal(price);

    }

    public void setTotal(String total) {
        this.total = total;
    }

    public Integer getQtt() {
        return qtt;
    }

    public void setQtt(Integer qtt) {
        this.qtt = qtt;
    }

    public Integer getNumPreSale() {
        return numPreSale;
    }

}
