/*
 * Holds the store and purchase data printed at the top of an exchange receipt, with each property
 * bound by Gson to its JSON key.
 */
package br.com.lanlezo.checkout_movel.data.models.exchangeImpressao

import com.google.gson.annotations.SerializedName

/**
 * Only the trade name is nullable; the receipt number is read as an Int and every other value as
 * text.
 */
data class Header(
    @SerializedName("cep") val zipCode: String,
    @SerializedName("cidade") val city: String,
    @SerializedName("cnpj") val cnpj: String,
    @SerializedName("dataCompra") val purchaseDate: String,
    @SerializedName("ie") val ie: String,
    @SerializedName("logradouro") val street: String,
    @SerializedName("loja") val store: String,
    @SerializedName("nomeFantasia") val tradeName: String?,
    @SerializedName("numero") val number: String,
    @SerializedName("numeroCupom") val receiptNumber: Int,
    @SerializedName("razaoSocial") val businessName: String,
    @SerializedName("uf") val state: String
)
