/*
 * Holds fourteen values, with CFOP and NCM typed as Double while cEAN and cProd are Strings.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Prod(
    val CFOP: Double,
    val NCM: Double,
    val cEAN: String,
    val cProd: String,
    val indTot: Double,
    val qCom: Int,
    val qTrib: Double,
    val uCom: String,
    val uTrib: String,
    val vDesc: Double,
    val vProd: Double,
    val vUnCom: Double,
    val vUnTrib: Double,
    val xProd: String
)
