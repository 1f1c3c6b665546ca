/*
 * Only enderEmit may be null; CRT and IE are Doubles, and the other fields are Strings.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class Emit(
    val CNPJ: String, val CRT: Double, val IE: Double, val enderEmit: EnderEmit?,
    val xFant: String, val xNome: String
)
