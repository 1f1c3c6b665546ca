/*
 * Holds only a SignedInfo, so reaching the URI takes two more nested steps.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class Signature(
    val SignedInfo: SignedInfo
)
