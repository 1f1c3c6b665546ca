/*
 * Holds four Double fields, so even CST is stored as a number, not text.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class PISOutr(
    val CST: Double,
    val qBCProd: Double,
    val vAliqProd: Double,
    val vPIS: Double
)
