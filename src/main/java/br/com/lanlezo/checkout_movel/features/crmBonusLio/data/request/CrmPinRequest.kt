/*
 * Bundles a customer id, a store id and a required PIN string into a body that Gson serializes.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request

import com.google.gson.annotations.SerializedName

data class CrmPinRequest(
    @SerializedName("customerId")
    val customerId: Int,
    @SerializedName("lojaId")
    val storeId: Int,
    @SerializedName("pin")
    val pin: String
)
