package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response

import android.os.Parcel
import android.os.Parcelable
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCampaign
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCheckup
import com.google.gson.annotations.SerializedName

data class CrmCheckupResponse(
    @SerializedName("solicitaPin") val requestPin: Boolean,
    @SerializedName("customerId") val customerId: Int,
    @SerializedName("lojaId") val storeId: Int,
    @SerializedName("sms") val sms: String?,
    @SerializedName("valorLiquidoVenda") var netValue: Double,
    @SerializedName("nomeCliente") val clientName: String?,
    @SerializedName("celularCliente") val clientPhone: String?,
    @SerializedName("emailCliente")  val clientEmail: String?,
    @SerializedName("dddCliente") val clientDDD: String?,
    @SerializedName("dataNascimento")val birthDate: String?,
    @SerializedName("crmBonusCampanhas")val crmCampaigns: List<CrmCampaign>?,

    ) : Parcelable {
        /**
         * Passes the fields positionally, so their order must match CrmCheckup's constructor; the
         * eleventh argument is always null because this reply has no value for it.
         */
        fun toDomain() = CrmCheckup(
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
            null,
            crmCampaigns
        )

        /**
         * Reads in exactly the order writeToParcel writes; the Boolean comes back from an Int,
         * where any nonzero value means true.
         */
        constructor(parcel: Parcel) : this(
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
            // presence flag, then size, then each campaign
            if (parcel.readInt() == 0) {
                null
            } else {
                // Example: a list of two campaigns was written as 1, 2, then both campaigns, so
                // size is 2 here and two campaigns are rebuilt.
                val size = parcel.readInt()
                ArrayList<CrmCampaign>(size).apply {
                    repeat(size) { add(CrmCampaign.CREATOR.createFromParcel(parcel)) }
                }
            }) {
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
            // A null list writes only 0, while an empty list writes 1 then 0, so the reader can
            // tell them apart.
            if (crmCampaigns == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(crmCampaigns.size)
                crmCampaigns.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this CREATOR to rebuild instances; it delegates to the Parcel
         * constructor.
         */
        companion object CREATOR : Parcelable.Creator<CrmCheckupResponse> {
            override fun createFromParcel(parcel: Parcel): CrmCheckupResponse {
                return CrmCheckupResponse(parcel)
            }
            override fun newArray(size: Int): Array<CrmCheckupResponse?> {
                return arrayOfNulls(size)
            }
        }
}
