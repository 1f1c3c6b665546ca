/*
 * Bundles a signature's value and namespace strings with its nested key-info and signed-info
 * records.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Signature(
    val KeyInfo: KeyInfo,
    val SignatureValue: String,
    val SignedInfo: SignedInfo,
    val xmlns: String
)
