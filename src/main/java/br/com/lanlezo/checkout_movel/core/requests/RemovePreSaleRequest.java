/*
 * Retrofit endpoint that deletes a pre-sale by its sequence number; any response body is discarded
 * as Void.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Path;

public interface RemovePreSaleRequest {

    @DELETE("api/Venda/{numSeqPreVenda}")
    Call<Void> removePreSale(@Path("numSeqPreVenda") Integer numSeqPreVenda);
}
