/*
 * Holds eight Double amounts parsed from a SAT XML response; data-class equality and copy cover
 * all eight.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class ICMSTot(
    val vCOFINS: Double,
    val vCOFINSST: Double,
    val vDesc: Double,
    val vICMS: Double,
    val vOutro: Double,
    val vPIS: Double,
    val vPISST: Double,
    val vProd: Double
)
