/*
 * Gson request body that pairs a customer id and store id with a PIN string.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models

import com.google.gson.annotations.SerializedName

data class ValidatePinDTO(
    @SerializedName("customerId") val customerId : Int,
    @SerializedName("lojaId") val lojaId : Int,
    @SerializedName("pin") val pin : String,
)
