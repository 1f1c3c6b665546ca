/*
 * Lists today's sales from the backend and lets the user reprint a sale's receipt or cancel the
 * sale. Cancelling first reverses each card payment through a TEF channel, then cancels the sale
 * with a justification. A cancel tap in the adapter fills the shared state: budget,
 * tefPaymentReversalParams, listPagamentos and saleToCancel. Payments are then reversed one at a
 * time, either through the Cielo OrderManager listeners or by launching the CAPPTA, SiTef or
 * PagSeguro app and reading its result in onActivityResult or onNewIntent. Each non-LIO outcome is
 * reported by attemptToInformPaymentReversal, whose success takes the next queued payment or ends
 * in showJustificationDialog, while clearCancellationVariables resets the state on failures.
 */
package br.com.lanlezo.checkout_movel.ui.todaySales

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.enums.SiTefTransactionFunction
import br.com.lanlezo.checkout_movel.core.enums.TefOperator
import br.com.lanlezo.checkout_movel.core.requests.PreSaleRequests
import br.com.lanlezo.checkout_movel.core.requests.TefRequests
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.core.singletons.UserSession
import br.com.lanlezo.checkout_movel.data.models.CapptaResponseModel
import br.com.lanlezo.checkout_movel.data.models.PagSeguroTransaction
import br.com.lanlezo.checkout_movel.data.models.Pagamentos
import br.com.lanlezo.checkout_movel.data.models.SiTefTransaction
import br.com.lanlezo.checkout_movel.data.models.TefPaymentReversalParams
import br.com.lanlezo.checkout_movel.data.models.TodaySale
import br.com.lanlezo.checkout_movel.databinding.ActivityTodaySalesBinding
import br.com.lanlezo.checkout_movel.ui.SiTefActivity
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity
import br.com.lanlezo.checkout_movel.ui.dialogs.JustifyCancellationDialog
import br.com.lanlezo.checkout_movel.ui.print.alvonia.SiTefReceiptActivity
import br.com.lanlezo.checkout_movel.ui.todaySales.adapter.TodaySalesAdapter
import br.com.lanlezo.checkout_movel.utils.CliSiTefHandler
import br.com.lanlezo.checkout_movel.utils.ListUtils
import br.com.lanlezo.checkout_movel.utils.LogHelper
import br.com.lanlezo.checkout_movel.utils.PreferencesManager

import cielo.orders.domain.CancellationRequest
import cielo.orders.domain.Credentials
import cielo.orders.domain.Order
import cielo.sdk.order.OrderManager
import cielo.sdk.order.cancellation.CancellationListener
import cielo.sdk.order.payment.PaymentError

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one cancellation at a time in mutable fields, so the flows below read and reset the same
 * state.
 */
class TodaySalesActivity : BaseActivity() {
    /**
     * Created in configLio only when the cielo string check passes; onDestroy unbinds under the
     * same check, so the lateinit is not read uninitialized there.
     */
    private lateinit var orderManager: OrderManager
    private lateinit var credentials: Credentials
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    private lateinit var binding: ActivityTodaySalesBinding
    /**
     * Built fresh on each cancel tap and filled with the TEF request and response before being
     * sent to informCancel; null until the first tap.
     */
    private var tefPaymentReversalParams: TefPaymentReversalParams? = null
    /**
     * Sale budget number passed to cancelSale; showJustificationDialog does nothing while it is
     * null, and clearCancellationVariables resets it.
     */
    private var budget: Int? = null
    /**
     * Payment whose reversal is in progress; clearCancellationVariables puts it back into
     * listPagamentos, so it is nulled first wherever the reversal already went through.
     */
    private var pagCancel: Pagamentos? = null
    /**
     * Matched against numControl by the multi-payment LIO listener to drop the reversed payment
     * from listPagamentos.
     */
    private var nsuToCancel: String? = null
    /**
     * Queue of the current sale's payments still to reverse; on a multi-payment tap only payments
     * with a numControl that are not pix are added.
     */
    private val listPagamentos: MutableList<Pagamentos> = mutableListOf()
    /**
     * Sale with several payments being cancelled; its payment list is also used for the progress
     * counts in openCancellationProgressDialog.
     */
    private var saleToCancel: TodaySale? = null

    /**
     * Listener for the last or only LIO reversal: success goes straight to the justification
     * dialog with hasTef true.
     */
    private val lioCancellationListenerOnePayment = object : CancellationListener {
        override fun onCancel() {
            this@TodaySalesActivity.onError("Operação cancelada")
        }

        override fun onError(error: PaymentError) {
            this@TodaySalesActivity.onError(error.description)
        }

        override fun onSuccess(canceledOrder: Order) {
            this@TodaySalesActivity.showJustificationDialog(true)
        }
    }
    /**
     * Listener for a LIO reversal with more payments after it; on success it drops the payment and
     * moves to the next through handlerSaleToCancelLio.
     */
    private val lioCancellationListener = object : CancellationListener {
        override fun onCancel() {
            this@TodaySalesActivity.onError("Operação cancelada")
            // Clears the flag set by openCancellationProgressDialog so progress counts stay right
            // on a retry; the payment is not put back into listPagamentos here.
            pagCancel?.isCanceled = false
        }

        override fun onError(error: PaymentError) {
            crashlytics.recordException(Exception(error.description))
            this@TodaySalesActivity.onError(error.description)
            pagCancel?.isCanceled = false
        }

        override fun onSuccess(canceledOrder: Order) {
            listPagamentos.firstOrNull { it.numControl == nsuToCancel }?.let {
                listPagamentos.remove(it)
            }
            nsuToCancel = null
            handlerSaleToCancelLio()
        }
    }
    /**
     * Set by the cancel callback before every path that reaches showJustificationDialog, which
     * reads its payments to pick the success message.
     */
    private lateinit var sale: TodaySale
    /**
     * First callback handles a cancel tap, second a reprint tap. A null payment list makes the
     * cancel tap do nothing.
     */
    private val salesAdapter = TodaySalesAdapter(mutableListOf(), { toCancel ->
        sale = toCancel
        budget = toCancel.numBudget ?: 0
        // Only the reversal flag and budget are set here; the operator-specific request and
        // response are added later.
        tefPaymentReversalParams = TefPaymentReversalParams().apply {
            this.setReversal(true)
            this.budget = toCancel.numBudget ?: 0
        }
        toCancel.pagamentos?.let { pagamentos ->
            if (pagamentos.isEmpty()) {
                showJustificationDialog(false)
            } else if (pagamentos.size == 1) {
                val pagamento = pagamentos.first()
                // PIX payments and payments without numControl have nothing to reverse, so they go
                // straight to the justification dialog.
                if (pagamento.pix) {
                    showJustificationDialog(false)
                } else {
                    if (pagamento.numControl.isNullOrEmpty()) {
                        showJustificationDialog(false)
                    } else {
                        // A single payment uses the one-payment LIO listener (multi false), which
                        // opens the justification dialog on success.
                        if ("playStore".contains("cielo")) {
                            listPagamentos.add(pagamento)
                            continueWithTefPayamentReversalLio(
                                pagamento.numControl,
                                pagamento.numAuthorizationTef,
                                pagamento.numNSU,
                                pagamento.value,
                                false
                            )
                        } else {
                            // The operator app's result comes back through onActivityResult or
                            // onNewIntent and is sent to informCancel; handlerSaleToCancel then
                            // opens the justification dialog once listPagamentos is empty.
                            continueWithTefPaymentReversal(pagamento.numControl)
                        }
                    }
                }
            } else {
                // Rebuilds the queue from scratch so entries of an earlier attempt do not carry
                // over. Example: card, pix, card gives two queued payments.
                listPagamentos.clear()
                pagamentos.forEach { pag ->
                    if (!pag.numControl.isNullOrEmpty() && !pag.pix) {
                        listPagamentos.add(pag)
                    }
                }
                saleToCancel = toCancel
                if ("playStore".contains("cielo")) {
                    handlerSaleToCancelLio()
                } else {
                    handlerSaleToCancel()
                }
            }
        }
    }, { sale ->
        if ("playStore".contains("cielo")) {
            // Only the access key goes to the LIO printer; the other printers also get every
            // payment's numControl.
            callReceiptPrinterLio(sale.numAccessKey ?: "")
        }else callReceiptPrinter(sale.numAccessKey ?: "", sale.pagamentos?.map { it.numControl })
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize single instance
        if ("playStore".contains("alvonia"))
            CliSiTefHandler.getInstance(this)

        binding = ActivityTodaySalesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUI()
        // OrderManager must exist and be bound before any LIO cancelOrder call.
        if ("playStore".contains("cielo"))
            configLio()
        updateContent()
    }

    private fun configLio() {
        credentials = Credentials(CLIENT_ID, ACCESS_TOKEN)
        orderManager = OrderManager(credentials, this)
        // The binding is released in onDestroy.
        orderManager?.bind(this, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled operator screen abandons the whole cancellation; pagCancel is nulled before
        // clearCancellationVariables so the abandoned payment is not put back into the
        // just-cleared queue.
        if (resultCode == Activity.RESULT_CANCELED) {
            pagCancel = null
            nsuToCancel = null
            listPagamentos.clear()
            clearCancellationVariables()
            return
        }

        // CAPPTA results are read in onNewIntent from the "cancelled" or "error" extras, so this
        // activity result carries nothing used here.
        if (requestCode == REQUEST_CODE_CAPPTA) return

        if (data == null) return

        if (requestCode == REQUEST_CODE_SITEF_CANCELLATION) {
            val siTefTransaction = data.getParcelableExtra<SiTefTransaction?>("EXTRA_SITEF_TRANSACTION")

            // Copies the SiTef request and its outcome into the reversal params that informCancel
            // sends.
            tefPaymentReversalParams?.setRequisitionFromSiTef(siTefTransaction)
            tefPaymentReversalParams?.setCapptaResponseModelFromSiTef(siTefTransaction)

            // The payment is reversed, so pagCancel is nulled and a later
            // clearCancellationVariables will not requeue it.
            pagCancel = null
            nsuToCancel = null

            attemptToInformPaymentReversal()
        } else if (requestCode == REQUEST_CODE_PAGSEGURO_CANCELLATION) {
            val pagSeguroTransaction =
                data.getParcelableExtra<PagSeguroTransaction?>("EXTRA_PAG_SEGURO_PAYMENT")

            tefPaymentReversalParams?.setRequisitionFromPagSeguro(pagSeguroTransaction)
            tefPaymentReversalParams?.setCapptaResponseModelFromPagSeguro(pagSeguroTransaction)

            pagCancel = null
            nsuToCancel = null

            attemptToInformPaymentReversal()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The CAPPTA app returns here: a "cancelled" JSON payload means the reversal went through
        // and is reported to the backend; anything else is treated as an error and the state is
        // reset.
        val cancelled = intent.getStringExtra("cancelled")
        if (cancelled != null) {
            val cappta = Gson().fromJson(cancelled, CapptaResponseModel::class.java)
            tefPaymentReversalParams?.setCapptaResponseModel(cappta)
            attemptToInformPaymentReversal()
        } else {
            clearCancellationVariables()
            val erro = intent.getStringExtra("error")
            crashlytics.recordException(Exception(erro))
            onError(erro)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same check as in onCreate, so unbind only runs when configLio initialized orderManager.
        if ("playStore".contains("cielo"))
            orderManager.unbind()
    }

    private fun setUI() {
        with(binding) {
            ivBack.setOnClickListener { onBackPressed() }

            srlSales.setColorSchemeColors(
                ContextCompat.getColor(
                    this@TodaySalesActivity,
                    R.color.colorPrimary
                )
            )
            // Pull-to-refresh reloads the list; updateContent then skips the loading dialog
            // because the spinner is already showing.
            srlSales.setOnRefreshListener { updateContent() }

            ListUtils.config(this@TodaySalesActivity, rvSales)
            rvSales.adapter = salesAdapter
        }
    }

    fun updateContent() {
        // The loading dialog is shown only when the swipe spinner is not active, and
        // stopRefreshing undoes whichever one is showing.
        if (!binding.srlSales.isRefreshing) showLoadingDialog()

        RetrofitClient.getInstanceWithAuth().create(PreSaleRequests::class.java).loadTodaySales()
            .enqueue(object : Callback<List<TodaySale>> {
                override fun onResponse(
                    call: Call<List<TodaySale>>, response: Response<List<TodaySale>>
                ) {
                    stopRefreshing()
                    // the response body will be the list of sales
                    response.body()?.let {
                        salesAdapter.update(it)
                        binding.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                    }
                }

                override fun onFailure(call: Call<List<TodaySale>>, t: Throwable) {
                    crashlytics.recordException(t)
                    stopRefreshing()
                    onError(t.message)
                }
            })
    }

    private fun stopRefreshing() {
        with(binding) {
            // Pairs with updateContent: stops the spinner if it is running, otherwise dismisses
            // the loading dialog.
            if (srlSales.isRefreshing) srlSales.isRefreshing = false
            else dismissLoadingDialog()
        }
    }

    /**
     * multi selects the listener: true while other payments remain to be reversed, false for the
     * last or only one.
     */
    private fun continueWithTefPayamentReversalLio(
        code: String?,
        numAuthorizationTef: String?,
        numNSU: String?,
        value: Double = 0.0,
        multi: Boolean
    ) {
        // The value is sent in cents and rounded rather than truncated: 19.9 * 100 is
        // 1989.9999999999998 in floating point, and Math.round gives 1990.
        val cancellationRequest = CancellationRequest.Builder()
            .orderId(code)
            .authCode(numAuthorizationTef)
            .cieloCode(numNSU)
            .value(Math.round(value * 100))
            .build()
        orderManager?.cancelOrder(
            cancellationRequest,
            if (multi) lioCancellationListener else lioCancellationListenerOnePayment
        )
    }

    private fun continueWithTefPaymentReversal(code: String?) {
        // Picks the reversal channel from the session's TEF operator; an operator whose app check
        // fails, or any other operator, resets the state and shows a generic error.
        when (UserSession.getInstance().tefOperator) {
            TefOperator.CAPPTA -> callCapptaPaymentReversal(code)

            TefOperator.SITEF -> {
                if ("playStore".contains("alvonia")) {
                    callSiTefPaymentReversal(code)
                } else {
                    clearCancellationVariables()
                    onError(null)
                }
            }

            TefOperator.PAG_SEGURO -> {
                if ("playStore".contains("pagSeguro")) {
                    callPagSeguroPaymentReversal(code)
                } else {
                    clearCancellationVariables()
                    onError(null)
                }
            }

            else -> {
                clearCancellationVariables()
                onError(null)
            }
        }
    }

    /**
     * Marks the payment as cancelled, shows a non-cancellable progress dialog for three seconds,
     * then starts its reversal.
     */
    private fun openCancellationProgressDialog(pag: Pagamentos) {
        pagCancel = pag
        // The flag is set on both the queued object and the matching entry of saleToCancel so the
        // counts below include it.
        saleToCancel?.pagamentos?.firstOrNull { it.numControl == pag.numControl }?.isCanceled = true
        pag.isCanceled = true

        // Example: payments card, pix, card give totalCount 2; the first card yields canceledCount
        // 1, so multi is true; the second gives 2 of 2, so multi is false and the one-payment
        // listener finishes the sale.
        val totalCount = saleToCancel?.pagamentos?.count { !it.pix }
        val canceledCount = saleToCancel?.pagamentos?.count { it.isCanceled }
        val builder = AlertDialog.Builder(this)
            .setView(R.layout.dialoh_cancel_progress)
            .setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.show()
        alertDialog.findViewById<TextView>(R.id.txtInitCancel)?.text = "Inicando cancelamento: $canceledCount/$totalCount"
        alertDialog.findViewById<TextView>(R.id.txtValue)?.text = "Valor: ${pag.value}"
        alertDialog.findViewById<TextView>(R.id.txtType)?.text = "Tipo: ${pag.paymentType}/${pag.cartFlag}"
        Handler().postDelayed({
            // Removing the payment before its reversal lets handlerSaleToCancel take the next
            // queue head afterwards; clearCancellationVariables re-adds it if the reversal fails.
            listPagamentos.remove(pagCancel)
            if ("playStore".contains("cielo")) {
                continueWithTefPayamentReversalLio(
                    pag.numControl,
                    pag.numAuthorizationTef,
                    pag.numNSU,
                    pag.value,
                    canceledCount != totalCount
                )
            } else {
                continueWithTefPaymentReversal(pag.numControl)
            }
            // Set after the reversal is started; the multi-payment LIO listener reads it in
            // onSuccess.
            nsuToCancel = pag.numNSU
            alertDialog.dismiss()
        }, 3000)

    }

    /**
     * Runs after each reported reversal: an empty queue means every payment is reversed, so the
     * sale is cancelled with hasTef true.
     */
    private fun handlerSaleToCancel() {
        if (listPagamentos.isEmpty()) {
            showJustificationDialog(true)
        } else {
            openCancellationProgressDialog(listPagamentos.first())
        }
    }

    /**
     * LIO counterpart of handlerSaleToCancel; does nothing when saleToCancel or its payments are
     * null.
     */
    private fun handlerSaleToCancelLio() {
        saleToCancel?.pagamentos?.apply {
            val cashQnt = count { it.pix }
            if (listPagamentos.isEmpty()) {
                showJustificationDialog(true)
            } else if (listPagamentos.isNotEmpty()) {
                // Both pix branches skip, so the first non-pix queued payment is opened and the
                // loop stops; the next one is reached when the listener calls back here.
                for (pag in listPagamentos) {
                    if (pag.pix && cashQnt < size) {
                        continue
                    } else if (pag.pix) {
                        continue
                    }
                    openCancellationProgressDialog(pag)
                    break
                }
            }
        }
    }

    /**
     * @param code Administrative code of the transaction to reverse.
     */
    private fun callCapptaPaymentReversal(code: String?) {
        // Without a saved terminal config the method returns silently and the cancellation state
        // stays as it is.
        val terminalConfig = PreferencesManager.getTerminalConfig(this) ?: return
        try {
            // org.json drops a key put with a null value, so a null code or authKey makes
            // getString below throw JSONException, caught further down.
            val reqJSON = JSONObject().apply {
                put("scheme", "br.com.lanlezo.checkout_movel")
                put("authKey", terminalConfig.authKey)
                put("administrativeCode", code)
            }
            // The same fields are kept as the requisition sent later with the reversal report.
            tefPaymentReversalParams?.setRequisition(
                Gson().fromJson(
                    reqJSON.toString(),
                    TefPaymentReversalParams.Requisition::class.java
                )
            )
            val uri = Uri.Builder()
                .scheme("cappta")
                .authority("payment-reversal")
                .appendQueryParameter("scheme", reqJSON.getString("scheme"))
                .appendQueryParameter("authKey", reqJSON.getString("authKey"))
                .appendQueryParameter(
                    "administrativeCode", reqJSON.getString("administrativeCode")
                )
                .appendQueryParameter("administrativePassword", "cappta").build()
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivityForResult(intent, REQUEST_CODE_CAPPTA)
        } catch (e: ActivityNotFoundException) {
            crashlytics.recordException(e)
            clearCancellationVariables()
            onError(getString(R.string.warning_no_app))
            LogHelper.logEvent(e.message)
        } catch (e: JSONException) {
            crashlytics.recordException(e)
            clearCancellationVariables()
            onError(e.message)
            LogHelper.logEvent(e.message)
        }
    }

    /**
     * @param code NSU to perform cancellation
     */
    private fun callSiTefPaymentReversal(code: String?) {
        // nsuAcquirer carries the code to reverse; the result returns under
        // REQUEST_CODE_SITEF_CANCELLATION.
        val siTefTransaction = SiTefTransaction(
            SiTefTransactionFunction.CANCELLATION_GENERIC,
            "0",
            CliSiTefHandler.generateTaxInvoiceNumber(),
            ""
        ).apply { nsuAcquirer = code }

        tefPaymentReversalParams?.setRequisitionFromSiTef(siTefTransaction)

        startActivityForResult(SiTefActivity.create(this, siTefTransaction, true), REQUEST_CODE_SITEF_CANCELLATION)
    }

    /**
     * @param code transactionId|transactionCode.
     */
    private fun callPagSeguroPaymentReversal(code: String?) {
        val pagSeguroTransaction = PagSeguroTransaction()
        // Example: "abc|123" gives transactionId abc and transactionCode 123; a null code becomes
        // "" and splits into one part, so it fails the size check like any code without exactly
        // one bar.
        val params = code.orEmpty().split("|")

        if (params.size == 2) {
            pagSeguroTransaction.transactionId = params[0]
            pagSeguroTransaction.transactionCode = params[1]
        } else {
            clearCancellationVariables()
            onError(null)
            return
        }

        tefPaymentReversalParams?.setRequisitionFromPagSeguro(pagSeguroTransaction)

        // The intent is limited to this app's own package, so the PagSeguro action is handled
        // inside the app.
        val intent = Intent("br.com.uol.pagseguro.PAYMENT")
        intent.setPackage("br.com.lanlezo.checkout_movel")
        intent.putExtra("EXTRA_PAG_SEGURO_PAYMENT", pagSeguroTransaction)
        intent.putExtra("EXTRA_IS_REVERSAL", true)

        startActivityForResult(intent, REQUEST_CODE_PAGSEGURO_CANCELLATION)
    }

    // cancel payments flow
    private fun attemptToInformPaymentReversal() {
        // Sends the filled reversal params to the backend; success continues the queue, and
        // failure resets the state and shows the error.
        LogHelper.logEvent(tefPaymentReversalParams.toString())
        RetrofitClient.getInstanceWithAuth().create(TefRequests::class.java)
            .informCancel(tefPaymentReversalParams).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // Success moves to the next queued payment or, once the queue is empty, to the
                    // justification dialog.
                    if (response.isSuccessful) {
                        handlerSaleToCancel()
                    } else handleRequestFailure(response)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    crashlytics.recordException(t)
                    clearCancellationVariables()
                    dismissLoadingDialog()
                    onError(t.message)
                }
            })
    }

    /**
     * Does nothing while budget is null. hasTef goes to the dialog, and the justification entered
     * there is sent with the budget to cancelSale.
     */
    private fun showJustificationDialog(hasTef: Boolean) {
        budget?.let { budget ->
            JustifyCancellationDialog(this, hasTef) { justification ->
                showLoadingDialog()
                RetrofitClient.getInstanceWithAuth().create(PreSaleRequests::class.java)
                    .cancelSale(this.budget, justification)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>, response: Response<ResponseBody>
                        ) {
                            // State is cleared before the result is checked, so a failed cancel
                            // also starts over from scratch.
                            clearCancellationVariables()
                            dismissLoadingDialog()
                            if (response.isSuccessful) {
                                // A sale with any pix payment gets a titled message about the pix;
                                // both dialogs refresh the list on OK.
                                val hasPix = sale.pagamentos?.any { it.pix } ?: false
                                if (hasPix){
                                    AlertDialog.Builder(this@TodaySalesActivity, R.style.DialogTheme)
                                        .setCancelable(false)
                                        .setTitle(R.string.sale_cancelled_successfully)
                                        .setMessage(R.string.sale_pix_cancelled_successfully)
                                        .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                                            updateContent()
                                            dialogInterface.dismiss()
                                        }
                                        .create()
                                        .show()
                                } else{
                                    AlertDialog.Builder(this@TodaySalesActivity, R.style.DialogTheme)
                                        .setCancelable(false)
                                        .setMessage(R.string.sale_cancelled_successfully)
                                        .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                                            updateContent()
                                            dialogInterface.dismiss()
                                        }
                                        .create()
                                        .show()
                                }
                            } else handleRequestFailure(response)
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            clearCancellationVariables()
                            clearCancellationVariables()
                            dismissLoadingDialog()
                            onError(t.message)
                        }
                    })
            }.show()
        }
    }

    /**
     * Resets the cancellation state after a success or failure. A payment whose reversal did not
     * complete goes back into the queue with isCanceled false, so it can be tried again.
     */
    fun clearCancellationVariables() {
        budget = null
        pagCancel?.let {
            it.isCanceled = false
            listPagamentos.add(it)
        }
        pagCancel = null
        nsuToCancel = null
    }

    /**
     * @param accessKey Access key for NFCE query.
     */
    private fun callReceiptPrinterLio(accessKey: String?) {
        // Prints through the LIO print screen, keyed by the "nfe" extra.
        Intent(
            this,
            br.com.lanlezo.checkout_movel.ui.print.lio.PrintReceiptActivity::class.java
        ).apply {
            putExtra("nfe", accessKey)
        }.also {
            startActivity(it)
        }
    }

    /**
     * @param accessKey Access key for NFCE query.
     * @param administrativeCode Administrative code returned by TEF operator.
     */
    private fun callReceiptPrinterAlvonia(accessKey: String?, administrativeCode: List<String?>?) {
        // Opens SiTefReceiptActivity explicitly; the administrative codes are added only when the
        // list is non-null.
        Intent(this, SiTefReceiptActivity::class.java).apply {
            this.action = "br.com.lanlezo.checkout_movel.ui.print.lio.PrintReceiptActivity"
            putExtra("EXTRA_CHNFECODE", accessKey)
            if (administrativeCode != null)
                putStringArrayListExtra("EXTRA_ADMINISTRATIVE_CODE", ArrayList(administrativeCode))
        }.also {
            startActivity(it)
        }
    }

    /**
     * @param accessKey Access key for NFCE query.
     * @param administrativeCode Administrative code returned by TEF operator.
     */
    private fun callReceiptPrinterPagSeguro(
        accessKey: String?, administrativeCode: List<String?>?
    ) {
        // Implicit intent resolved by its action name; the administrative codes are added only
        // when the list is non-null.
        Intent(
            "br.com.lanlezo.cigamprevenda_android_unificado.PagSeguroReceiptActivity"
        ).apply {
            putExtra("EXTRA_CHNFECODE", accessKey)
            if (administrativeCode != null)
                putStringArrayListExtra("EXTRA_ADMINISTRATIVE_CODE", ArrayList(administrativeCode))
        }.also {
            startActivity(it)
        }
    }

    /**
     * @param accessKey Access key for NFCE query.
     * @param administrativeCode Administrative code returned by TEF operator.
     */
    private fun callReceiptPrinter(accessKey: String?, administrativeCode: List<String?>?) {
        // Checks run in the order shown and the first match wins; no match shows the no-app
        // warning.
        when {
            "playStore".contains("cielo") -> callReceiptPrinterLio(accessKey)

            "playStore".contains("alvonia") -> callReceiptPrinterAlvonia(
                accessKey,
                administrativeCode
            )

            "playStore".contains("pag") -> callReceiptPrinterPagSeguro(
                accessKey,
                administrativeCode
            )

            else -> onError(getString(R.string.warning_no_app))
        }
    }

    companion object {
        /**
         * Request codes that tell the operator results apart in onActivityResult.
         */
        private const val REQUEST_CODE_CAPPTA = 1
        private const val REQUEST_CODE_SITEF_CANCELLATION = 2
        private const val REQUEST_CODE_PAGSEGURO_CANCELLATION = 3

        /**
         * Credentials passed to the Cielo SDK in configLio.
         */
        private const val CLIENT_ID = "YOUR_CIELO_CLIENT_ID"
        private const val ACCESS_TOKEN = "YOUR_CIELO_ACCESS_TOKEN"
    }
}
