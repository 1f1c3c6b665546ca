/*
 * Wraps a single URI string, the innermost step of the Signature to SignedInfo to Reference chain.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class Reference(
    val URI: String
)
