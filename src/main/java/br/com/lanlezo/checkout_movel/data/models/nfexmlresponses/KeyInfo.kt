/*
 * Wraps one non-null X509Data object in an immutable value type.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class KeyInfo(
    val X509Data: X509Data
)
