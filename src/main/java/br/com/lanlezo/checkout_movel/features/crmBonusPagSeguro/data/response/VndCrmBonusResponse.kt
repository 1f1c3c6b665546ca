/*
 * Gson model for a reply with outcome flags, an optional error and message, and bonus and order
 * ids, each bound to its JSON key through SerializedName.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response

import com.google.gson.annotations.SerializedName

data class VndCrmBonusResponse(
    @SerializedName("sucesso") val sucesso: Boolean,
    @SerializedName("falhou") val falhou: Boolean,
    @SerializedName("erro") val erro: String?,
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("bonus_Id") val bonusId: Int,
    @SerializedName("order_Id") val orderId: Int,
)
