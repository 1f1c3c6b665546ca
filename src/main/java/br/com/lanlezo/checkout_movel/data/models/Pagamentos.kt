/*
 * Holds one payment record that Gson maps from JSON through the SerializedName keys; pix and
 * isCanceled are var, so they can be changed after parsing.
 */
package br.com.lanlezo.checkout_movel.data.models

import com.google.gson.annotations.SerializedName

data class Pagamentos(
    @SerializedName(value = "codAutorizacaotef")
    val numAuthorizationTef: String,
    @SerializedName(value = "numNsu")
    val numNSU: String,
    @SerializedName(value = "numControle")
    val numControl: String,
    @SerializedName(value = "pix")
    var pix: Boolean,
    @SerializedName(value = "valor")
    val value: Double,
    @SerializedName(value = "tipo")
    val paymentType: String,
    @SerializedName(value = "bandeira")
    val cartFlag: String,
    var isCanceled: Boolean = false
)
