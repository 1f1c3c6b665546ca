/*
 * Declares the Retrofit endpoints behind the receipt repository. A GET returns the sale receipt
 * for an id as text. A POST sends the chosen items as the request body and returns the exchange
 * receipt for that id.
 */
package br.com.lanlezo.checkout_movel.ui.print.lio.services

import br.com.lanlezo.checkout_movel.data.models.PreSaleItem
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ExchangeReceipt
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

// Retrofit refuses the wildcard Kotlin puts in a List parameter (List<? extends PreSaleItem>).
@JvmSuppressWildcards
interface PrintReceiptService {

    @GET("api/comprovante/getcupomxml/{id}")
    suspend fun getReceipt(
        @Path("id") nfe: String
    ): Response<String>

    @POST("api/comprovante/cupomtrocajson/{id}")
    suspend fun getExchangeReceipt(
        @Path("id") chNFeCode: String,
        @Body preSaleItem: List<PreSaleItem>
    ): Response<ExchangeReceipt>
}
