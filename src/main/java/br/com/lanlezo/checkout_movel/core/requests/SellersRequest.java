/*
 * Retrofit endpoints listing users as Seller objects and fetching a seller picture as a raw body.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.Seller;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface SellersRequest {

    @GET("api/Usuario")
    Call<List<Seller>> allSellers();

    /**
     * The leading slash resolves against the host root, ignoring any base URL path.
     */
    @GET("/api/Usuario/fotoasync/{id}")
    Call<ResponseBody> getSellerPicture(@Path("id") String sellerId);
}
