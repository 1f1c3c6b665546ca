/*
 * Immutable group of Double amounts; the class computes nothing, so any relation between vNF and
 * the other fields is up to whoever builds it.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class ICMSTot(
    val vBC: Double,
    val vBCST: Double,
    val vCOFINS: Double,
    val vDesc: Double,
    val vFCP: Double,
    val vFCPST: Double,
    val vFCPSTRet: Double,
    val vFrete: Double,
    val vICMS: Double,
    val vICMSDeson: Double,
    val vII: Double,
    val vIPI: Double,
    val vIPIDevol: Double,
    val vNF: Double,
    val vOutro: Double,
    val vPIS: Double,
    val vProd: Double,
    val vST: Double,
    val vSeg: Double,
    val vTotTrib: Double
)
