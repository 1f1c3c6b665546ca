/*
 * Pairs a required Card with indPag, tPag and vPag, and only tPag is an Int.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class DetPag(
    val card: Card,
    val indPag: Double, val tPag: Int, val vPag: Double
)
