/*
 * Immutable data class holding nine values, mostly strings.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class EnderDest(
    val CEP: String,
    val UF: String,
    val cMun: Double,
    val cPais: Double,
    val nro: String,
    val xBairro: String,
    val xLgr: String,
    val xMun: String,
    val xPais: String
)
