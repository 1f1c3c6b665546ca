/*
 * Holds a customer id, a store id and an optional pre-sale code, which Gson maps to the JSON keys
 * shown.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request

import com.google.gson.annotations.SerializedName

data class CrmBonusRequest(

    @SerializedName("customerId")
    val customerId: Int,
    @SerializedName("lojaId")
    val storeId: Int,
    @SerializedName("codPreVenda")
    var codPreSale: Int?
)
