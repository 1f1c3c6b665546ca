/*
 * Carries the receipt's conditions text and an optional QR code value.
 */
package br.com.lanlezo.checkout_movel.data.models.exchangeImpressao

import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("condicoes") val conditions: String,
    @SerializedName("qrCode") val qrCode: String?
)
