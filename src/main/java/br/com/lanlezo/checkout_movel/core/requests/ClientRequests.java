/*
 * Retrofit endpoints for client search, lookup, creation, editing and credit queries. Save and
 * edit send the whole Client in the body and return Call<Void>, so any response body is discarded.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.Client;
import br.com.lanlezo.checkout_movel.data.models.Credit;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ClientRequests {
    /**
     * The trailing segments 20 and 0 are fixed and sent on every search.
     */
    @GET("api/Cliente/{filtro}/20/0")
    Call<List<Client>> filterClientsByName(@Path("filtro") String name);

    @GET("api/Cliente/{id}")
    Call<Client> getClientDetails(@Path("id") Integer id);

    @GET("api/Cliente/cpf/{cpf}")
    Call<Client> getClientByCpf(@Path("cpf") String cpf);

    @POST("api/Cliente")
    Call<Void> saveNewClient(@Body Client client);

    @PUT("api/Cliente")
    Call<Void> editClient(@Body Client client);

    /**
     * The total arrives as a single Double converted from the body.
     */
    @GET("api/Cliente/creditos/total/{id}")
    Call<Double> totalCredits(@Path("id") Integer id);

    @GET("api/Cliente/creditos/detalhar/{id}")
    Call<List<Credit>> creditsDetails(@Path("id") Integer id);
}
