/*
 * Gson decodes the bonus reply into this class, mapping each Portuguese JSON key to an English
 * property, such as the bonus flag and Float balance.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response

import com.google.gson.annotations.SerializedName

data class CrmBonusResponse(
    @SerializedName("idsBonus")  val idsBonus: String,
    @SerializedName("temBonus") val hasBonus: Boolean,
    @SerializedName("acumularBonus")  val accumulateBonus: Boolean,
    @SerializedName("perguntaAcumularBonus") val questionAccumulateBonus: String,
    @SerializedName("saldoBonus") val bonusBalance : Float
)
