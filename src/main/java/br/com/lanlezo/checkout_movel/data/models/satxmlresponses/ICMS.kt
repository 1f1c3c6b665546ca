/*
 * Wraps one required ICMS00, the only member this holder has.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class ICMS(
    val ICMS00: ICMS00
)
