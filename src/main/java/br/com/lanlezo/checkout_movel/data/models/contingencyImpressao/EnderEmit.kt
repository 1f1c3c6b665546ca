package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

/**
 * Emitter address. Every field is non-null with no default, so an absent complement needs an
 * explicit value.
 */
data class EnderEmit(
    val CEP: Int,
    val UF: String,
    val cMun: Int,
    val cPais: Int,
    val fone: Int,
    val nro: Int,
    val xBairro: String,
    val xCpl: String,
    val xLgr: String,
    val xMun: String,
    val xPais: String
)
