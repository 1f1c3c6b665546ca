/*
 * Retrofit endpoints for checkout and payment keyed by an integer id, with overloads of payment
 * and checkout. Every call returns a raw ResponseBody, which callers must read, parse and close
 * themselves.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.CheckoutModel;
import br.com.lanlezo.checkout_movel.data.models.PaymentModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CheckoutRequests {
    @GET("api/checkout/pagamento/{id}")
    Call<ResponseBody> payment(@Path("id") Integer id);

    @POST("api/v2/checkout/pagamento")
    Call<ResponseBody> checkout(@Body CheckoutModel orcamento);

    @POST("api/checkout/{id}")
    Call<ResponseBody> checkout(@Path("id") Integer id, @Body PaymentModel paymentModel);

    /**
     * Overload that adds a promotion key and promotion code as extra path segments; a null for any
     * of the three makes Retrofit throw.
     */
    @GET("api/checkout/pagamento/{id}/{promotionKey}/{selectedPromotionCode}")
    Call<ResponseBody> payment(@Path("id") Integer id, @Path("promotionKey") String promotionKey, @Path("selectedPromotionCode") Integer selectedPromotionCode);

    /**
     * Sends the same PaymentModel body as checkout(id, ...) but to a separate validation path.
     */
    @POST("api/checkout/validafinalizar/{id}")
    Call<ResponseBody> validate(@Path("id") Integer id, @Body PaymentModel paymentModel);
}
