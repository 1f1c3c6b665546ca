/*
 * Issuer with numeric CNPJ and IE, a nested EnderEmit, two strings.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class Emit(
    val CNPJ: Long,
    val IE: Long,
    val enderEmit: EnderEmit,
    val xFant: String,
    val xNome: String
)
