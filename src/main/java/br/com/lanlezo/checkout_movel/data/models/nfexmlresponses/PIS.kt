/*
 * Wraps exactly one PISOutr, so equality and copy act only on that field.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class PIS(
    val PISOutr: PISOutr
)
