/*
 * Holds identifying numbers plus dhEmi, kept as an unparsed String.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class Ide(
    val cNF: Int,
    val dhEmi: String,
    val nNF: Int,
    val serie: Int
)
