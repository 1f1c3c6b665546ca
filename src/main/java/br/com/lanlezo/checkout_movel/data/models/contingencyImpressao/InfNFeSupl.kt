/*
 * Pairs the qrCode and urlChave strings as one immutable value compared by content.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class InfNFeSupl(
    val qrCode: String,
    val urlChave: String
)
