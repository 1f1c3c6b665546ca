/*
 * Retrofit endpoint that cancels one item with PUT, naming both the pre-sale and the item sequence
 * numbers in the path.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import retrofit2.Call;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface RemovePreSaleItemRequest {

    @PUT("api/Venda/cancelaitem/{numSeqPreVenda}/{numSeqPreVendaItem}")
    Call<Void> removePreSaleItem(@Path("numSeqPreVenda") Integer numSeqPreVenda, @Path("numSeqPreVendaItem") Integer numSeqPreVendaItem);
}
