/*
 * Holds one Reference, the link between Signature and its URI string.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class SignedInfo(
    val Reference: Reference
)
