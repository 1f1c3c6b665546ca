/*
 * Carries a CRM bonus check-up result that Gson fills from JSON and that Android components pass
 * between them as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order, because a Parcel is read back in sequence with no keys.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response

import android.os.Parcel
import android.os.Parcelable

import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCampaign

import com.google.gson.annotations.SerializedName

data class CheckupRequestDTOResponse(
    @SerializedName("solicitaPin")
    val solicitaPin: Boolean,
    @SerializedName("customerId")
    val customerId: Int,
    @SerializedName("lojaId")
    val lojaId: Int,
    @SerializedName("sms")
    val sms : String?,
    @SerializedName("valorLiquidoVenda")
    var valorLiquidoVenda: Double,
    @SerializedName("nomeCliente")
    val nomeCliente: String?,
    @SerializedName("celularCliente")
    val celularCliente: String?,
    @SerializedName("emailCliente")
    val emailCliente : String?,
    @SerializedName("dddCliente")
    val dddCliente: String?,
    @SerializedName("dataNascimento")
    val dataNascimento: String?,
    @SerializedName("crmBonusCampanhas")
    val crmBonusCampanhas: List<CrmCampaign>?,
    @SerializedName("codPreVenda")
    var codPreSale: Int?,
) : Parcelable {
    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them; any
     * nonzero byte becomes true for solicitaPin.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(CrmCampaign.CREATOR),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (solicitaPin) 1 else 0)
        parcel.writeInt(customerId)
        parcel.writeInt(lojaId)
        parcel.writeString(sms)
        parcel.writeDouble(valorLiquidoVenda)
        parcel.writeString(nomeCliente)
        parcel.writeString(celularCliente)
        parcel.writeString(emailCliente)
        parcel.writeString(dddCliente)
        parcel.writeString(dataNascimento)
        // writeTypedList marks a null list with a length of -1 and createTypedArrayList returns
        // null for it, so a missing campaign list survives the round trip.
        parcel.writeTypedList(crmBonusCampanhas)
        // A null codPreSale is written as -1 and the constructor reads it back as -1, not null, so
        // after a round trip a missing pre-sale code shows up as -1.
        parcel.writeInt(codPreSale ?: -1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckupRequestDTOResponse> {
        override fun createFromParcel(parcel: Parcel): CheckupRequestDTOResponse {
            return CheckupRequestDTOResponse(parcel)
        }

        override fun newArray(size: Int): Array<CheckupRequestDTOResponse?> {
            return arrayOfNulls(size)
        }
    }

}
