/*
 * Declares the single suspend operation that activates a terminal from server settings.
 */
package br.com.lanlezo.checkout_movel.ui.login.configServer

import br.com.lanlezo.checkout_movel.data.models.ServerConfigData

interface ConfigServerRepository {
    suspend fun activateTerminal(serverConfigData: ServerConfigData)
}
