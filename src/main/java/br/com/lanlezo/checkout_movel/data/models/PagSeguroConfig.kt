/*
 * Wraps a single activation code string in an immutable data class.
 */
package br.com.lanlezo.checkout_movel.data.models

data class PagSeguroConfig(
    val activationCode: String
)
