package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

/**
 * CNPJ stays a String, while cAut, tBand and tpIntegra are Doubles.
 */
data class Card(val CNPJ: String, val cAut: Double, val tBand: Double, val tpIntegra: Double)
