/*
 * Retrofit endpoint that fetches stock for a product reference from the group path, returned as a
 * list of Product entries.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.Product;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface StockRequests {
    @GET("api/estoque/grupo/{referencia}")
    Call<List<Product>> getProductStock(@Path("referencia") String productId);
}
