/*
 * Wraps the single non-null String infCpl in an immutable record.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class InfAdic(
    val infCpl: String
)
