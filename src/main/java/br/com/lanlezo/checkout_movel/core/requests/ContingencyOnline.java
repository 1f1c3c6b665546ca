/*
 * Retrofit endpoint that posts a ContingencyModel body to the contingency activation path; the
 * response body is ignored because the call is typed Void.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.ContingencyModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ContingencyOnline {

    @POST("api/contingencia-offline/ativar")
    Call<Void> sendMessage(@Body ContingencyModel contingencyModel);
}
