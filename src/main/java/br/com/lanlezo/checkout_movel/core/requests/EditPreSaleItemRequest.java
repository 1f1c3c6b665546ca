/*
 * Retrofit endpoint that sends item parameters with PUT to the base Venda path and parses the same
 * type back.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface EditPreSaleItemRequest {

    @PUT("api/Venda")
    Call<PreSaleItemParams> editItem(@Body PreSaleItemParams params);
}
