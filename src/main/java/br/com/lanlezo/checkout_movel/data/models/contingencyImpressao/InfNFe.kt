/*
 * Groups the parts into one immutable record; only dest may be null.
 */
package br.com.lanlezo.checkout_movel.data.models.contingencyImpressao

data class InfNFe(
    val dest: Dest?,
    val emit: Emit,
    val ide: Ide,
    val infAdic: InfAdic,
    val total: Total
)
