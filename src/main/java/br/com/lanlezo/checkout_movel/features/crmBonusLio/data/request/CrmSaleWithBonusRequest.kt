/*
 * Carries the data of one sale with a CRM bonus as a request body. @SerializedName binds each
 * Kotlin property to a differently named JSON key, so Gson reads and writes those keys rather than
 * the property names.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable except dscSeller, a non-null list of strings. Only codPreSale is a var,
 * so it alone can be reassigned after construction; other changes need copy().
 */
data class CrmSaleWithBonusRequest(
    @SerializedName("loja")
    val store : String?,
    @SerializedName("codCliente")
    val clientCode : Int?,
    @SerializedName("valVendaBruta")
    val grossValue : Double?,
    @SerializedName("valVendaLiquidaCrmBonus")
    val netValue : Double?,
    @SerializedName("orcamento")
    val budget : Int?,
    @SerializedName("codUsuario")
    val userCode : Int?,
    @SerializedName("modificado")
    val modified : Int?,
    @SerializedName("codLojaId")
    val storeIdCode : String?,
    @SerializedName("codCustomerId")
    val customerIdCode : String?,
    @SerializedName("dscSms")
    val dscSms : String?,
    @SerializedName("codPinMaster")
    val pinMasterCode : Boolean?,
    @SerializedName("idsBonus")
    val idsBonus : String?,
    @SerializedName("numCampanhaId")
    val campaignId : Int?,
    @SerializedName("valBonusDisponivel")
    val bonusAvailable : Double?,
    @SerializedName("codBonusGerado")
    val bonusGeneratedCode : String?,
    @SerializedName("qtdItemVenda")
    val quantityItems : Int?,
    @SerializedName("dscVendedor")
    val dscSeller : List<String>,
    @SerializedName("numterminal")
    val terminal: String?,
    @SerializedName("numnf")
    val nf: String?,
    @SerializedName("codPreVenda")
    var codPreSale : Int?,
)
