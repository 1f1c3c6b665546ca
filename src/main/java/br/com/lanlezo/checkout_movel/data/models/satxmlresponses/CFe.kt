/*
 * Pairs a Signature with an InfCFe as one immutable value, with equality generated from both.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class CFe(
    val Signature: Signature,
    val infCFe: InfCFe
)
