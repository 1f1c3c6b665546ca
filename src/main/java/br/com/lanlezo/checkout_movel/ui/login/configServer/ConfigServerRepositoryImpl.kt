/*
 * Activates a terminal over HTTP by pointing the shared Retrofit client at the config's base URL
 * and sending the config through the service.
 */
package br.com.lanlezo.checkout_movel.ui.login.configServer

import br.com.lanlezo.checkout_movel.core.requests.ConfigServerManuallyService
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData
import retrofit2.HttpException

class ConfigServerRepositoryImpl : ConfigServerRepository {
    override suspend fun activateTerminal(serverConfigData: ServerConfigData) {
        val baseUrl = serverConfigData.generateBaseUrl()
        RetrofitClient.updateBaseUrl(baseUrl)

        val service = RetrofitClient.getInstance().create(ConfigServerManuallyService::class.java)
        val response = service.activateTerminal(serverConfigData)

        // Retrofit treats codes outside 200–299 as unsuccessful; the thrown HttpException goes to
        // the caller's catch.
        if (!response.isSuccessful)
            throw HttpException(response)
    }
}
