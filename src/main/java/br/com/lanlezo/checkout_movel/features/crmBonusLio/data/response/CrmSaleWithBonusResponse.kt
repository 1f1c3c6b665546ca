/*
 * Holds a JSON reply that Gson fills in, mapping the wire keys "sucesso", "falhou" and "erro" onto
 * English property names, with both flags and two ids.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response

import com.google.gson.annotations.SerializedName

data class CrmSaleWithBonusResponse(
    @SerializedName("sucesso")
    val success: Boolean,

    @SerializedName("falhou")
    val failed: Boolean,

    @SerializedName("erro")
    val error: String?,

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("message")
    val message: String?,

    @SerializedName("bonus_Id")
    val bonusId: Int,

    @SerializedName("order_Id")
    val orderId: Int
)
