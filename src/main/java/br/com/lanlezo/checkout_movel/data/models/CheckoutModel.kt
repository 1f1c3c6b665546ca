/*
 * Checkout result read from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order. Each nullable
 * non-string field is preceded by an int flag, 0 for null and 1 for present. Strings are written
 * directly because Parcel carries null strings itself.
 */
package br.com.lanlezo.checkout_movel.data.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CheckoutModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("guid") val guid: String?,
    @SerializedName("resultCode") var resultCode: ResultCode?,
    @SerializedName("iniciarCrmBonus") val iniciarCrmBonus: Boolean?,
    @SerializedName("rawDataResult") var rawDataResult: String?,
    @SerializedName("flgObrigaSelecionarPromocao") var requirePromotion: Boolean?
) : Parcelable {
    /**
     * Gson maps the JSON values "1" to "4" onto these constants, while parceling stores the
     * constant name and reads it back with valueOf.
     */
    enum class ResultCode {
        @SerializedName("1")
        SUCCESS,

        @SerializedName("2")
        PROMOTION,

        @SerializedName("3")
        GIFTS,

        @SerializedName("4")
        CASHBACK
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutModel> = object : Parcelable.Creator<CheckoutModel> {
            override fun createFromParcel(parcel: Parcel): CheckoutModel {
                // Reads mirror the writes: a flag, then the value only when the flag is nonzero.
                // For example, a null id is a lone 0, while id 7 is 1 followed by 7.
                return CheckoutModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() ==0) null else ResultCode.valueOf(parcel.readString()!!),
                    if (parcel.readInt() ==0)null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() ==0)null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CheckoutModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(id != null) {
            out.writeInt(1)
            out.writeInt(id)
        }else{
            out.writeInt(0)
        }
        out.writeString(guid)
        if (resultCode != null){
            out.writeInt(1)
            out.writeString(resultCode!!.name)
        }else{
            out.writeInt(0)
        }
        if (iniciarCrmBonus != null) {
            out.writeInt(1)
            // After the presence flag a boolean travels as 1 or 0, and the reader turns any
            // nonzero value into true.
            out.writeInt(if (iniciarCrmBonus) 1 else 0)
        }else{
            out.writeInt(0)
        }
        out.writeString(rawDataResult)
        if (requirePromotion != null) {
            out.writeInt(1)
            out.writeInt(if (requirePromotion!!) 1 else 0)
        }else{
            out.writeInt(0)
        }
    }
}
