/*
 * Carries one algorithm string, and Transforms holds a list of these.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Transform(
    val Algorithm: String
)
