/*
 * Retrofit endpoints for terminal activation, user login and terminal configuration.
 */
package br.com.lanlezo.checkout_movel.core.requests;

import br.com.lanlezo.checkout_movel.data.models.LoginParams;
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData;
import br.com.lanlezo.checkout_movel.data.models.TerminalConfig;
import br.com.lanlezo.checkout_movel.data.models.User;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserRequests {
    @POST("api/Usuario/terminal")
    Call<Void> activateTerminal(@Body ServerConfigData serverConfigData);

    /**
     * The terminal value is sent as a request header beside the LoginParams body; Retrofit skips
     * the header when the value is null.
     */
    @POST("api/Usuario")
    Call<User> loginUser(@Body LoginParams loginParams, @Header("terminal") String terminal);

    /**
     * Here the terminal number goes into the path rather than a header.
     */
    @GET("api/configuracao/{numeroTerminal}")
    Call<TerminalConfig> terminalConfiguration(@Path("numeroTerminal") String terminal);

}
