/*
 * Immutable value holder with three Int fields and dhEmi kept as a String.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Ide(
    val cNF: Int,
    val dhEmi: String,
    val nNF: Int,
    val serie: Int
)
