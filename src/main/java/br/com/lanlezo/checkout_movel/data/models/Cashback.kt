/*
 * Gson-mapped cashback promotion record. Every field is nullable because absent JSON keys stay
 * null, and only activationCode and cancelPromotion are var so they can be changed after parsing.
 */
package br.com.lanlezo.checkout_movel.data.models

import com.google.gson.annotations.SerializedName

data class Cashback(
    @SerializedName("id") val id: Int?,
    @SerializedName("descricao") val description: String?,
    @SerializedName("total") val total: String?,
    @SerializedName("chavePromocao") val promotionKey: String?,
    @SerializedName("qtdBrinde") val qttGift: Int?,
    @SerializedName("informarCodigoAtivacao") val informActivationCode: Boolean?,
    @SerializedName("codigoAtivacao") var activationCode: String?,
    @SerializedName("cancelarPromocao") var cancelPromotion: Boolean?
)
