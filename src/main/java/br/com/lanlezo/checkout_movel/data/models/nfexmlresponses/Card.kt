package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

/**
 * CNPJ and cAut stay Strings, while tBand and tpIntegra are Doubles.
 */
data class Card(val CNPJ: String, val cAut: String, val tBand: Double, val tpIntegra: Double)
