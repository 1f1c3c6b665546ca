/*
 * Holds one campaign that Gson reads from the "id", "name" and "texto" keys, and that can be
 * parcelled so it travels inside CrmCheckup's parcel. The fields go into the Parcel as one int and
 * then two strings, and Creator reads them back in that order.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CrmCampaign(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("texto")
    val text: String?
) : Parcelable {
    /**
     * CrmCheckup calls this directly for each list element, so this layout is also part of
     * CrmCheckup's parcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CrmCampaign> {
        override fun createFromParcel(parcel: Parcel): CrmCampaign {
            return CrmCampaign(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CrmCampaign?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrmCampaign> = Creator()
    }
}
