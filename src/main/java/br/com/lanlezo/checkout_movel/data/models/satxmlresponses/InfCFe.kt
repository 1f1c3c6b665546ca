package br.com.lanlezo.checkout_movel.data.models.satxmlresponses

/**
 * Four required blocks, plus the Id ("CFe" and the access key) that the QR code carries;
 * data-class equality compares them all.
 */
data class InfCFe(
    val Id: String?,
    val emit: Emit,
    val ide: Ide,
    val pgto: Pgto,
    val total: Total
)
