/*
 * Describes one item line of an exchange receipt, with each property filled by Gson from its JSON
 * key.
 */
package br.com.lanlezo.checkout_movel.data.models.exchangeImpressao

import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("codBarra") val barCode: String,
    @SerializedName("cor") val color: String,
    @SerializedName("descricao") val description: String,
    @SerializedName("tamanho") val size: String
)
