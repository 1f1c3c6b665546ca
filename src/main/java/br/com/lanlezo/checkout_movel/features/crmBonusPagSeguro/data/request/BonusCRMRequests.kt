/*
 * Declares the Retrofit endpoints of a CRM bonus service. Each method builds a POST whose JSON
 * body is the `@Body` argument and returns an unexecuted Call, which the caller must execute or
 * enqueue. The response of startBonusCRM has the same type that getCampanhas takes as its body, so
 * a start result can be sent back unchanged to fetch campaigns.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.request

import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmBonusStartRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmBonusRequest
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.CRMBonusDTOResponse
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models.CrmVendasTotaisDTO
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models.ValidatePinDTO
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.models.VndCrmBonus
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.CRMBonusCampanhasResponse
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.CheckupRequestDTOResponse
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.ValidatePinDTOResponse
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.VndCrmBonusResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface BonusCRMRequests {

    /**
     * The leading slash makes Retrofit resolve each path from the host root, discarding any path
     * segment in the base URL.
     */
    @POST("/api/CrmBonus/obterbonuscrm")
    fun getBonusCRM(
            @Query("valTotalVenda") valTotalVenda: Double,
            @Query("totalCreditos") totalCreditos: Double,
            @Query("totalDesconto") totalDesconto: Double,
            @Body getBonusCRM: CrmBonusRequest
    ): Call<CRMBonusDTOResponse>

    @POST("/api/CrmBonus/vendastotais")
    fun getVendasTotais(
            @Body getVendasTotais: CrmVendasTotaisDTO
    ): Call<Boolean>

    @POST("/api/CrmBonus/obtercampanhas")
    fun getCampanhas(
            @Body getCampanhas: CheckupRequestDTOResponse
    ): Call<CRMBonusCampanhasResponse>

    @POST("/api/CrmBonus/iniciarcrmbonus")
    fun startBonusCRM(
            @Body startCRM: CrmBonusStartRequest
    ): Call<CheckupRequestDTOResponse>

    @POST("/api/CrmBonus/validarPin")
    fun validatePin(
            @Body validatePin: ValidatePinDTO
    ): Call<ValidatePinDTOResponse>

    @POST("/api/CrmBonus/finalizarcompracrm")
    fun finishBonusCRM(
            @Body finishCRM: VndCrmBonus
    ): Call<VndCrmBonusResponse>


}
