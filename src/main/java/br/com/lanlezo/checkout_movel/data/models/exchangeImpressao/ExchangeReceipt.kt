/*
 * Groups the header, customer, item list and footer of one exchange receipt, and Gson fills each
 * nested object from its JSON key.
 */
package br.com.lanlezo.checkout_movel.data.models.exchangeImpressao

import com.google.gson.annotations.SerializedName

data class ExchangeReceipt(

    @SerializedName("cabecalho")
    val header: Header,

    @SerializedName("clienteCupomTroca")
    val clienteCupomTroca: ClienteCupomTroca,

    @SerializedName("detalhe")
    val details: List<Detail>,

    @SerializedName("rodape")
    val footer: Footer
)
