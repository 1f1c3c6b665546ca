package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

/**
 * Four required blocks; data-class equality compares all four nested values.
 */
data class InfCFe(
    val emit: Emit,
    val ide: Ide,
    val pgto: Pgto,
    val total: Total
)
