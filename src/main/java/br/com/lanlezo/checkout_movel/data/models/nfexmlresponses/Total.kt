/*
 * Wraps one ICMSTot record, so the tax totals sit one level below Total.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Total(
    val ICMSTot: ICMSTot
)
