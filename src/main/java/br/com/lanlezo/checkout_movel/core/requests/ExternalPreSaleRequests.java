/*
 * Retrofit endpoint that fetches external pre-sale data for a client id, returned as an unparsed
 * response body.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ExternalPreSaleRequests {

    @GET("api/pre-vendas/externo/{id}")
    Call<ResponseBody> getItemsAndSeller(@Path("id") int clientId);

}
