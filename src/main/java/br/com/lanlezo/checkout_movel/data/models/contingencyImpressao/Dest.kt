/*
 * Recipient with nullable CNPJ and CPF strings, integer indIEDest and xNome.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class Dest(
    val CNPJ: String?,
    val CPF: String?,
    val indIEDest: Int,
    val xNome: String
)
