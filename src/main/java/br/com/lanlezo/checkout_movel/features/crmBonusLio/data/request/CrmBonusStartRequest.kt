/*
 * Holds a guid, a numeric id and an optional raw result string, which Gson maps to the same-named
 * JSON keys.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request

import com.google.gson.annotations.SerializedName

data class CrmBonusStartRequest(
    @SerializedName("guid")
    val guid: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("rawDataResult")
    val rawDataResult: String?
)
