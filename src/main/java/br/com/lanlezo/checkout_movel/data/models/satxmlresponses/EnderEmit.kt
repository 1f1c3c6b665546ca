package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

/**
 * CEP and nro are Doubles, so leading zeros and non-digits are lost.
 */
data class EnderEmit(
    val CEP: Double,
    val nro: Double,
    val xBairro: String,
    val xCpl: String,
    val xLgr: String,
    val xMun: String
)
