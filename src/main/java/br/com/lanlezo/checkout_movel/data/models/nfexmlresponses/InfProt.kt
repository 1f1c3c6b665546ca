/*
 * Holds eight read-only fields; cStat and tpAmb are Doubles and nProt is a Long.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class InfProt(
    val cStat: Double,
    val chNFe: String,
    val dhRecbto: String,
    val digVal: String,
    val nProt: Long,
    val tpAmb: Double,
    val verAplic: String,
    val xMotivo: String
)
