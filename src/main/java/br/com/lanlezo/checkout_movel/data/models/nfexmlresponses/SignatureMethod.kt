/*
 * Carries the single algorithm string given for the signature method element.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class SignatureMethod(
    val Algorithm: String
)
