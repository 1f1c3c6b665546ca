/*
 * Combines the canonicalization method, reference and signature method records into one immutable
 * value.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class SignedInfo(
    val CanonicalizationMethod: CanonicalizationMethod,
    val Reference: Reference,
    val SignatureMethod: SignatureMethod
)
