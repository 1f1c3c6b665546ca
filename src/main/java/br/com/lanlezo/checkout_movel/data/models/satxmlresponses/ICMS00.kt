/*
 * Holds CST, Orig, pICMS and vICMS, each stored as a non-null Double.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class ICMS00(
    val CST: Double,
    val Orig: Double,
    val pICMS: Double,
    val vICMS: Double
)
