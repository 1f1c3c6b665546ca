/*
 * Holds one product line: text codes and units, integer quantities, an indTot flag and Double unit
 * and line values, all read-only.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class Prod(
    val cEAN: String,
    val cProd: String,
    val indTot: Int,
    val qCom: Int,
    val qTrib: Int,
    val uCom: String,
    val uTrib: String,
    val vProd: Double,
    val vUnCom: Double,
    val vUnTrib: Double,
    val xProd: String
)
