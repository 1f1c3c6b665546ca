/*
 * Gson-mapped sale record whose fields stay null when their JSON keys are missing, plus a helper
 * that builds one date-time string.
 */
package br.com.lanlezo.checkout_movel.data.models

import com.google.gson.annotations.SerializedName

data class TodaySale (
    @SerializedName("numNf") val numNf: Int?,
    @SerializedName("numSerieNf") val numSerialNf: String?,
    @SerializedName("datEmissao") val emissionDate: String?,
    @SerializedName("horEmissao") val emissionTime: String?,
    @SerializedName("numOrcamento") val numBudget: Int?,
    @SerializedName("nome") val name: String?,
    @SerializedName("flgStatus") val flgStatus: String?,
    @SerializedName("valTotalProduto") val valTotalProduct: Double?,
    @SerializedName("numChaveAcesso") val numAccessKey: String?,
    @SerializedName("pagamentos")
    val pagamentos: List<Pagamentos>?
) {
    /**
     * Takes emissionDate up to its first space, adds a space and emissionTime; if either is null,
     * it returns an empty string.
     */
    fun mergeDateAndTime(): String {
        return "${emissionDate?.split(" ")?.get(0) ?: return ""} ${emissionTime ?: return ""}"
    }
}
