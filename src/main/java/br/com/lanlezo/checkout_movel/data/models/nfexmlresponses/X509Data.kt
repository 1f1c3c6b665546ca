/*
 * Keeps the certificate as a plain String, with no decoding or validation in this class.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class X509Data(
    val X509Certificate: String
)
