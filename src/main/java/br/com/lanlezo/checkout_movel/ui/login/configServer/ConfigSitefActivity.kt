/*
 * Lets the user enter the SiTef host, store ID, terminal ID, TLS option, GSURF OTP and CNPJ, and
 * fills the fields from the config saved in PreferencesManager when one exists. On confirm,
 * saveSiTefConfig checks the fields, sends the settings to CliSiTefI through
 * configuraIntSiTefInterativoEx and reads codigoResposta. It stores a SiTefConfig and finishes
 * with RESULT_OK only when no check failed. The log button starts a SiTef function, shows a dialog
 * and ends the process after three seconds. The lateinit views must be bound in setupUI before any
 * other method reads them.
 */
package br.com.lanlezo.checkout_movel.ui.login.configServer

import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.enums.SiTefTlsOptions
import br.com.lanlezo.checkout_movel.data.models.SiTefConfig
import br.com.lanlezo.checkout_movel.ui.adapters.SiTefTlsAdapter
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity
import br.com.lanlezo.checkout_movel.ui.custom.CustomButton
import br.com.lanlezo.checkout_movel.ui.login.Login
import br.com.lanlezo.checkout_movel.utils.MaskType
import br.com.lanlezo.checkout_movel.utils.MaskUtil
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import br.com.softwareexpress.sitef.android.CliSiTefI
import java.util.Calendar
import kotlin.system.exitProcess

class ConfigSitefActivity : BaseActivity() {

    private lateinit var edtHost: EditText
    private lateinit var edtStoreID: EditText
    private lateinit var edtTerminalID: EditText
    private lateinit var spnTlsOptions: Spinner
    private lateinit var grpGsurfOtp: Group
    private lateinit var edtGsurfOtp: EditText
    private lateinit var edtCnpj: EditText
    private lateinit var btnLog:  AppCompatButton
    /**
     * Created in onCreate after setupUI and used only inside click handlers, which cannot fire
     * before onCreate returns.
     */
    private lateinit var clisitef: CliSiTefI
    private var log = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_config_sitef)

        // setupUI must come first because attemptToFillFields writes into the lateinit views, and
        // reading them unbound throws UninitializedPropertyAccessException.
        setupUI()
        attemptToFillFields()


        //region CONFIGURAÇÃO SITEF
        clisitef = CliSiTefI(applicationContext)
        //endregion

    }

    /**
     * The back arrow and the cancel button also call this, so every exit except a successful save
     * returns RESULT_CANCELED and stores nothing.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun setupUI() {
        edtHost = findViewById(R.id.act_config_sitef_edt_host)
        edtStoreID = findViewById(R.id.act_config_sitef_edt_store_id)
        edtTerminalID = findViewById(R.id.act_config_sitef_edt_terminal_id)
        spnTlsOptions = findViewById(R.id.act_config_sitef_spn_tls)
        grpGsurfOtp = findViewById(R.id.act_config_sitef_grp_otp)
        edtGsurfOtp = findViewById(R.id.act_config_sitef_edt_otp)
        edtCnpj = findViewById(R.id.act_config_sitef_edt_cnpj)
        btnLog = findViewById(R.id.act_config_sitef_btn_log)
        edtCnpj.addTextChangedListener(MaskUtil.insert(edtCnpj, MaskType.CNPJ))

        findViewById<ImageView>(R.id.act_config_sitef_btn_back).setOnClickListener { onBackPressed() }
        // Passes 121 as the first argument and the current date's toString as the fifth, then logs
        // the value returned by iniciaFuncaoSiTefInterativo.
        btnLog.setOnClickListener {

            val dataCurrent = Calendar.getInstance().time
            val p1 = 121
            val p2 = ""
            val p3 = ""
            val p4 = ""
            val p5 = dataCurrent.toString()
            val p6 = ""
            val p7 = ""

            val sitef = clisitef.iniciaFuncaoSiTefInterativo(p1, p2, p3, p4, p5, p6, p7)
            Log.d("INICIAFUNCAOSITEF", "Log is enabled")
            Log.d("INICIAFUNCAOSITEF", "Log return $sitef")

            val myIntent = Intent(this, Login::class.java)
            myIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK)

            PendingIntent.getActivity(
                    baseContext, 0, myIntent, PendingIntent.FLAG_ONE_SHOT)

            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.setTitle("Dados enviados com sucesso")
            alertBuilder.setMessage("Sua aplicação será reiniciada.")

            alertBuilder.show()


            // Exit application after 3s
            Handler(Looper.getMainLooper()).postDelayed({
                // Ends the whole process with status 2, so no activity result is sent; the dialog
                // is the only notice the user gets.
                exitProcess(2)
            }, 3000)
        }

        spnTlsOptions.adapter = SiTefTlsAdapter(this)
        spnTlsOptions.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) = Unit
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Uses the position as an index into SiTefTlsOptions.values(), which relies on the
                // adapter listing the options in enum order, as the cast in saveSiTefConfig also
                // expects.
                val option = SiTefTlsOptions.values()[position]
                if (option == SiTefTlsOptions.GSURF) {
                    grpGsurfOtp.visibility = View.VISIBLE
                } else {
                    grpGsurfOtp.visibility = View.GONE
                }
            }
        }

        findViewById<CustomButton>(R.id.act_config_sitef_btn_confirm).setOnClickListener { saveSiTefConfig() }
        findViewById<CustomButton>(R.id.act_config_sitef_btn_cancel ).setOnClickListener { onBackPressed() }

    }

    private fun attemptToFillFields() {
        // Fill fields with previous data (if exists)
        PreferencesManager.getSiTefConfig(this)?.let {
            edtHost.setText(it.siTefIP)
            edtStoreID.setText(it.storeID)
            edtTerminalID.setText(it.terminalID)
            // Shows the OTP group directly below instead of waiting for the spinner's selection
            // callback, so a saved GSURF config shows its OTP as soon as the fields are filled.
            spnTlsOptions.setSelection(SiTefTlsOptions.values().indexOf(it.tlsOption))
            if (it.tlsOption == SiTefTlsOptions.GSURF) {
                grpGsurfOtp.visibility = View.VISIBLE
                // The OTP field is filled only for GSURF; for other options it stays empty.
                edtGsurfOtp.setText(it.gsurfOtp)
            }
            edtCnpj.setText(it.cnpj)
        }
    }

    private fun saveSiTefConfig() {
        // Getting values
        val host = edtHost.text.toString()
        val storeID = edtStoreID.text.toString()
        val terminalID = edtTerminalID.text.toString()
        // The cast works only if the adapter's items are SiTefTlsOptions values.
        val tlsOption = spnTlsOptions.selectedItem as SiTefTlsOptions
        val gsurfOtp = edtGsurfOtp.text.toString()

        // Reset errors
        var focusView: EditText? = null
        // Each failing check overwrites focusView, so the last failing field gets focus. For
        // example, with an empty host and an empty CNPJ, the CNPJ field is focused.
        var fieldHasError = false

        // Check if fields are valid
        if (host.isEmpty()) {
            focusView = edtHost
            edtHost.error = getString(R.string.error_sitef_config_validation_ip)
            fieldHasError = true
        }

        if (storeID.isEmpty()) {
            focusView = edtStoreID
            edtStoreID.error = getString(R.string.error_sitef_config_validation_store)
            fieldHasError = true
        }

        if (terminalID.isEmpty()) {
            focusView = edtTerminalID
            edtTerminalID.error = getString(R.string.error_sitef_config_validation_terminal)
            fieldHasError = true
        }

        if (tlsOption == SiTefTlsOptions.GSURF && gsurfOtp.isEmpty()) {
            focusView = edtGsurfOtp
            edtGsurfOtp.error = getString(R.string.error_sitef_config_validation_otp)
            fieldHasError = true
        }


        // The OTP is trimmed for the config string only; the saved config keeps the untrimmed
        // text. Only the GSURF option asks for GSURF's SSL and its OTP.
        var otp = gsurfOtp.trim()
        var tIso = if (tlsOption == SiTefTlsOptions.GSURF) "TipoComunicacaoExterna=GSURF.SSL;" else ""
        var gsurf = if (tlsOption == SiTefTlsOptions.GSURF) "GSurf.OTP=$otp;" else ""
        var localNumber = "TerminalUUID=$terminalID;"
        // With terminal ID T01, a non-GSURF option gives "TerminalUUID=T01;". GSURF with OTP abc
        // gives "TipoComunicacaoExterna=GSURF.SSL;GSurf.OTP=abc;TerminalUUID=T01;".
        var writeParam = "$tIso$gsurf$localNumber";

        // Wraps the parameter string in square brackets with a space on each side before it is
        // passed to CliSiTefI.
        val configPath = " [$writeParam] ";
        // The OTP is left out of the log
        Log.d("SiTefConfig", " [${tIso}GSurf.OTP=***;$localNumber] ")

        // Runs whether or not the earlier checks failed, so SiTef is contacted even when a field
        // is empty.
        clisitef.configuraIntSiTefInterativoEx(host, storeID, terminalID, configPath)
        Log.d("CONNECTION SSL SITEF", clisitef.codigoResposta.toString())
        // Any codigoResposta other than "0" puts the SSL/OTP error on the OTP field and blocks the
        // save, whatever TLS option is selected.
        if(clisitef.codigoResposta.toString() != "0"){
            focusView = edtGsurfOtp
            edtGsurfOtp.error = getString(R.string.falha_ssl_otp)
            fieldHasError = true
        }


        // Check CNPJ
        val cnpj = MaskUtil.unmask(edtCnpj.text.toString())
        // Checks the CNPJ on the unmasked text after the SiTef call, so a CNPJ error takes focus
        // over every earlier error.
        if (cnpj.isEmpty()) {
            focusView = edtCnpj
            edtCnpj.error = getString(R.string.error_sitef_config_validation_cnpj)
            fieldHasError = true
        }


        if (fieldHasError) {
            focusView?.requestFocus()
        } else {
            // Saves only when every check passed, including a zero codigoResposta. The OTP text is
            // stored even when the option is not GSURF.
            val sitEfConfig = SiTefConfig(host, storeID, terminalID, tlsOption, gsurfOtp, cnpj)
            PreferencesManager.setSiTefConfig(this, sitEfConfig)
            setResult(RESULT_OK)
            finish()
        }
    }

}
