/*
 * Retrofit endpoint that posts pre-sale item parameters in the request body and parses the
 * response back into that same type.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddPreSaleItemRequest {

    @POST("api/Venda/item")
    Call<PreSaleItemParams> addPreSaleItem(@Body PreSaleItemParams params);
}
