/*
 * Holds four read-only fields; fone is a Long, so any leading zeros are lost.
 */
package br.com.lanlezo.checkout_movel.data.models.nfexmlresponses

data class InfRespTec(
    val CNPJ: String,
    val email: String,
    val fone: Long,
    val xContato: String
)
