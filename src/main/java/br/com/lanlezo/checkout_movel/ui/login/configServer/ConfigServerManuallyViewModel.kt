/*
 * Drives server setup for the login screen: each method publishes Loading, then on the IO
 * dispatcher calls the repository and publishes Success with the config used, or Error. The scan
 * variant first finds the host by probing a subnet.
 */
package br.com.lanlezo.checkout_movel.ui.login.configServer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData
import br.com.lanlezo.checkout_movel.utils.Result
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ConfigServerManuallyViewModel(private val repository: ConfigServerRepository) : ViewModel() {
    /**
     * Starts at Idle, and only these two methods change it.
     */
    private val _uiState = MutableStateFlow<Result<ServerConfigData>>(Result.Idle)
    val uiState: StateFlow<Result<ServerConfigData>> = _uiState

    fun activateTerminal(serverDataString: ServerConfigData) {
        _uiState.value = Result.Loading

        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.activateTerminal(serverDataString)

                _uiState.value = Result.Success(serverDataString)
            } catch (e: Exception) {
                _uiState.value = Result.Error("Erro ao configurar servidor.\nTente novamente.", e)
            }
        }
    }

    fun scanDevicesOnNetwork(prefix: String, serverConfigData: ServerConfigData) {
        _uiState.value = Result.Loading

        viewModelScope.launch(Dispatchers.IO) {
            for (i in 1 until 255) {
                val address = "$prefix$i"
                try {
                    Socket().use { socket ->
                        socket.connect(InetSocketAddress(address, serverConfigData.port.toInt()), 200)
                        if (socket.isConnected) {
                            serverConfigData.host = address
                            // If activation throws, the catch below swallows it and the scan
                            // continues, leaving host set to this address.
                            repository.activateTerminal(serverConfigData)
                            _uiState.value = Result.Success(serverConfigData)
                            return@launch
                        }
                    }
                } catch (e: Exception) {
                    // Ignorar tentativas de conexão com falha
                }
            }
            _uiState.value = Result.Error("Nenhum servidor encontrado na rede", Exception())

        }
    }

}
