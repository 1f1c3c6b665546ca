/*
 * Bundles the nested objects with the Double versao; only dest is nullable, so check it before
 * use.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class InfNFe(
    val Id: String,
    val dest: Dest?,
    val emit: Emit,
    val ide: Ide,
    val infAdic: InfAdic,
    val infRespTec: InfRespTec,
    val total: Total,
    val transp: Transp,
    val versao: Double
)
