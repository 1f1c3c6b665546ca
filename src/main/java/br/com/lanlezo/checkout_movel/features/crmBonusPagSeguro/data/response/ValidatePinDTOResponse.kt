/*
 * Gson model for the PIN-validation reply: besides outcome flags and optional error and message
 * text, it carries the store and customer ids that the presenter uses to build the bonus lookup
 * request.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response

import com.google.gson.annotations.SerializedName

data class ValidatePinDTOResponse(
    @SerializedName("sucesso") val sucesso: Boolean,
    @SerializedName("falhou") val falhou: Boolean,
    @SerializedName("erro") val erro: String?,
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("loja_Id") val lojaId: Int,
    @SerializedName("customer_Id") val customerId: Int,
    @SerializedName("valid_Pin") val validPin: Boolean,
    @SerializedName("pin_Master") val pinMaster: Boolean,
)
