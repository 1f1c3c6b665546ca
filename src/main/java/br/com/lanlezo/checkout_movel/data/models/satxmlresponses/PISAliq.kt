/*
 * Holds four non-null Double values, so CST is kept as a number, not text.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class PISAliq(
    val CST: Double, val pPIS: Double,
    val vBC: Double, val vPIS: Double
)
