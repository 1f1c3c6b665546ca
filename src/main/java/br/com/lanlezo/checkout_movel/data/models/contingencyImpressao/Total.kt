/*
 * Wraps a single ICMSTot value as an immutable data class compared by content.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class Total(
    val ICMSTot: ICMSTot
)
