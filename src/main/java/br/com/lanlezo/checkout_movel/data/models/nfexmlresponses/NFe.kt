/*
 * Groups a Signature, an InfNFe, an InfNFeSupl and an xmlns string into one immutable value.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class NFe(
    val Signature: Signature,
    val infNFe: InfNFe,
    val infNFeSupl: InfNFeSupl,
    val xmlns: String
)
