/*
 * Pairs a Card with integer tPag and Double vPag; none nullable.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class DetPag(
    val card: Card,
    val tPag: Int,
    val vPag: Double
)
