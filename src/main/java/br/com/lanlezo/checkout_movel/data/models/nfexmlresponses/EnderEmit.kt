/*
 * Immutable data class of eleven values, where cPais is a String.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class EnderEmit(
    val CEP: String,
    val UF: String,
    val cMun: Double,
    val cPais: String,
    val fone: Double,
    val nro: String,
    val xBairro: String,
    val xCpl: String,
    val xLgr: String,
    val xMun: String,
    val xPais: String
)
