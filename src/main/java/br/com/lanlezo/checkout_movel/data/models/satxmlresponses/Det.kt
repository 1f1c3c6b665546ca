/*
 * Groups one Imposto and one Prod under an nItem that is stored as a Double.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Det(
    val nItem: Double,
    val imposto: Imposto,
    val prod: Prod
)
