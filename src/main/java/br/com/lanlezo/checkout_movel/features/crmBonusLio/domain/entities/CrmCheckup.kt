/*
 * Holds the data for a checkup call, turns it into a CrmCheckupRequest, and can be parcelled to
 * pass between Android components. netValue and codPreSale are var, so they can change after
 * construction and before toCrmCheckupRequest or writeToParcel runs. writeToParcel and
 * Creator.createFromParcel share one field order. Each nullable int or list value is preceded by a
 * 0/1 marker, and campaigns are written inline through CrmCampaign's own writer.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities

import android.os.Parcel
import android.os.Parcelable

import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmCheckupRequest

data class CrmCheckup(
    val requestPin: Boolean,
    val customerId: Int,
    val storeId: Int,
    val sms: String?,
    var netValue: Double,
    val clientName: String?,
    val clientPhone: String?,
    val clientEmail: String?,
    val clientDDD: String?,
    val birthDate: String?,
    var codPreSale: Int?,
    val crmCampaigns: List<CrmCampaign>?
) : Parcelable {

    /**
     * Arguments are positional, and crmCampaigns is passed before codPreSale, the reverse of this
     * class's own order.
     */
    fun toCrmCheckupRequest(): CrmCheckupRequest{
        return CrmCheckupRequest(
            requestPin,
            customerId,
            storeId,
            sms,
            netValue,
            clientName,
            clientPhone,
            clientEmail,
            clientDDD,
            birthDate,
            crmCampaigns,
            codPreSale
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (requestPin) 1 else 0)
        parcel.writeInt(customerId)
        parcel.writeInt(storeId)
        parcel.writeString(sms)
        parcel.writeDouble(netValue)
        parcel.writeString(clientName)
        parcel.writeString(clientPhone)
        parcel.writeString(clientEmail)
        parcel.writeString(clientDDD)
        parcel.writeString(birthDate)
        // The value is copied to a local because a var property cannot be smart-cast to Int. Null
        // writes 0 alone, while 42 writes 1 and then 42.
        val codPreSale = this.codPreSale
        if (codPreSale == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(codPreSale)
        }
        // A list is written as a marker, then its size, then each campaign inline. Two campaigns
        // write 1, 2 and then two int-string-string groups, while null writes only 0.
        parcel.writeInt(if (crmCampaigns == null) 0 else 1)
        crmCampaigns?.let { parcel.writeInt(it.size) }
        crmCampaigns?.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CrmCheckup> {
        /**
         * Arguments are evaluated left to right, so each read lines up with the matching write in
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): CrmCheckup {
            return CrmCheckup(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { hasValue ->
                    if(hasValue == 0) { null }
                    else { parcel.readInt() }
                },
                parcel.readInt()
                    .let { hasArray ->
                        if (hasArray != 0) {
                            // This size sets both the list capacity and the loop count. Each
                            // CREATOR call reads exactly one int-string-string group.
                            val arraySize = parcel.readInt()
                            ArrayList<CrmCampaign>(arraySize).apply {
                                for (i in 0 until arraySize){
                                    add(CrmCampaign.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }else {
                            null
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<CrmCheckup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrmCheckup> = Creator()
    }
}
