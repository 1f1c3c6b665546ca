/*
 * Top-level receipt wrapper whose only content is one NFe value.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class ContingencyReceipt(
    val NFe: NFe
)
