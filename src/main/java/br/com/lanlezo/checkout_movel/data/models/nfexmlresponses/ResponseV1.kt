/*
 * Wraps exactly one NfeProc value as the top-level response record, with data-class equality and
 * copy.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class ResponseV1(
    val nfeProc: NfeProc
)
