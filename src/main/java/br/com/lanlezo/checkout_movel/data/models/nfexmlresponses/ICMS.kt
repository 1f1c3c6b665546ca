/*
 * Wraps exactly one non-null ICMSSN102 value in an immutable data class.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class ICMS(
    val ICMSSN102: ICMSSN102
)
