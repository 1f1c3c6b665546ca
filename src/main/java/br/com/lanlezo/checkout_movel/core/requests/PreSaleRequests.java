/*
 * Retrofit endpoints that create, renumber, cancel and list sales. Path values here are Strings,
 * so callers convert numeric codes themselves, and the creation and cancel calls return raw bodies
 * the caller must parse.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.TodaySale;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PreSaleRequests {

    //Request that creates a presale
    @POST("api/Venda/{codCliente}")
    Call<ResponseBody> createPreSale(@Path("codCliente") String codCliente);

    //Request that updates the Pre-Sale code
    @PUT("api/Venda/{numSeqPreVenda}/{numPreVenda}")
    Call<Void> updatePreSaleCode(@Path("numSeqPreVenda") String numSeqPreVenda, @Path("numPreVenda") String numPreVenda);

    //Request that creates a presale with modality
    @POST("api/Venda/{codCliente}/{codModalidadeVenda}")
    Call<ResponseBody> createPreSaleWithModality(@Path("codCliente") String codCliente, @Path("codModalidadeVenda") String codModalidadeVenda);

    /**
     * Both values go URL-encoded into the query string; a null argument is left out of the URL
     * rather than rejected.
     */
    @PUT("api/Venda/cancelar")
    Call<ResponseBody> cancelSale(@Query("orcamento") Integer orcamento, @Query("justificativa") String justificativa);

    /**
     * Takes no parameters; the response is converted into a TodaySale list.
     */
    @GET("api/Venda/listar")
    Call<List<TodaySale>> loadTodaySales();
}
