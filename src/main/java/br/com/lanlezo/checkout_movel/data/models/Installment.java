/*
 * Models one installment of a payment plan with its number, amount, check number and due date,
 * mapped from JSON with Portuguese keys and Parcelable. The amount is kept as text and turned into
 * a BigDecimal on each read. The due date is kept in the server's format, and DateUtils converts
 * it to the app's format when read and back when set. The Parcel constructor and writeToParcel use
 * the same field order.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.lanlezo.checkout_movel.utils.CurrencyUtils;
import br.com.lanlezo.checkout_movel.utils.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Installment implements Parcelable {
    @SerializedName("numero")
    private int which;
    @SerializedName("valor")
    private String value;
    @SerializedName("numeroCheque")
    private String checkNumber;
    @SerializedName("dataVencimento")
    private String expiration;

    public Installment(int which, String value, String checkNumber, String expiration) {
        this.which = which;
        this.value = value;
        this.checkNumber = checkNumber;
        this.expiration = expiration;
    }

    protected Installment(Parcel in) {
        which = in.readInt();
        value = in.readString();
        checkNumber = in.readString();
        expiration = in.readString();
    }

    public static final Creator<Installment> CREATOR = new Creator<Installment>() {
        @Override
        public Installment createFromParcel(Parcel in) {
            return new Installment(in);
        }

        @Override
        public Installment[] newArray(int size) {
            return new Installment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same order as the Parcel constructor: one int followed by three strings.
        dest.writeInt(this.which);
        dest.writeString(this.value);
        dest.writeString(this.checkNumber);
        dest.writeString(this.expiration);
    }

    public int getWhich() {
        return this.which;
    }

    public void setWhich(int which) {
        this.which = which;
    }

    /**
     * Builds a position label, for example which 2 and max 5 give "2/5". max is not checked
     * against which.
     */
    public String getWhichByMax(int max) {
        return (getWhich() + "/" + max);
    }

    /**
     * Creates a new BigDecimal on every call. A null or non-numeric value throws here and also in
     * getValueWithCurrency.
     */
    public BigDecimal getValue() {
        return new BigDecimal(this.value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueWithCurrency(Context ctx) {
        return CurrencyUtils.getValueWithCurrency(ctx, new BigDecimal(this.value));
    }

    public String getCheckNumber() {
        return this.checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    /**
     * The stored value is in the server format; each read converts it to the app's format.
     */
    public String getExpiration() {
        return DateUtils.convertToAppFormat(this.expiration);
    }

    /**
     * Takes a date in the app's format and stores it in the server format, the reverse of
     * getExpiration.
     */
    public void setExpiration(String expirationDate) {
        this.expiration = DateUtils.convertToServerFormat(expirationDate);
    }
}
