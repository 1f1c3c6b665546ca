/*
 * CNPJ and CPF may each be null, while indIEDest and xNome are required.
 */
package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

data class Dest(
    val CNPJ: String?,
    val CPF: String?,
    val indIEDest: Int,
    val xNome: String
)
