/*
 * Lets the user enter server connection details by hand, or look for a server on the local
 * network. onCreate inflates the binding and gets the view model, then fills the fields from the
 * stored ServerConfigData and wires the buttons. Last, it starts collecting the view model's
 * uiState. Confirm checks every field and asks the view model to activate the terminal. The
 * new-server button skips the host check and asks for a network scan using the device's Wi-Fi
 * address prefix. A Success state saves the returned data and then closes the screen, while an
 * Error state shows its message.
 */
package br.com.lanlezo.checkout_movel.ui.login.configServer

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.data.models.ServerConfigData
import br.com.lanlezo.checkout_movel.databinding.ActivityConfigServerManuallyBinding
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import br.com.lanlezo.checkout_movel.utils.Result
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ConfigServerManuallyActivity : BaseActivity() {
    private lateinit var binding: ActivityConfigServerManuallyBinding
    private lateinit var viewModel: ConfigServerManuallyViewModel
    /**
     * Holds the last data built from the fields. The success branch saves state.data instead, so
     * what is stored is what the view model returns, not necessarily this value.
     */
    private lateinit var serverConfigData: ServerConfigData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigServerManuallyBinding.inflate(layoutInflater)
        viewModel = getViewModel()

        setContentView(binding.root)
        initialValues()
        initListeners()

        // Collection is tied to lifecycleScope, so every state change updates the dialog for as
        // long as the activity lives. Idle is the starting state and only dismisses the loading
        // dialog.
        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is Result.Loading -> showLoadingDialog()
                    is Result.Idle -> dismissLoadingDialog() // Estado inicial
                    is Result.Success -> {
                        val serverConfigData = state.data
                        showSuccess(serverConfigData)
                    }

                    is Result.Error -> {
                        val errorMessage = state.message
                        showError(errorMessage) // Mostra a mensagem de erro
                    }
                }
            }
        }
    }

    private fun showSuccess(data: ServerConfigData) {
        dismissLoadingDialog()

        // The base URL, the stored config and the terminal all come from the returned data.
        val baseUrl = data.generateBaseUrl()
        // Salva a configuração
        PreferencesManager.setBaseUrl(this, baseUrl)
        PreferencesManager.setServerConfigData(
            this,
            data
        )

        // onError here only shows a success message. The terminal update and finish are passed as
        // its callback, so they run only when onError invokes it.
        onError("Servidor configurado com sucesso") {
            // Atualiza a instância da RetrofitClient com a nova configuração
            RetrofitClient.updateTerminal(data.terminal)
            finish()
        }
    }

    private fun showError(message: String) {
        dismissLoadingDialog()
        onError(message)
    }

    private fun initialValues() {

        // With no stored config, `it` is null, so every field receives null and the multibrand
        // switch starts unchecked.
        PreferencesManager.getServerConfigData(this).let {
            binding.actConfigServerManuallyEdtHost.setText(it?.host)
            binding.actConfigServerManuallyEdtPort.setText(it?.port)
            binding.actConfigServerManuallyEdtStore.setText(it?.store)
            binding.actConfigServerManuallyEdtTerminal.setText(it?.terminal)
            binding.actConfigServerManuallyEdtDatabase.setText(it?.database)
            binding.actConfigServerManuallySwtMultibrand.isChecked =
                it?.multibrand ?: false
        }
    }

    private fun initListeners() {
        binding.actConfigServerManuallyBtnCancel.setOnClickListener {
            this.onBackPressedDispatcher.onBackPressed()
        }

        binding.actConfigServerManuallyBtnConfirm.setOnClickListener {
            if (this.isFieldsValid()) {
                serverConfigData = this.getServerDataFromFields()
                viewModel.activateTerminal(serverConfigData)
            }
        }

        binding.actConfigServerManuallyBtnNewServer.setOnClickListener {
            if (this.isFieldsValid(true)) {
                serverConfigData = this.getServerDataFromFields()
                viewModel.scanDevicesOnNetwork(this.getIpPrefix(), serverConfigData)
            }
        }
    }

    /**
     * Fields are checked in the order host, port, store, terminal, database. At the first empty
     * one, it sets that field's error, moves focus to it and returns false, so only one error
     * shows at a time. Whitespace-only text counts as filled.
     */
    private fun isFieldsValid(ignoreHost: Boolean = false): Boolean {
        var listOfValidation = mutableListOf<Pair<EditText, Int>>(
            binding.actConfigServerManuallyEdtHost to R.string.error_field_host,
            binding.actConfigServerManuallyEdtPort to R.string.error_field_port,
            binding.actConfigServerManuallyEdtStore to R.string.error_field_store,
            binding.actConfigServerManuallyEdtTerminal to R.string.error_field_terminal,
            binding.actConfigServerManuallyEdtDatabase to R.string.error_field_database,
        )

        //Caso o parametro ignoreHost seja true, remove o primeiro campo da lista de validação
        if (ignoreHost) {
            // Host is the first entry, so removing the first item drops only the host check. This
            // is used for the network scan, which does not need a host.
            listOfValidation.removeFirst()
        }

        listOfValidation.forEach {
            if (it.first.text.toString().isEmpty()) {
                it.first.error = getString(it.second)
                it.first.requestFocus()
                return false
            }
        }
        return true
    }

    /**
     * Values are passed by position in this order: device id, store, host, port, database,
     * terminal and multibrand as "true" or "false". The `!!` throws if no device id is stored.
     */
    private fun getServerDataFromFields(): ServerConfigData {
        return ServerConfigData(arrayOf(
            PreferencesManager.getDeviceId(this)!!,
            binding.actConfigServerManuallyEdtStore.text.toString(),
            binding.actConfigServerManuallyEdtHost.text.toString(),
            binding.actConfigServerManuallyEdtPort.text.toString(),
            binding.actConfigServerManuallyEdtDatabase.text.toString(),
            binding.actConfigServerManuallyEdtTerminal.text.toString(),
            if (binding.actConfigServerManuallySwtMultibrand.isChecked) "true" else "false"
        ))
    }

    private fun getIpPrefix(): String {
        val wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        val ipAddress = Formatter.formatIpAddress(wifiInfo.ipAddress)

        // Obter os 3 primeiros octetos do IP
        return ipAddress.substring(0, ipAddress.lastIndexOf(".") + 1)
    }
}
