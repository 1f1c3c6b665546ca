/*
 * Retrofit service with one suspend POST that sends the server configuration as the request body,
 * returning a bare Response whose status the caller checks.
 */
package br.com.lanlezo.checkout_movel.core.requests

import br.com.lanlezo.checkout_movel.data.models.ServerConfigData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ConfigServerManuallyService {

    @POST("api/Usuario/terminal")
    suspend fun activateTerminal(@Body serverConfigData: ServerConfigData): Response<Unit>

}
