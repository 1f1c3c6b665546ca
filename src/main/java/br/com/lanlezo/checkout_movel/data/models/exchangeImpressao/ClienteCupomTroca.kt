/*
 * Holds the optional customer identity that Gson reads from the exchange receipt's customer
 * object.
 */
package br.com.lanlezo.checkout_movel.data.models.exchangeImpressao

import com.google.gson.annotations.SerializedName

data class ClienteCupomTroca(
    @SerializedName("cpfCliente") val cpfCliente: String?,
    @SerializedName("nomeCliente") val nomeCliente: String?
)
