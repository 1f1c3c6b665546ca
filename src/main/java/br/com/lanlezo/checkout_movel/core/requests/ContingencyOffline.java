/*
 * Retrofit endpoint that sends a bodiless POST to the contingency deactivation path, discarding
 * any response.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ContingencyOffline {

    @POST("api/contingencia-offline/desativar")
    Call<Void> sendMessage();
}
