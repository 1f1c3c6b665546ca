/*
 * Holds a seller read by Gson or built directly, and passes it between components as a Parcelable.
 * The show flag is kept as text, where "S" means true.
 */
package br.com.lanlezo.checkout_movel.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Seller implements Parcelable {

    private static final String FLG_TRUE = "S";

    @SerializedName("codigo")
    private final Integer code;

    @SerializedName("nome")
    private final String name;

    @SerializedName("flgExibirMobile")
    private final String shouldShow;

    /**
     * A seller built through this constructor is always marked to show.
     */
    public Seller(Integer code, String name) {
        this.code = code;
        this.name = name;
        this.shouldShow = FLG_TRUE;
    }

    protected Seller(Parcel in) {
        code = in.readInt();
        name = in.readString();
        shouldShow = in.readString();
    }

    public Integer getCode() { return code; }

    public String getName() { return name; }

    /**
     * Treats a missing flag the same as "S", so only a present value other than "S" hides the
     * seller.
     */
    public boolean getShouldShow() { return shouldShow == null || FLG_TRUE.equals(shouldShow); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(name);
        // Writes "S" in place of null, so after a Parcel round trip the flag is never null and
        // getShouldShow gives the same answer.
        dest.writeString(shouldShow != null ? shouldShow : FLG_TRUE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Seller> CREATOR = new Creator<Seller>() {
        @Override
        public Seller createFromParcel(Parcel in) {
            return new Seller(in);
        }

        @Override
        public Seller[] newArray(int size) {
            return new Seller[size];
        }
    };
}
