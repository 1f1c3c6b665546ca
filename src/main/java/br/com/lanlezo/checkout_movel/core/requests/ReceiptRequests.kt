/*
 * Retrofit endpoints keyed by a chNFeCode path id. They fetch a receipt image as a raw body and
 * the coupon XML as a string. An exchange coupon, built from the posted items, comes back either
 * as a list of strings or as an ExchangeReceipt.
 */
package br.com.lanlezo.checkout_movel.core.requests

import br.com.lanlezo.checkout_movel.data.models.PreSaleItem
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ExchangeReceipt

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

// Retrofit refuses the wildcard Kotlin puts in a List parameter (List<? extends PreSaleItem>).
@JvmSuppressWildcards
interface ReceiptRequests {

    /**
     * ResponseBody is streamed unparsed, so the caller must read and close it.
     */
    @GET("api/comprovante/image/{id}")
    fun getReceipt(@Path("id") chNFeCode: String): Call<ResponseBody>

    @GET("api/comprovante/getcupomxml/{id}")
    fun getCumpomXml(@Path("id") chNFeCode: String): Call<String>

    @POST("api/comprovante/cupomtroca/image/{id}")
    fun getExchangeCoupon(@Path("id") chNFeCode: String, @Body preSaleItem: List<PreSaleItem>): Call<List<String>>

    @POST("api/comprovante/cupomtrocajson/{id}")
    fun getExchangeReceipt(@Path("id") chNFeCode: String, @Body preSaleItem: List<PreSaleItem>): Call<ExchangeReceipt>

}
