/*
 * Immutable pair of two numeric values, both stored as Double.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class ICMSSN102(
    val CSOSN: Double,
    val orig: Double
)
