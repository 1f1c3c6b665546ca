/*
 * Wraps an InfProt with a Double versao and an xmlns string.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class ProtNFe(
    val infProt: InfProt,
    val versao: Double,
    val xmlns: String
)
