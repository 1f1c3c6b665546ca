/*
 * Card payment data: a numeric CNPJ, cAut text and two integer codes.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class Card(
    val CNPJ: Long,
    val cAut: String,
    val tBand: Int,
    val tpIntegra: Int
)
