/*
 * Wraps exactly one Prod value and adds no other fields.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class Det(
    val prod: Prod
)
