/*
 * Holds four non-null Double values, with CST stored as a number rather than text.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class COFINSAliq(
    val CST: Double,
    val pCOFINS: Double,
    val vBC: Double,
    val vCOFINS: Double
)
