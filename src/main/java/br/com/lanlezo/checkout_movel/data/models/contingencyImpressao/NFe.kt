/*
 * Groups a Signature, an InfNFe and an InfNFeSupl into one immutable record compared by content.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class NFe(
    val Signature: Signature,
    val infNFe: InfNFe,
    val infNFeSupl: InfNFeSupl
)
