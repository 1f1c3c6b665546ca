/*
 * Retrofit endpoint with no parameters that fetches sale modalities and converts them into a
 * SaleModality list.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.SaleModality;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ModalityRequests {
    @GET("api/Venda/modalidades")
    Call<List<SaleModality>> getModalities();
}
