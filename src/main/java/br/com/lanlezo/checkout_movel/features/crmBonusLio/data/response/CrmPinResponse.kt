/*
 * Gson decodes the PIN reply into this class; error and message are the only nullable fields,
 * while the flags and both ids are declared non-null.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response

import com.google.gson.annotations.SerializedName

data class CrmPinResponse(
    @SerializedName("sucesso") val success: Boolean,
    @SerializedName("falhou") val failed: Boolean,
    @SerializedName("erro")val error: String?,
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message : String?,
    @SerializedName("loja_Id") val storeId : Int,
    @SerializedName("customer_Id") val customerId: Int,
    @SerializedName("valid_Pin") val validPin: Boolean,
    @SerializedName("pin_Master") val pinMaster: Boolean

)
