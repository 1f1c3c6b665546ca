/*
 * Drives the payment step of checkout against the backend and hands each outcome to hooks that
 * subclass activities implement. The V1 path sends a sequence number, optionally with a chosen
 * promotion, and routes the parsed PaymentModel to onCheckoutFinished or onOverlappingPromotions.
 * The V2 paths send a CheckoutModel and switch on its resultCode to finish, offer promotions or
 * gifts, or open a cashback dialog that resubmits the edited model. When a successful V2 payment
 * is flagged for CRM bonus integration, the paymentModel field holds it while a bonus start
 * request runs and a bonus screen is launched for result; if that request is rejected, checkout is
 * finished directly. Every request shows the loading dialog before enqueueing and reports network
 * failures through onError.
 */
package br.com.lanlezo.checkout_movel.ui.base

import android.content.Intent
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.enums.SystemVersion
import br.com.lanlezo.checkout_movel.core.requests.CheckoutRequests
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.data.models.Cashback
import br.com.lanlezo.checkout_movel.data.models.CheckoutModel
import br.com.lanlezo.checkout_movel.data.models.PaymentModel
import br.com.lanlezo.checkout_movel.data.models.PromotionModel
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.request.CrmBonusStartRequest
import br.com.lanlezo.checkout_movel.features.crmBonusLio.data.response.CrmCheckupResponse
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.CrmBonusActivity
import br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.CrmBonusService
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.request.BonusCRMRequests
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.response.CheckupRequestDTOResponse
import br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.ui.BonusCRMView
import br.com.lanlezo.checkout_movel.ui.dialogs.CashbackDialog
import br.com.lanlezo.checkout_movel.utils.LogHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses get the request and response plumbing from here and only implement the three abstract
 * hooks at the bottom, which receive every outcome of a payment attempt.
 */
abstract class BaseCheckoutActivity : BaseActivity() {

    /**
     * Shared between a V2 response and the CRM bonus flow it may start: it is reset to null on
     * each V2 response, set only on SUCCESS, then put into the bonus screen's intent or passed to
     * onCheckoutFinished when the bonus start is rejected.
     */
    private var paymentModel: PaymentModel? = null
    /**
     * Every caught parse error and every network failure below is recorded here before being shown
     * to the user.
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Both promotionKey and selectedPromotionCode must be non-null for the promotion overload to
     * be used; if either is null the plain payment(numSeq) call is made instead.
     */
    protected fun attemptToStartPaymentV1(
        numSeq: Int?, promotionKey: String? = null, selectedPromotionCode: Int? = null
    ) {
        // The dialog is closed first in both callbacks, so it never stays open whatever the
        // outcome of the V1 request.
        showLoadingDialog()
        val paymentCallback = object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                dismissLoadingDialog()

                if (response.isSuccessful) {
                    // A successful response with a null body falls to the run block below and
                    // reports onError with no message.
                    response.body()?.let {
                        try {
                            // The body is parsed into a JSONObject and turned back into a string
                            // before Gson reads it, so a body that is not a JSON object fails here
                            // with a JSONException and is reported through onError.
                            val paymentModel: PaymentModel =
                                Gson().fromJson(JSONObject(it.string()).toString(), PaymentModel::class.java)

                            // An empty overlappingPromotions list means the payment is done; any
                            // entries send the user to choose a promotion, and the choice comes
                            // back through this method's promotionKey and selectedPromotionCode.
                            if (paymentModel.overlappingPromotions.isEmpty()) {
                                onCheckoutFinished(paymentModel)
                            } else {
                                onOverlappingPromotions(
                                    SystemVersion.V1, paymentModel.overlappingPromotions
                                )
                            }
                        } catch (ex: IOException) {
                            crashlytics.recordException(ex)
                            onError(ex.message)
                        } catch (e: JSONException) {
                            crashlytics.recordException(e)
                            onError(e.message)
                        }
                    } ?: run {
                        onError(null)
                    }
                } else {
                    // 401 gets its own localized message; every other failure code tries to
                    // extract a message from the error body.
                    if (response.code() == 401) {
                        onError(getString(R.string.error_not_authorized))
                    } else {
                        // Stays null when parsing fails, so onError is then called with null.
                        var message: String? = null
                        try {
                            val errorBody = response.errorBody()
                            if (errorBody != null) {
                                val json = JSONObject(errorBody.string())
                                // Only the first key's value is used as the message, so an error
                                // body such as {"erro":"Sem estoque"} yields "Sem estoque"; an
                                // empty object {} yields null.
                                message = if (json.keys().hasNext()) {
                                    json.getString(json.keys().next())
                                } else {
                                    null
                                }
                            } else {
                                // Without an error body, the HTTP status text is used as the
                                // message.
                                message = response.message()
                            }
                        } catch (ex: IOException) {
                            crashlytics.recordException(ex)
                            LogHelper.logEvent(ex.message)
                        } catch (e: JSONException) {
                            crashlytics.recordException(e)
                            e.printStackTrace()
                        }
                        // Called on every non-401 failure, including after a caught exception.
                        onError(message)
                    }
                }
            }

            // Covers transport failures, such as no connection, where no HTTP response arrived.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                dismissLoadingDialog()
                onError(t.message)
            }
        }
        // The callback is built once and shared by both call shapes, so V1 responses are handled
        // identically whether or not a promotion was chosen.
        if (promotionKey == null || selectedPromotionCode == null) {
            getCheckoutApi().payment(numSeq).enqueue(paymentCallback)
        } else {
            getCheckoutApi().payment(numSeq, promotionKey, selectedPromotionCode)
                .enqueue(paymentCallback)
        }
    }

    /**
     * Also the entry point used again by the cashback dialog to resubmit an edited model. The
     * branch is chosen by substring tests on the literal "playStore": it contains "play", so the
     * first test is true and the Lio variant is the one called.
     */
    protected fun attemptToStartPaymentV2(requestBody: CheckoutModel) {
        if ("playStore".contains("cielo") || "playStore".contains("play")) {
            attemptToStartPaymentV2Lio(requestBody)
        } else if ("playStore".contains("alvonia")) {
            attemptToStartPaymentV2Alvonia(requestBody)
        } else {
            attemptToStartPaymentV2PagSeguro(requestBody)
        }
    }

    /**
     * The three V2 variants post the same CheckoutModel to checkout() and handle resultCode the
     * same way; they differ in when the loading dialog is closed.
     */
    protected fun attemptToStartPaymentV2Lio(requestBody: CheckoutModel) {
        showLoadingDialog()
        val paymentCallback = object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                // On success the loading dialog is not closed here; closing it is left to what the
                // response leads to.
                if (response.isSuccessful) {
                    response.body()?.also {
                        try {
                            val gson = Gson()
                            // The response body is itself a CheckoutModel; its rawDataResult holds
                            // a nested JSON string whose shape depends on resultCode.
                            val checkoutModel: CheckoutModel =
                                gson.fromJson(it.string(), object : TypeToken<CheckoutModel>() {}.type)

                            // Cleared before the switch so the CRM check after it only sees a
                            // model produced by this response, never one left over from an earlier
                            // attempt.
                            paymentModel = null

                            // Result codes not handled below fall into the empty else branch and
                            // have no effect.
                            when (checkoutModel.resultCode) {
                                CheckoutModel.ResultCode.SUCCESS -> {
                                    // A SUCCESS with a null rawDataResult leaves paymentModel
                                    // null, so nothing further happens for this response.
                                    checkoutModel.rawDataResult?.let {
                                        paymentModel =
                                            gson.fromJson(it, PaymentModel::class.java)

                                        paymentModel?.let {
                                            // A payment flagged for CRM bonus integration is not
                                            // finished here; it is finished later by the bonus
                                            // flow started after this switch.
                                            if (!it.isIntegrateCrmBonus) {
                                                onCheckoutFinished(it)
                                            }
                                        }
                                    }
                                }

                                // The V2 promotion hook gets the whole CheckoutModel rather than a
                                // promotion list, so the subclass can resubmit it.
                                CheckoutModel.ResultCode.PROMOTION -> {
                                    onOverlappingPromotions(SystemVersion.V2, checkoutModel = checkoutModel)
                                    paymentModel = null
                                }

                                // The subclass decides how gifts are presented and whether to
                                // resubmit the model.
                                CheckoutModel.ResultCode.GIFTS -> {
                                    onGiftsAvailable(checkoutModel)
                                    paymentModel = null
                                }

                                CheckoutModel.ResultCode.CASHBACK -> {
                                    // A null rawDataResult returns from onResponse entirely,
                                    // skipping the dialog and the CRM check below.
                                    val cashback = gson.fromJson(
                                        checkoutModel.rawDataResult ?: return,
                                        Cashback::class.java
                                    )

                                    // The dialog's two answers both write the edited cashback back
                                    // into rawDataResult as JSON and resend the server's own
                                    // CheckoutModel through attemptToStartPaymentV2, so the next
                                    // response is dispatched by this same switch.
                                    CashbackDialog(
                                        this@BaseCheckoutActivity,
                                        object : CashbackDialog.OnOptionSelected {
                                            // The code the user types is stored on the cashback
                                            // object before it is serialized back into the model.
                                            override fun onActivationCodeInformed(code: String) {
                                                cashback.activationCode = code
                                                checkoutModel.rawDataResult = gson.toJson(cashback)
                                                attemptToStartPaymentV2(checkoutModel)
                                            }

                                            // Cancelling still resubmits the checkout, with
                                            // cancelPromotion set so the next response can proceed
                                            // without the cashback.
                                            override fun onActivationCodeCanceled() {
                                                cashback.cancelPromotion = true
                                                checkoutModel.rawDataResult = gson.toJson(cashback)
                                                attemptToStartPaymentV2(checkoutModel)
                                            }
                                        }
                                    ).show()
                                }

                                else -> {}
                            }

                            // Non-null only after a SUCCESS, so this is where a payment flagged
                            // for CRM bonus integration starts the bonus flow. A missing guid or
                            // id in requestPinCRM throws inside this try and ends in onError.
                            paymentModel?.let {
                                if (it.isIntegrateCrmBonus) {
                                    requestPinCRM(checkoutModel)
                                }
                            }
                        } catch (ex: Exception) {
                            // Catches any failure in parsing or dispatch, including Gson errors
                            // from malformed rawDataResult.
                            crashlytics.recordException(ex)
                            onError(ex.message)
                        }
                    } ?: run {
                        onError(null)
                    }
                } else {
                    dismissLoadingDialog()
                    // Known 400 bodies are matched by substring against the server's Portuguese
                    // text and mapped to localized warnings; any other 400 gives onError(null).
                    if (response.code() == 400) {
                        // A missing error body becomes an empty string, which matches none of the
                        // cases below and falls to onError(null).
                        val errorBody = response.errorBody()?.string() ?: ""
                        when {
                            // Matching stops at the first case that fits, so the order only
                            // matters if a body contains more than one of these texts.
                            errorBody.contains("Defina uma serie padrão para o Modelo 65.") -> {
                                onError(
                                    getString(R.string.warning_set_standard_series_model_65)
                                )
                            }
                            errorBody.contains("Nenhum certificado digital vigente encontrado.") -> {
                                onError(
                                    getString(R.string.warning_no_certificate_found)
                                )
                            }
                            // This case's text includes a trailing space, so the body must contain
                            // that space right after "produto" to match.
                            errorBody.contains("Não foi informado um NCM válido no cadastro do produto ") -> {
                                onError(
                                    getString(R.string.warning_invalid_ncm)
                                )
                            }
                            else -> {
                                onError(null)
                            }
                        }
                    }
                }
            }

            // The dialog is closed here because no response will arrive to close it.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                crashlytics.recordException(t)
                dismissLoadingDialog()
                onError(t.message)
            }
        }
        // A fresh service is built from the authenticated client on each attempt.
        getCheckoutApi().checkout(requestBody).enqueue(paymentCallback)
    }

    /**
     * Same dispatch as the Lio variant, but the loading dialog is also closed when parsing throws
     * or the body is null.
     */
    protected fun attemptToStartPaymentV2PagSeguro(requestBody: CheckoutModel) {
        showLoadingDialog()
        val paymentCallback = object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                // On success the dialog stays open through the dispatch; the CRM PIN request
                // reopens and later closes it.
                if (response.isSuccessful) {
                    response.body()?.let {
                        try {
                            val gson = Gson()
                            val checkoutModel: CheckoutModel =
                                gson.fromJson(it.string(), object : TypeToken<CheckoutModel>() {}.type)

                            paymentModel = null

                            when (checkoutModel.resultCode) {
                                CheckoutModel.ResultCode.SUCCESS -> {
                                    checkoutModel.rawDataResult?.let {
                                        paymentModel =
                                            gson.fromJson(it, PaymentModel::class.java)

                                        paymentModel?.let {
                                            if (!it.isIntegrateCrmBonus) {
                                                onCheckoutFinished(it)
                                            }
                                        }
                                    }
                                }

                                CheckoutModel.ResultCode.PROMOTION -> {
                                    onOverlappingPromotions(SystemVersion.V2, checkoutModel = checkoutModel)
                                    paymentModel = null
                                }

                                CheckoutModel.ResultCode.GIFTS -> {
                                    onGiftsAvailable(checkoutModel)
                                    paymentModel = null
                                }

                                CheckoutModel.ResultCode.CASHBACK -> {
                                    val cashback = gson.fromJson(
                                        checkoutModel.rawDataResult ?: return,
                                        Cashback::class.java
                                    )

                                    CashbackDialog(
                                        this@BaseCheckoutActivity,
                                        object : CashbackDialog.OnOptionSelected {
                                            override fun onActivationCodeInformed(code: String) {
                                                cashback.activationCode = code
                                                checkoutModel.rawDataResult = gson.toJson(cashback)
                                                attemptToStartPaymentV2(checkoutModel)
                                            }

                                            override fun onActivationCodeCanceled() {
                                                cashback.cancelPromotion = true
                                                checkoutModel.rawDataResult = gson.toJson(cashback)
                                                attemptToStartPaymentV2(checkoutModel)
                                            }
                                        }
                                    ).show()
                                }

                                else -> {}
                            }

                            paymentModel?.let {
                                if (it.isIntegrateCrmBonus) {
                                    requestPinCRM(checkoutModel)
                                }
                            }
                        } catch (ex: Exception) {
                            crashlytics.recordException(ex)
                            // Closing before onError keeps the dialog from sitting over the error.
                            dismissLoadingDialog()
                            onError(ex.message)
                        }
                    } ?: run {
                        // A successful response with no body is reported without a message.
                        dismissLoadingDialog()
                        onError(null)
                    }
                } else {
                    dismissLoadingDialog()
                    if (response.code() == 400) {
                        val errorBody = response.errorBody()?.string() ?: ""
                        when {
                            errorBody.contains("Defina uma serie padrão para o Modelo 65.") -> {
                                onError(
                                    getString(R.string.warning_set_standard_series_model_65)
                                )
                            }
                            errorBody.contains("Nenhum certificado digital vigente encontrado.") -> {
                                onError(
                                    getString(R.string.warning_no_certificate_found)
                                )
                            }
                            errorBody.contains("Não foi informado um NCM válido no cadastro do produto ") -> {
                                onError(
                                    getString(R.string.warning_invalid_ncm)
                                )
                            }
                            else -> {
                                onError(null)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                crashlytics.recordException(t)
                dismissLoadingDialog()
                onError(t.message)
            }
        }
        getCheckoutApi().checkout(requestBody).enqueue(paymentCallback)
    }

    /**
     * Same flow as the PagSeguro variant, closing the dialog on parse errors and null bodies as
     * well.
     */
    protected fun attemptToStartPaymentV2Alvonia(requestBody: CheckoutModel) {
        showLoadingDialog()
        val paymentCallback = object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        try {
                            val gson = Gson()
                            val checkoutModel: CheckoutModel =
                                gson.fromJson(it.string(), object : TypeToken<CheckoutModel>(){}.type)

                            paymentModel = null

                            when (checkoutModel.resultCode) {
                                CheckoutModel.ResultCode.SUCCESS -> {
                                    checkoutModel.rawDataResult?.let {
                                        paymentModel =
                                            gson.fromJson(it, PaymentModel::class.java)

                                        paymentModel?.let {
                                            if (!it.isIntegrateCrmBonus) {
                                                onCheckoutFinished(it)
                                            }
                                        }
                                    }
                                }

                                CheckoutModel.ResultCode.PROMOTION -> {
                                    onOverlappingPromotions(SystemVersion.V2, checkoutModel = checkoutModel)
                                    paymentModel = null
                                }

                                CheckoutModel.ResultCode.GIFTS -> {
                                    onGiftsAvailable(checkoutModel)
                                    paymentModel = null
                                }

                                CheckoutModel.ResultCode.CASHBACK -> {
                                    val cashback = gson.fromJson(
                                        checkoutModel.rawDataResult ?: return,
                                        Cashback::class.java
                                    )

                                    CashbackDialog(
                                        this@BaseCheckoutActivity,
                                        object : CashbackDialog.OnOptionSelected {
                                            override fun onActivationCodeInformed(code: String) {
                                                cashback.activationCode = code
                                                checkoutModel.rawDataResult = gson.toJson(cashback)
                                                attemptToStartPaymentV2(checkoutModel)
                                            }

                                            override fun onActivationCodeCanceled() {
                                                cashback.cancelPromotion = true
                                                checkoutModel.rawDataResult = gson.toJson(cashback)
                                                attemptToStartPaymentV2(checkoutModel)
                                            }
                                        }
                                    ).show()
                                }

                                else -> {}
                            }

                            paymentModel?.let {
                                if (it.isIntegrateCrmBonus) {
                                    requestPinCRM(checkoutModel)
                                }
                            }
                        } catch (ex: Exception) {
                            crashlytics.recordException(ex)
                            dismissLoadingDialog()
                            onError(ex.message)
                        }
                    } ?: run {
                        dismissLoadingDialog()
                        onError(null)
                    }
                } else {
                    dismissLoadingDialog()
                    if (response.code() == 400) {
                        val errorBody = response.errorBody()?.string() ?: ""
                        when {
                            errorBody.contains("Defina uma serie padrão para o Modelo 65.") -> {
                                onError(
                                    getString(R.string.warning_set_standard_series_model_65)
                                )
                            }
                            errorBody.contains("Nenhum certificado digital vigente encontrado.") -> {
                                onError(
                                    getString(R.string.warning_no_certificate_found)
                                )
                            }
                            errorBody.contains("Não foi informado um NCM válido no cadastro do produto ") -> {
                                onError(
                                    getString(R.string.warning_invalid_ncm)
                                )
                            }
                            else -> {
                                onError(null)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                crashlytics.recordException(t)
                dismissLoadingDialog()
                onError(t.message)
            }
        }
        getCheckoutApi().checkout(requestBody).enqueue(paymentCallback)
    }

    /**
     * Chooses the bonus backend by substring tests on the literal "playStore": it contains neither
     * "cielo" nor "pag", so the final branch runs and requestPinCRMLio is called.
     */
    private fun requestPinCRM(checkoutModel: CheckoutModel) {
        if ("playStore".contains("cielo")) {
            requestPinCRMLio(checkoutModel)
        } else if ("playStore".contains("pag")) {
            requestPinCRMPagSeguro(checkoutModel)
        } else {
            requestPinCRMLio(checkoutModel)
        }
    }

    /**
     * Called only after a V2 SUCCESS flagged for CRM bonus, when paymentModel is already set; that
     * model travels to the bonus screen as an extra.
     */
    private fun requestPinCRMLio(checkoutModel: CheckoutModel) {
        showLoadingDialog()

        // The !! operators throw if the server's CheckoutModel lacks guid or id; since this runs
        // inside the V2 response's try block, the exception is recorded and shown through onError.
        val request = CrmBonusStartRequest(
            checkoutModel.guid!!,
            checkoutModel.id!!,
            null
        )

        // The bonus service is built on the same authenticated Retrofit client as the checkout
        // calls.
        val api = RetrofitClient.getInstanceWithAuth().create(CrmBonusService::class.java)

        api.startCrmBonus(request).enqueue(object : Callback<CrmCheckupResponse> {
            override fun onResponse(
                call: Call<CrmCheckupResponse>,
                response: Response<CrmCheckupResponse>
            ) {
                if (response.isSuccessful) {
                    val intent = Intent(this@BaseCheckoutActivity, CrmBonusActivity::class.java)
                    // paymentModel and checkoutModel must be types the intent accepts as extras;
                    // the bonus screen receives both to complete the payment itself.
                    intent.putExtra("paymentModel", paymentModel)
                    intent.putExtra("checkoutModel", checkoutModel)
                    // A successful response with a null body puts a null crmCheckup extra.
                    intent.putExtra("crmCheckup", response.body()?.toDomain())
                    // The result comes back tagged with REQUEST_CODE_CRM_BONUS, which a subclass
                    // can match when handling activity results.
                    startActivityForResult(intent, REQUEST_CODE_CRM_BONUS)
                } else {
                    // A non-success response closes the dialog and finishes the checkout without
                    // the bonus.
                    dismissLoadingDialog()
                    paymentModel?.let { onCheckoutFinished(it) }
                }
            }

            override fun onFailure(call: Call<CrmCheckupResponse>, t: Throwable) {
                crashlytics.recordException(t)
                dismissLoadingDialog()
                onError(t.message)
            }
        })
    }

    /**
     * Same start request as the Lio flow, sent to a different service, with the customer fields of
     * the response unpacked into separate extras for its bonus screen.
     */
    private fun requestPinCRMPagSeguro(checkoutModel: CheckoutModel) {
        val request = CrmBonusStartRequest(
            checkoutModel.guid!!,
            checkoutModel.id!!,
            null
        )

        // The request is built before the dialog opens, so a missing guid or id throws before any
        // dialog is shown.
        showLoadingDialog()

        val api = RetrofitClient.getInstanceWithAuth().create(BonusCRMRequests::class.java)

        api.startBonusCRM(request).enqueue(object : Callback<CheckupRequestDTOResponse> {
            override fun onResponse(
                call: Call<CheckupRequestDTOResponse>,
                response: Response<CheckupRequestDTOResponse>
            ) {
                if (response.isSuccessful) {
                    dismissLoadingDialog()

                    // Each field is read from response.body() separately, so a null body leaves
                    // all of them null.
                    val incomingIntent = Intent(this@BaseCheckoutActivity, BonusCRMView::class.java)
                    incomingIntent.putExtra("customerId", response.body()?.customerId)
                    incomingIntent.putExtra("lojaId", response.body()?.lojaId)
                    incomingIntent.putExtra("dddCliente", response.body()?.dddCliente)
                    incomingIntent.putExtra("celularCliente", response.body()?.celularCliente)
                    incomingIntent.putExtra("paymentModel", paymentModel)
                    // The whole response object is also passed, alongside the individual fields
                    // above.
                    incomingIntent.putExtra("checkupModel", response.body())
                    incomingIntent.putExtra("checkoutModel", checkoutModel)

                    startActivityForResult(incomingIntent, REQUEST_CODE_CRM_BONUS)
                } else {
                    dismissLoadingDialog()
                    paymentModel?.let { onCheckoutFinished(it) }
                }
            }

            override fun onFailure(call: Call<CheckupRequestDTOResponse>, t: Throwable) {
                crashlytics.recordException(t)
                dismissLoadingDialog()
                onError(t.message)
            }
        })
    }

    /**
     * Creates a new CheckoutRequests service from the authenticated client on every call rather
     * than caching one.
     */
    private fun getCheckoutApi(): CheckoutRequests {
        return RetrofitClient.getInstanceWithAuth().create(
            CheckoutRequests::class.java
        )
    }

    /**
     * Receives the final PaymentModel: directly when no promotion, gift or CRM step remains, or
     * after a rejected CRM bonus start.
     */
    abstract fun onCheckoutFinished(paymentModel: PaymentModel)

    /**
     * V1 passes the list of overlapping promotions and leaves checkoutModel null; V2 passes the
     * CheckoutModel and leaves the list null, so implementations must check which one is set.
     */
    abstract fun onOverlappingPromotions(
        systemVersion: SystemVersion,
        overlappingPromotions: ArrayList<PromotionModel>? = null,
        checkoutModel: CheckoutModel? = null
    )

    /**
     * Called for a V2 GIFTS result with the full CheckoutModel the server returned.
     */
    abstract fun onGiftsAvailable(checkoutModel: CheckoutModel)

    companion object {
        // Shared by both CRM bonus screens, so a result with this code can come from either PIN
        // flow.
        const val REQUEST_CODE_CRM_BONUS = 4
    }
}
