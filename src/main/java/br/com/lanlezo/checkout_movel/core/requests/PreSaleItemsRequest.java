/*
 * Retrofit endpoint that lists the items of one pre-sale, identified by its sequence number in the
 * path; a null Integer makes Retrofit throw.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.PreSaleItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PreSaleItemsRequest {

    @GET("api/Venda/items/{numseqprevenda}")
    Call<List<PreSaleItem>> getPreSaleItems(@Path("numseqprevenda") Integer numSeqPreVenda);
}
