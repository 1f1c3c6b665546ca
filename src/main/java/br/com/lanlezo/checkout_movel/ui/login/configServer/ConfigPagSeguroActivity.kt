/*
 * Lets the user view and replace the stored PagSeguro activation code. onCreate inflates the
 * binding before setUI, which fills the field from PreferencesManager and wires the buttons.
 * Confirm saves a non-empty code, reports RESULT_OK to the caller and closes. Back and cancel
 * close without saving.
 */
package br.com.lanlezo.checkout_movel.ui.login.configServer

import android.app.Activity
import android.os.Bundle
import br.com.lanlezo.checkout_movel.data.models.PagSeguroConfig
import br.com.lanlezo.checkout_movel.databinding.ActivityConfigPagSeguroBinding
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity
import br.com.lanlezo.checkout_movel.utils.PreferencesManager

class ConfigPagSeguroActivity : BaseActivity() {

    private lateinit var binding: ActivityConfigPagSeguroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigPagSeguroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUI()
    }

    private fun setUI() {

        binding.actConfigPagSeguroBtnBack.setOnClickListener {
            this.onBackPressed()
        }

        //Set existent config PagSeguro in TextField
        PreferencesManager.getPagSeguroConfig(this)?.let { pagSeguroConfig ->
            binding.actConfigPagSeguroEdtActivationCode.setText(pagSeguroConfig.activationCode)
        }

        binding.actConfigPagSeguroBtnConfirm.setOnClickListener {
            this.attemptToSaveConfig()
        }

        binding.actConfigPagSeguroBtnCancel.setOnClickListener {
            this.onBackPressed()
        }
    }

    /**
     * An empty field does nothing: nothing is saved, no result is set and the screen stays open. A
     * non-empty code overwrites any stored config with a new PagSeguroConfig that holds only this
     * code.
     */
    private fun attemptToSaveConfig() {

        val activationCode = binding.actConfigPagSeguroEdtActivationCode.text.toString()
        if (activationCode.isNotEmpty()) {
            //Salva configuração
            PreferencesManager.setPagSeguroConfig(this, PagSeguroConfig(activationCode))
            //Sinaliza que houve alteração
            this.setResult(Activity.RESULT_OK)
            //Sai da tela
            this.finish()
        }
    }
}
