package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.TefPaymentReversalParams;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * This class holds methods to perform requests to Server
 * regarding TEF payment method
 */
public interface TefRequests {

    @GET("api/tef/pendentes")
    Call<ResponseBody> pendingTefs();

    /**
     * Reports a cancellation by posting the reversal params to api/tef.
     */
    @POST("api/tef")
    Call<ResponseBody> informCancel(@Body TefPaymentReversalParams params);

    /**
     * Sends no id or body, so the request names no particular pre-sale.
     */
    @DELETE("api/tef/estornar")
    Call<ResponseBody> cancelPreSale();

}
