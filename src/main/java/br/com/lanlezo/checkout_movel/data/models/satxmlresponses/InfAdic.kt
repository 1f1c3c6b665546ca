/*
 * Wraps a single non-null ObsFisco, whose only field is xTexto.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class InfAdic(
    val obsFisco: ObsFisco
)
