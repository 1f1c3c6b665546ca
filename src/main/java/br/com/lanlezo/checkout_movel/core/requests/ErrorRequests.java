/*
 * Retrofit endpoint that fetches the error resource for a numeric id, returning the unparsed
 * response body.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ErrorRequests {

    @GET("api/erro/{id}")
    Call<ResponseBody> error(@Path("id") int id);
}
