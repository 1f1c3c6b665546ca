/*
 * Wraps a single non-null String, infCpl, in an immutable value type.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class InfAdic(
    val infCpl: String
)
