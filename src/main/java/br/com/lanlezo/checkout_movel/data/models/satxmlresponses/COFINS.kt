/*
 * Wraps one required COFINSAliq; this holder has no other member.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class COFINS(
    val COFINSAliq: COFINSAliq
)
