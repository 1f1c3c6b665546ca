/*
 * Retrofit endpoints for payment methods: the method list comes back as a raw body, while the TEF
 * conversion returns parsed PaymentOption entries.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.PaymentOption;
import br.com.lanlezo.checkout_movel.data.models.TefPaymentParams;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PaymentMethodRequests {
    @GET("api/meiopagamento")
    Call<ResponseBody> getPaymentMethods();

    /**
     * codOrcamento fills the path segment and the TEF parameters go in the body; an int path value
     * can never be null.
     */
    @POST("api/meiopagamento/traduzirtef/{orcamento}")
    Call<ArrayList<PaymentOption>> convertTef(@Path("orcamento") int codOrcamento, @Body TefPaymentParams param);
}
