/*
 * Immutable address record; cMun and cPais are Ints, while CEP, fone and nro stay Strings.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class EnderEmit(
    val CEP: String,
    val UF: String,
    val cMun: Int,
    val cPais: Int,
    val fone: String,
    val nro: String,
    val xBairro: String,
    val xCpl: String,
    val xLgr: String,
    val xMun: String,
    val xPais: String
)
