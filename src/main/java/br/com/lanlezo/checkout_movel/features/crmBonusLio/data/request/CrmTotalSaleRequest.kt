/*
 * Groups the sale totals and the consumer's name and phone with the detailed CRM sale, which Gson
 * nests as an object under the vndCrm key.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request

import com.google.gson.annotations.SerializedName

/**
 * Gson matches these keys case-sensitively, so Order_Id keeps its capitals among the snake_case
 * keys.
 */
data class CrmTotalSaleRequest(
    @SerializedName("total_venda_liquida")
    val netValue: Double?,
    @SerializedName("qtd_total_itens")
    val quantityItems: Int?,
    @SerializedName("nome_consumidor")
    val clientName: String?,
    @SerializedName("celular_consumidor")
    val clientPhone: String?,
    @SerializedName("bonus_id")
    val bonusId: Int?,
    @SerializedName("Order_Id")
    val orderId: Int?,
    @SerializedName("vndCrm")
    val crmSaleWithBonusRequest: CrmSaleWithBonusRequest?
)
