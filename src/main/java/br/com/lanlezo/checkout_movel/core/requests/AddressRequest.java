/*
 * Retrofit endpoint that looks up an Address by CEP, which Retrofit inserts URL-encoded into the
 * path.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.Address;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AddressRequest {

    @GET("api/Cliente/cep/{cep}")
    Call<Address> getAddressByCep(@Path("cep") String cep);
}
