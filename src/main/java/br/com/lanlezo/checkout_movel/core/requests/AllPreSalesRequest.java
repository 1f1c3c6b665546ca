/*
 * Retrofit endpoint taking no parameters that fetches the server's pre-sale list, converted into
 * PreSale objects.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.PreSale;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AllPreSalesRequest {

    @GET("api/Venda/prevendas")
    Call<List<PreSale>> getAllPreSales();
}
