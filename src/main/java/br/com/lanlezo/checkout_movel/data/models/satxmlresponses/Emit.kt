/*
 * Only enderEmit may be null, and CNPJ and IE are stored as Long, so they keep no leading zeros.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Emit(
    val CNPJ: Long,
    val IE: Long,
    val IM: Double,
    val cRegTrib: Double,
    val enderEmit: EnderEmit?,
    val indRatISSQN: String,
    val xFant: String,
    val xNome: String
)
