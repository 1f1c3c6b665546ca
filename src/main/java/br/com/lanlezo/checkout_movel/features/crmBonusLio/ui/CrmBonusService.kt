/*
 * Declares the Retrofit endpoints for the CRM bonus flow, each a POST that sends a request body.
 * Two are suspend functions returning Response, so callers await them inside a coroutine and check
 * the status and body themselves. The other four return Call objects that do nothing until the
 * caller executes or enqueues them. Every path starts with a slash, so Retrofit resolves it
 * against the host root rather than appending it to any path in the base URL.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.ui

import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmBonusRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmBonusStartRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmCheckupRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmPinRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmSaleWithBonusRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmTotalSaleRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmBonusResponse
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmCampaignResponse
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmCheckupResponse
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmPinResponse
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmSaleWithBonusResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface CrmBonusService {

    /**
     * The sale total, credits and discount go as query parameters, while the remaining data
     * travels in the body.
     */
    @POST("/api/CrmBonus/obterbonuscrm")
    suspend fun getCrmBonus(
        @Query("valTotalVenda") totalSale: Double,
        @Query("totalCreditos") totalCredits: Double,
        @Query("totalDesconto") totalDiscount: Double,
        @Body crmBonusRequest: CrmBonusRequest
    ): Response<CrmBonusResponse>

    /**
     * The reply is only a Boolean, so the caller learns success or failure but gets no further
     * detail.
     */
    @POST("/api/CrmBonus/vendastotais")
    fun getTotalSale(@Body crmTotalSaleRequest: CrmTotalSaleRequest): Call<Boolean>

    @POST("/api/CrmBonus/obtercampanhas")
    fun getCampaigns(@Body crmCheckupRequest: CrmCheckupRequest): Call<CrmCampaignResponse>

    @POST("/api/CrmBonus/iniciarcrmbonus")
    fun startCrmBonus(@Body crmBonusStartRequest: CrmBonusStartRequest): Call<CrmCheckupResponse>

    @POST("/api/CrmBonus/finalizarcompracrm")
    fun finishCrmBonus(@Body crmSaleWithBonusRequest: CrmSaleWithBonusRequest): Call<CrmSaleWithBonusResponse>

    /**
     * The result carries a CrmPinResponse, the PIN check the view model's flow relies on.
     */
    @POST("/api/CrmBonus/validarPin")
    suspend fun validatePin(@Body pinRequest: CrmPinRequest): Response<CrmPinResponse>
}
