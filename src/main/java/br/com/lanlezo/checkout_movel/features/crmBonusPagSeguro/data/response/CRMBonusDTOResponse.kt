/*
 * Holds a bonus lookup result that Gson maps from JSON keys; every field is nullable, so callers
 * must handle keys the server omits.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response

import com.google.gson.annotations.SerializedName

data class CRMBonusDTOResponse(
    @SerializedName("idsBonus")
    val idsBonus: String?,
    @SerializedName("temBonus")
    val temBonus: Boolean?,
    @SerializedName("acumularBonus")
    val acumularBonus: Boolean?,
    @SerializedName("perguntaAcumularBonus")
    val perguntaAcumularBonus: String?,
    @SerializedName("saldoBonus")
    val saldoBonus: Float?,
)
