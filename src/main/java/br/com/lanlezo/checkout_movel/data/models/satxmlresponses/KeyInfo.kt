/*
 * Wraps one non-null X509Data block; equality delegates to X509Data's equals.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class KeyInfo(
    val X509Data: X509Data
)
