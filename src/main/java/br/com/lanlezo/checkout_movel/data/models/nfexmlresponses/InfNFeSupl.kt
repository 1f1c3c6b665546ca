/*
 * Pairs two non-null Strings, qrCode and urlChave, as an immutable value.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class InfNFeSupl(
    val qrCode: String,
    val urlChave: String
)
