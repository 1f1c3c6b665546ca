/*
 * Describes a checkup payload that Gson maps to JSON and that can also be carried inside an
 * Android Parcel. The secondary constructor reads the fields in exactly the order writeToParcel
 * writes them, so the two must always change together. The nullable campaign list and the nullable
 * pre-sale code are each preceded by a 0/1 presence flag. Each campaign is handed to CrmCampaign's
 * own parcel methods.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request

import android.os.Parcel
import android.os.Parcelable

import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCampaign

import com.google.gson.annotations.SerializedName

data class CrmCheckupRequest(
    @SerializedName("solicitaPin")
    val requestPin: Boolean,
    @SerializedName("customerId")
    val customerId: Int,
    @SerializedName("lojaId")
    val storeId: Int,
    @SerializedName("sms")
    val sms: String?,
    @SerializedName("valorLiquidoVenda")
    var netValue: Double,
    @SerializedName("nomeCliente")
    val clientName: String?,
    @SerializedName("celularCliente")
    val clientPhone: String?,
    @SerializedName("emailCliente")
    val clientEmail: String?,
    @SerializedName("dddCliente")
    val clientDDD: String?,
    @SerializedName("dataNascimento")
    val birthDate: String?,
    @SerializedName("crmBonusCampanhas")
    val crmCampaigns: List<CrmCampaign>?,
    @SerializedName("codPreVenda")
    val codPreSale: Int?
) : Parcelable {
    /**
     * Rebuilds the object from a parcel, and requestPin comes back true for any nonzero int.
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
        if (parcel.readInt() == 0)
            null
        else
            parcel.readInt().let { size ->
                ArrayList<CrmCampaign>(size).let { list ->
                    repeat(size)
                    {
                        list.add(CrmCampaign.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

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
        // A null list writes only flag 0. Otherwise the code writes flag 1, the size and then each
        // campaign, matching the reader above. An empty list writes flag 1 and size 0.
        if (crmCampaigns == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(crmCampaigns.size)
            crmCampaigns.forEach() {
                it.writeToParcel(parcel, flags)
            }
        }
        if (codPreSale == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(codPreSale)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CrmCheckupRequest> {
            override fun createFromParcel(parcel: Parcel): CrmCheckupRequest {
                return CrmCheckupRequest(parcel)
            }

            override fun newArray(size: Int): Array<CrmCheckupRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
