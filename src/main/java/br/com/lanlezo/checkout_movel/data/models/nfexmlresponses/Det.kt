/*
 * Groups one Imposto, one Prod and a Double nItem into one immutable value.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Det(val imposto: Imposto, val nItem: Double, val prod: Prod)
