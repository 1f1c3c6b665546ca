package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

/**
 * Unlike EnderDest, this also carries fone and xCpl, and both are required.
 */
data class EnderEmit(
    val CEP: Double,
    val UF: String,
    val cMun: Double,
    val cPais: Double,
    val fone: Double,
    val nro: Double,
    val xBairro: String,
    val xCpl: String,
    val xLgr: String,
    val xMun: String,
    val xPais: String
)
