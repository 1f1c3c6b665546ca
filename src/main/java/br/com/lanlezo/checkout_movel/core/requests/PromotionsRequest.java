/*
 * Retrofit endpoint that fetches promotions for a session id string, returning the raw response
 * body.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PromotionsRequest {

    @GET("api/Promocao/{id}")
    Call<ResponseBody> promotions(@Path("id") String idSession);
}
