/*
 * Models the sale record nested under the "vndCrm" key of CrmVendasTotaisDTO: store and customer
 * codes, gross and net sale values, bonus and campaign data, sellers, and terminal and invoice
 * numbers, all mapped by Gson.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only dscVendedor is declared non-null, but Gson fills fields without Kotlin null checks, so a
 * missing key still leaves it null. codPreSale is the only var and is read from the "codPreVenda"
 * key, so it can be reassigned after parsing.
 */
data class VndCrmBonus(
    @SerializedName("loja")
    val loja: String ?,
    @SerializedName("codCliente")
    val codCliente: Int ?,
    @SerializedName("valVendaBruta")
    val valVendaBruta: Double ?,
    @SerializedName("valVendaLiquidaCrmBonus")
    val valVendaLiquidaCrmBonus: Double ?,
    @SerializedName("orcamento")
    val orcamento: Int ?,
    @SerializedName("codUsuario")
    val codUsuario: Int ?,
    @SerializedName("modificado")
    val modificado: Int ?,
    @SerializedName("codLojaId")
    val codLojaId: String ?,
    @SerializedName("codCustomerId")
    val codCustomerId: String ?,
    @SerializedName("dscSms")
    val dscSms: String ?,
    @SerializedName("codPinMaster")
    val codPinMaster: Boolean ?,
    @SerializedName("idsBonus")
    val idsBonus: String ?,
    @SerializedName("numCampanhaId")
    val numCampanhaId: Int ?,
    @SerializedName("valBonusDisponivel")
    val valBonusDisponivel: Double ?,
    @SerializedName("codBonusGerado")
    val codBonusGerado: String ?,
    @SerializedName("qtdItemVenda")
    val qtdItemVenda: Int ?,
    @SerializedName("dscVendedor")
    val dscVendedor: List<String>,
    @SerializedName("numterminal")
    val numterminal: String ?,
    @SerializedName("numnf")
    val numnf: String ?,
    @SerializedName("codPreVenda")
    var codPreSale: Int ?
)
