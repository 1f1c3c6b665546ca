/*
 * Gson model for a sale-totals payload: net sale value, item count, the consumer's name and phone,
 * bonus and order ids, plus the nested VndCrmBonus record.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON arrive as null; note the order id is read
 * from the capitalised "Order_Id" key.
 */
data class CrmVendasTotaisDTO(
    @SerializedName("total_venda_liquida") val totalVendaLiquida: Double ?,
    @SerializedName("qtd_total_itens") val qtdTotalItens: Int ?,
    @SerializedName("nome_consumidor") val nomeConsumidor: String?,
    @SerializedName("celular_consumidor") val celularConsumidor: String?,
    @SerializedName("bonus_id") val bonusId: Int ?,
    @SerializedName("Order_Id") val orderId: Int?,
    @SerializedName("vndCrm") val vndCrm: VndCrmBonus?
)
