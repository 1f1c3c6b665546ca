package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

/**
 * CEP and nro are kept as text, with their leading zeros and letters.
 */
data class EnderEmit(
    val CEP: String,
    val nro: String,
    val xBairro: String,
    val xCpl: String,
    val xLgr: String,
    val xMun: String
)
