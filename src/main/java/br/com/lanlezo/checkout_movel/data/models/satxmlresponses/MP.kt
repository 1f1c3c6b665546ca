/*
 * Pairs an Int cMP with a Double vMP; neither can be null.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class MP(
    val cMP: Int,
    val vMP: Double
)
