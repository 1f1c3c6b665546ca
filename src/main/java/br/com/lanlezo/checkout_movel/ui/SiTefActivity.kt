/*
 * Runs one CliSiTef transaction from start to result, showing each step the library asks for as a
 * fragment. onCreate shows a waiting status, creates the CliSiTef bound to this activity and a
 * message handler, then checks storage permission. Once it is granted, the saved SiTef config is
 * loaded (or the config screen is opened), the library is configured and the transaction for the
 * intent's function is started. The library then calls onData repeatedly: it either copies values
 * into the shared SiTefTransaction or shows a fragment whose callbacks feed continueTransaction.
 * onTransactionResult confirms and returns the filled transaction with RESULT_OK; errors show a
 * message fragment.
 */
package br.com.lanlezo.checkout_movel.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.enums.SiTefTransactionError
import br.com.lanlezo.checkout_movel.core.enums.SiTefTransactionFunction
import br.com.lanlezo.checkout_movel.core.enums.isPayment
import br.com.lanlezo.checkout_movel.core.listeners.SiTefOperationListener
import br.com.lanlezo.checkout_movel.data.models.SiTefTransaction
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity
import br.com.lanlezo.checkout_movel.ui.fragments.BaseSiTefFragment
import br.com.lanlezo.checkout_movel.ui.fragments.SiTefInputFragment
import br.com.lanlezo.checkout_movel.ui.fragments.SiTefMenuFragment
import br.com.lanlezo.checkout_movel.ui.fragments.SiTefMessageFragment
import br.com.lanlezo.checkout_movel.ui.fragments.SiTefStatusFragment
import br.com.lanlezo.checkout_movel.ui.fragments.SiTefYesNoFragment
import br.com.lanlezo.checkout_movel.ui.login.configServer.ConfigSitefActivity
import br.com.lanlezo.checkout_movel.utils.CliSiTefHandler
import br.com.lanlezo.checkout_movel.utils.LogHelper
import br.com.lanlezo.checkout_movel.utils.PreferencesManager
import br.com.lanlezo.checkout_movel.utils.extensions.hideSoftKeyboard
import br.com.softwareexpress.sitef.android.CliSiTef
import br.com.softwareexpress.sitef.android.ICliSiTefListener

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Acts as the library's listener (onData, onTransactionResult), as the fragments' operation
 * listener (operationContinued, operationCanceled) and as the input fragment's listener
 * (onInputEntered).
 */
class SiTefActivity : BaseActivity(), ICliSiTefListener, SiTefOperationListener, SiTefInputFragment.SiTefInputListener {

    /**
     * Assigned in setupCliSiTef during onCreate, before checkPermission can reach configure or
     * startTransaction.
     */
    private lateinit var clisitef: CliSiTef
    /**
     * The only permission requested; the rationale checks in checkPermission and
     * onRequestPermissionsResult both use it.
     */
    private val writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * Read on first access, which is setupUI in onCreate, under the same key that create() writes
     * and setResultAndExit returns. A missing or wrongly typed extra throws there. This one
     * instance is mutated by onData and onInputEntered and sent back to the caller.
     */
    private val siTefTransaction: SiTefTransaction by lazy {
        intent?.extras?.get("EXTRA_SITEF_TRANSACTION") as? SiTefTransaction
            ?: throw IllegalArgumentException("EXTRA_SITEF_TRANSACTION")
    }

    /**
     * Defaults to true when the extra is absent. It only selects whether the confirm-and-exit
     * steps in onTransactionResult run inside the try/catch.
     */
    private val isLastTef: Boolean by lazy {
        intent?.extras?.get(EXTRA_KEY_IS_LAST_TEF) as? Boolean ?: true
    }

    /**
     * Holds the fragment chosen by the latest onData call, or the initial status fragment set by
     * setupUI.
     */
    private var fragment: BaseSiTefFragment? = null

    /**
     * Set by the password and product-lines-title commands and cleared to "" by the end or status
     * commands. It is passed to the menu fragment, so it is null if no earlier command set it.
     */
    private var title: String ?= null

    private var traceWasSent = false

    /**
     * setupUI runs first so the waiting screen is up and the transaction extra is validated.
     * setupCliSiTef must precede checkPermission, because the granted path can call configure
     * immediately.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_si_tef)
        setupUI()
        setupCliSiTef()
        checkPermission()

    }

    /**
     * Back does not finish directly; it goes through operationCanceled, which closes only if the
     * abort call returns non-zero.
     */
    override fun onBackPressed() {
        operationCanceled()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: $requestCode")
        when (requestCode) {
            REQUEST_CODE_SITEF_CONFIG -> when (resultCode) {
                Activity.RESULT_OK -> {
                    Log.d(TAG, "onActivityResult: RESULT_OK")
                    checkSiTefConfig()
                }

                else -> Log.d(TAG, "onActivityResult: RESULT_CANCELED")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // One permission is requested, so normally one entry. A denial shows the rationale dialog
        // again if Android still allows it; otherwise the activity finishes.
        for (grantResult in grantResults) {
            when (grantResult) {
                PackageManager.PERMISSION_GRANTED -> onPermissionGranted()
                else -> if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        writeStoragePermission
                    )
                ) {
                    showRationaleDialog()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }



    /**
     * The library calls this for each step. command picks the action and fieldId qualifies save
     * commands. The text comes from clisitef.buffer, trimmed, not from the input array. minLength
     * and maxLength matter only for input fragments.
     */
    override fun onData(
        currentStage: Int,
        command: Int,
        fieldId: Int,
        minLength: Int,
        maxLength: Int,
        input: ByteArray
    ) {
        Log.d(TAG, "comanda : $command")
        fragment = null
        when (command) {
            // Copies the buffer into the transaction field matching fieldId; unlisted ids are
            // ignored. For example, fieldId 121 stores the text as receiptClient. No fragment is
            // set, so the flow continues with "".
            COMMAND_SAVE_OPERATION -> when (fieldId) {
                FIELD_PAYMENT_TYPE -> siTefTransaction.paymentType = formattedCliSiTefBuffer
                FIELD_TRANSACTION_DATE_TIME -> siTefTransaction.transactionDateTime =
                    formattedCliSiTefBuffer

                FIELD_RECEIPT_CLIENT -> siTefTransaction.receiptClient =
                    formattedCliSiTefBuffer

                FIELD_RECEIPT_STORE -> siTefTransaction.receiptStore =
                    formattedCliSiTefBuffer

                FIELD_NSU_SITEF -> siTefTransaction.nsuSitef =
                    formattedCliSiTefBuffer

                // Stored only for payment functions; otherwise the NSU passed in by the caller is
                // left as it is.
                FIELD_NSU_ACQUIRER -> if (siTefTransaction.function.isPayment) {
                    siTefTransaction.nsuAcquirer = formattedCliSiTefBuffer
                }

                FIELD_ACQUIRER_AUTH_CODE -> siTefTransaction.acquirerAuthCode =
                    formattedCliSiTefBuffer

                FIELD_ACQUIRER_NAME -> siTefTransaction.acquirerName =
                    formattedCliSiTefBuffer
            }

            // Status fragments never wait for the user, so these messages are shown and the
            // transaction continues at once.
            COMMAND_SHOW_MESSAGE -> fragment = SiTefStatusFragment.newInstance(formattedCliSiTefBuffer)
            COMMAND_GET_FIELD, COMMAND_GET_FIELD_REENTRANT -> fragment = SiTefStatusFragment.newInstance(formattedCliSiTefBuffer)
            // Kept only as the heading for a later menu; with no fragment set, the flow continues
            // with "".
            COMMAND_GET_PASSWORD -> title = formattedCliSiTefBuffer
            // Shows an input field limited by minLength and maxLength. When fieldId equals
            // FIELD_ID_GSURF_OTP, a fixed prompt replaces the buffer text. The listener lets
            // onInputEntered see the prompt together with the value.
            COMMAND_BEEP, COMMAND_GET_OTP, 35 -> {
                val message =
                    if (fieldId == FIELD_ID_GSURF_OTP)
                        "Informe o OTP fornecido pela Gsurf"
                    else
                        formattedCliSiTefBuffer

                fragment = SiTefInputFragment.newInstance(message, minLength, maxLength).apply {
                    inputListener = this@SiTefActivity
                }
            }

            // The yes/no fragment waits for the user's answer before the library is continued.
            19, COMMAND_GET_CONFIRMATION -> fragment = SiTefYesNoFragment.newInstance(formattedCliSiTefBuffer)

            // The buffer holds the options, headed by the title from an earlier command.
            COMMAND_GET_MENU_OPTION -> fragment = SiTefMenuFragment.newInstance(title, formattedCliSiTefBuffer)
            22 -> fragment = SiTefMessageFragment.newInstance(formattedCliSiTefBuffer)
            // These screens clear the title and show a blank status, so the transaction proceeds
            // without user action.
            COMMAND_END_MSG_TRANSACTION, COMMAND_CONFIRMATION_MSG_TRANSACTION -> {
                title = ""
                fragment = SiTefStatusFragment.newInstance("")
            }
            COMMAND_SHOW_PINPAD_MSG -> {
                title = ""
                fragment = SiTefStatusFragment.newInstance("")
            }

            COMMAND_END_MSG_TRANSACTION_WAIT_REMOVE_CARD -> {
                title = ""
                fragment = SiTefStatusFragment.newInstance("")
            }
            COMMAND_SHOW_MSG_AND_WAIT_CARD -> {
                title = ""
                fragment = SiTefStatusFragment.newInstance("")
            }
            // Only the title is updated; the flow continues with "".
            COMMAND_SHOW_PRODUCT_LINES_TITLE -> title = formattedCliSiTefBuffer
            COMMAND_SHOW_MSG_RETURN_TO_TITLE -> {}
            COMMAND_SHOW_MSG_BEFORE_PRINTING_CHECK -> {}
            COMMAND_SHOW_MSG_WAIT_FOR_PRINTING_CHECK -> {}


        }
        // `fragment` is cleared at each call, so commands that set nothing continue with empty
        // input. Only a status fragment lets the flow continue at once. Input, yes/no,
        // menu and message fragments wait for operationContinued or operationCanceled.
        fragment?.let {
            // The listener is set before the fragment is attached, so its buttons reach
            // operationContinued or operationCanceled.
            fragment?.operationListener = this@SiTefActivity
            replaceFragment(it)
            if (fragment is SiTefStatusFragment) continueTransaction("")
        } ?: continueTransaction("")

    }

    /**
     * Any code other than 0 or 10000 shows an error screen. On success the settlement stage just
     * returns the transaction. The transaction stage first confirms with the library and clears
     * CliSiTefHandler's invoice number. Other stages do nothing.
     */
    override fun onTransactionResult(currentStage: Int, resultCode: Int) {
        if (resultCodeIsNotSuccessful(resultCode)) {
            handleTransactionError(resultCode)
        } else {
            when (currentStage) {
                SETTLEMENT_STAGE -> {
                    setResultAndExit()
                }

                TRANSACTION_STAGE -> {
                    Log.d(TAG, "onTransactionResult TRANSACTION STAGE:")

                    // Both branches run the same three calls. In the isLastTef branch an exception
                    // is recorded to Crashlytics and logged, and the activity then stays open with
                    // no result set.
                    if (!isLastTef){
                        clisitef.finishTransaction(CONFIRM_TRANSACTION)
                        CliSiTefHandler.clearInvoiceNumber()
                        setResultAndExit()
                    }else{
                    try {
                        clisitef.finishTransaction(CONFIRM_TRANSACTION)
                        CliSiTefHandler.clearInvoiceNumber()
                        setResultAndExit()
                    }catch (e: Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Log.e("RESULT", "OnTransactionResult: ",e )
                    }
                    }
                }
            }
        }
    }

    /**
     * The same extra key as create() lets the caller read back the transaction with every field
     * filled during onData.
     */
    private fun setResultAndExit() {
        val intent = Intent().apply {
            putExtra("EXTRA_SITEF_TRANSACTION", siTefTransaction)
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The keyboard is hidden before aborting. The activity finishes only when abortTransaction
     * returns non-zero; on 0 it stays open.
     */
    override fun operationCanceled() {
        hideSoftKeyboard()
        if (clisitef.abortTransaction(-1) != 0) {
            finish()
        }
    }

    /**
     * The user's answer (typed text, choice or confirmation) is passed back to the library as the
     * response to the pending onData step.
     */
    override fun operationContinued(input: String) {
        hideSoftKeyboard()
        continueTransaction(input)
    }

    /**
     * Captures the installment count by matching the prompt text, ignoring case. For example, the
     * prompt "Forneca o NUMERO DE PARCELAS" with input "3" sets installmentQtt to "3". A null
     * message or any other prompt is ignored.
     */
    override fun onInputEntered(message: String?, input: String) {
        if (message?.contains("numero de parcelas", true) == true) {
            siTefTransaction.installmentQtt = input
        }
    }

    // HANDLERS
    private val hndMessage = Handler {
        // Receives the library's event messages. The what values 1 to 7 are each logged to
        // LogHelper and Logcat, and other values are ignored.
        Log.d("CLISITEFHANDLER", it.toString())
        when (it.what) {
            1 -> {
                LogHelper.logEvent("EVT_BEGIN_BT_STARTUP")
                Log.d(TAG, "EVT_BEGIN_BT_STARTUP")
            }

            2 -> {
                LogHelper.logEvent("EVT_END_BT_STARTUP")
                Log.d(TAG, "EVT_END_BT_STARTUP")
            }

            3 -> {
                LogHelper.logEvent("EVT_BEGIN_PP_CONNECT")

                Log.d(TAG, "EVT_BEGIN_PP_CONNECT")
            }

            4 -> {
                LogHelper.logEvent("EVT_END_PP_CONNECT")
                Log.d(TAG, "EVT_END_PP_CONNECT")
            }

            5 -> {
                LogHelper.logEvent("EVT_BEGIN_PP_CONFIG")
                Log.d(TAG, "EVT_BEGIN_PP_CONFIG")
            }

            6 -> {
                LogHelper.logEvent("EVT_END_PP_CONFIG")
                Log.d(TAG, "EVT_END_PP_CONFIG")
            }

            7 -> {
                LogHelper.logEvent("EVT_BT_PP_DISCONNECT")
                Log.d(TAG, "EVT_BT_PP_DISCONNECT")
            }

            else -> {
            }
        }
        // Returning false marks the message as not consumed, so the Handler's own handleMessage
        // still runs.
        false
    }

    private fun setupUI() {
        // The header back button cancels the same way as the system back press.
        findViewById<ImageView>(R.id.act_sitef_btn_back).setOnClickListener {
            operationCanceled()
        }

        val subtitle = findViewById<TextView>(R.id.act_sitef_txt_title)
        val administrativeCode = findViewById<TextView>(R.id.act_sitef_txt_administrative_code)

        // Initial screen shown until the library's first onData call replaces it.
        fragment = SiTefStatusFragment.newInstance("Aguardando conexão com servidor TEF...").apply {
            operationListener = this@SiTefActivity
        }.also {
            replaceFragment(it)
        }

        // A transaction that arrives with an acquirer NSU is shown as a cancellation with that
        // NSU. Otherwise it is shown as a transaction with its invoice number.
        siTefTransaction.nsuAcquirer?.let {
            subtitle.text = getString(R.string.sitef_cancellation)
            administrativeCode.text = it
        } ?: run {
            subtitle.text = getString(R.string.sitef_transaction)
            administrativeCode.text = siTefTransaction.invoiceNumber
        }
    }

    /**
     * Fragments are tagged with their class name. commitAllowingStateLoss does not throw if the
     * state has already been saved, but the change can then be lost on restore.
     */
    private fun replaceFragment(fragment: BaseSiTefFragment) {
        Log.d("replaceFragment", "replaceFragment: ${fragment::class.java.simpleName}")
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.act_sitef_cl_fragment,
                fragment,
                fragment::class.java.simpleName
            )
            .commitAllowingStateLoss()
    }

    /**
     * The library is built with the application context but is also given this activity and the
     * event handler.
     */
    private fun setupCliSiTef() {
        Log.d(TAG, "setupCliSiTef: ")
        clisitef = CliSiTef(applicationContext).also {
            it.setActivity(this)
            it.setMessageHandler(hndMessage)
        }
    }

    /**
     * The client parameters string is built by inserting the saved OTP and CNPJ into a fixed
     * template. It is passed to configure with the saved IP, store and terminal.
     */
    private fun checkSiTefConfig() {
        val siTefConfig = PreferencesManager.getSiTefConfig(this)
        siTefConfig?.let {
            Log.d(TAG, "checkSiTefConfig != NULL: $it")
            val parmsClient: String =
                "[TipoComunicacaoExterna=GSURF.SSL;GSurf.OTP=" + it.gsurfOtp + ";ParmsClient=1=" + it.cnpj + ";2=00000000000000]"
            val configResultCode = clisitef.configure(
               it.siTefIP,
                it.storeID,
                it.terminalID,
                parmsClient
            )
            // A failed configure stops the flow with an error. On success the transaction starts
            // with the function from the launching intent.
            if (resultCodeIsNotSuccessful(configResultCode)) {
                onError(getString(R.string.error_tef_config))
            } else {
                startTransaction(siTefTransaction.function)
            }
        } ?: run {
            // With no saved config, the form opens; its RESULT_OK brings control back here through
            // onActivityResult.
            Log.d(TAG, "checkSiTefConfig == NULL")
            openSiTefConfigForm()
        }

    }

    private fun checkPermission() {
        when {
            // Runtime permissions do not exist below API 23, so the flow goes straight on.
            Build.VERSION.SDK_INT < 23 -> onPermissionGranted()
            ContextCompat.checkSelfPermission(
                this,
                writeStoragePermission
            ) != PackageManager.PERMISSION_GRANTED -> {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        writeStoragePermission
                    )
                ) {
                    showRationaleDialog()
                } else {
                    requestPermissions()
                }
            }

            else -> onPermissionGranted()
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must either request again or
     * leave, which finishes the activity.
     */
    private fun showRationaleDialog() {
        AlertDialog.Builder(this, R.style.DialogTheme)
            .setCancelable(false)
            .setTitle(R.string.permission_title)
            .setMessage(R.string.permission_message_rationale_storage)
            .setPositiveButton(
                R.string.try_again
            ) { dialogInterface, _ ->
                requestPermissions()
                dialogInterface.dismiss()
            }
            .setNegativeButton(
                R.string.not_now
            ) { dialogInterface, _ ->
                onPermissionDenied()
                dialogInterface.dismiss()
            }
            .show()
    }

    private fun requestPermissions() {
        // The request code is not checked in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, arrayOf(writeStoragePermission), 0)
    }

    private fun onPermissionGranted() {
        checkSiTefConfig()
    }

    private fun onPermissionDenied() {
        finish()
    }

    private fun openSiTefConfigForm() {
        val i = Intent(this, ConfigSitefActivity::class.java)
        startActivityForResult(i, REQUEST_CODE_SITEF_CONFIG)
    }


    /**
     * Passes the function id and the transaction's amount, invoice, date, time and operator to the
     * library. For the trace-files function, the flow is continued with "" right after the start,
     * before the result check. A failed start shows an error screen.
     */
    private fun startTransaction(function: SiTefTransactionFunction) {
        Log.d(TAG, "startTransaction: $function")
        val result = clisitef.startTransaction(
            this,
            function.id,
            siTefTransaction.amount,
            siTefTransaction.invoiceNumber,
            siTefTransaction.invoiceDate,
            siTefTransaction.invoiceTime,
            siTefTransaction.cashierOperator,
            ""
        )
        Log.d(TAG, "startResult: $result")
        if (function.id == SiTefTransactionFunction.SEND_TRACE_FILES_TO_SITEF_SERVER.id) {
            Log.d(TAG, "startTransaction: SEND_TRACE_FILES_TO_SITEF_SERVER : result = $result")
            continueTransaction("")
        }
        if (resultCodeIsNotSuccessful(result)){
            handleTransactionError(result)
        }
    }

    /**
     * Sends the user's or an empty response to the library. A failure ends the activity with
     * RESULT_CANCELED and no transaction extra.
     */
    private fun continueTransaction(input: String) {
        val result = clisitef.continueTransaction(input)
        Log.d(TAG, "continueTransaction: $result")
        if (resultCodeIsNotSuccessful(result)) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Maps the code to a message through SiTefTransactionError. The activity stays open, and the
     * message fragment's buttons lead to operationContinued or operationCanceled.
     */
    private fun handleTransactionError(code: Int) {
        val error = SiTefTransactionError.loadByCode(code)
        val message = getString(error.messageRes)
        SiTefMessageFragment.newInstance(message).apply {
            operationListener = this@SiTefActivity
            replaceFragment(this)
        }
    }

    /**
     * Success means 0 or 10000; for example, 10000 gives false, while -1 and 5 give true. Both
     * sides of `and` are always evaluated, which is harmless for plain comparisons.
     */
    private fun resultCodeIsNotSuccessful(code: Int) = (code != 0) and (code != 10000)

    /**
     * Read fresh on every access, so each use in onData sees the library's current buffer.
     */
    private val formattedCliSiTefBuffer: String
        get() = clisitef.buffer.trim()

    companion object {
        private const val TAG = "SiTefFluxo"

        // Matched against the currentStage passed to onTransactionResult.
        private const val TRANSACTION_STAGE: Int = 1

        private const val SETTLEMENT_STAGE: Int = 2
        // Passed to finishTransaction after a successful transaction stage.
        private const val CONFIRM_TRANSACTION: Int = 1
        private const val CANCEL_TRANSACTION: Int = 0

        private const val FIELD_ID_GSURF_OTP: Int = 4090

        private const val COMMAND_SAVE_OPERATION: Int = 0

        private const val COMMAND_GET_OTP: Int = 34

        private const val FIELD_PAYMENT_TYPE: Int = 100

        private const val FIELD_TRANSACTION_DATE_TIME: Int = 105

        private const val FIELD_NSU_ACQUIRER: Int = 134

        private const val FIELD_NSU_SITEF: Int = 133

        private const val EXTRA_KEY_IS_LAST_TEF = "EXTRA_KEY_IS_LAST_TEF"

        private const val FIELD_ACQUIRER_AUTH_CODE: Int = 135

        private const val FIELD_ACQUIRER_NAME: Int = 156

        private const val FIELD_RECEIPT_STORE: Int = 122

        private const val FIELD_RECEIPT_CLIENT: Int = 121

        private const val COMMAND_SHOW_MESSAGE: Int = 1

        private const val COMMAND_GET_FIELD: Int = 2

        private const val COMMAND_GET_FIELD_REENTRANT: Int = 3

        private const val COMMAND_GET_PASSWORD: Int = 4

        private const val COMMAND_GET_CONFIRMATION: Int = 20

        private const val COMMAND_GET_MENU_OPTION: Int = 21

        private const val COMMAND_BEEP: Int = 30


        private const val REQUEST_CODE_SITEF_CONFIG = 0

        // Builds the launching intent. Its keys must match the lazy readers above, and the result
        // comes back under the same transaction key.
        @JvmStatic
        fun create(
            context: Context,
            siTefTransaction: SiTefTransaction,
            isLastTef: Boolean
        ): Intent {
            return Intent(context, SiTefActivity::class.java).apply {
                putExtra("EXTRA_SITEF_TRANSACTION", siTefTransaction)
                putExtra(EXTRA_KEY_IS_LAST_TEF, isLastTef)
            }.also {
                Log.d(TAG, "create: $siTefTransaction")
            }
        }


    }

    /**
     * These command ids are instance properties rather than companion constants, but onData
     * matches them in the same way.
     */
    private val COMMAND_SHOW_PRODUCT_LINES_TITLE: Int = 15
    private val COMMAND_SHOW_MSG_AND_WAIT_CARD: Int = 11
    private val COMMAND_END_MSG_TRANSACTION_WAIT_REMOVE_CARD: Int = 12
    private val COMMAND_END_MSG_TRANSACTION: Int = 13
    private val COMMAND_CONFIRMATION_MSG_TRANSACTION: Int = 14
    private val COMMAND_SHOW_MSG_RETURN_TO_TITLE: Int = 31
    private val COMMAND_SHOW_PINPAD_MSG: Int = 16
    private val COMMAND_SHOW_MSG_BEFORE_PRINTING_CHECK: Int = 33
    private val COMMAND_SHOW_MSG_WAIT_FOR_PRINTING_CHECK: Int = 50


}
