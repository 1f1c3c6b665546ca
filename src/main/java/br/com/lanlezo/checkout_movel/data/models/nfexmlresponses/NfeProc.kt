/*
 * Pairs an NFe with its ProtNFe, plus a Double versao and an xmlns string.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class NfeProc(
    val NFe: NFe,
    val protNFe: ProtNFe,
    val versao: Double,
    val xmlns: String
)
