/*
 * Provides the shared flow for screens that add an item to a pre-sale or a shelf pre-sale. It
 * reads the sale context from the launching intent, sends the item to the server asynchronously,
 * and closes the screen with RESULT_OK when the server accepts it. Each send shows a loading
 * dialog and dismisses it in both callbacks. HTTP errors and network failures from every send go
 * to the same optional listener. For plain pre-sale items the response picks the next step:
 * warning type 3 goes to the subclass, a message opens a dialog that can resend the item, and
 * otherwise the screen finishes.
 */
package br.com.lanlezo.checkout_movel.ui.addItem

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.requests.AddPreSaleItemRequest
import br.com.lanlezo.checkout_movel.core.requests.PrateleiraRequests
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams
import br.com.lanlezo.checkout_movel.data.models.Product
import br.com.lanlezo.checkout_movel.data.models.prateleira.ItemPratelira
import br.com.lanlezo.checkout_movel.data.models.prateleira.PreSalePrateleira
import br.com.lanlezo.checkout_movel.ui.base.BaseActivity
import br.com.lanlezo.checkout_movel.ui.dialogs.AuthorizationDialog
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils
import br.com.lanlezo.checkout_movel.utils.LogHelper

import java.math.BigDecimal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseAddItemActivity : BaseActivity(){

    /**
     * Sale context filled by handleExtras; each value stays 0 when its extra, or the whole extras
     * bundle, is missing.
     */
    protected var numSeq = 0
    protected var sellerCode = 0
    /**
     * Starts as the value from the extras; createPrateleiraPrevenda overwrites it with the
     * server's number, and finishSelection returns it to the caller.
     */
    protected var numSeqPrateleira = 0
    protected var clientCode = 0
    /**
     * Stays an empty list unless the caller passed the itensPratelira extra.
     */
    protected var itensPratelira: List<ItemPratelira> = ArrayList()
    /**
     * Called on network failure by every send in this class, and passed to handleRequestFailure
     * for unsuccessful HTTP responses; when null, onFailure only logs.
     */
    protected var attemptToSendItemRequestErrorListener: BaseActivity.OnRequestFailureListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs inside super.onCreate, so a subclass's fields are already filled when its own
        // onCreate continues after that call.
        handleExtras()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the kit screen is handled; a cancelled kit selection
        // leaves this screen open.
        when (requestCode) {
            REQUEST_CODE_SELECT_KIT -> {
                if (resultCode == Activity.RESULT_OK) {
                    finishSelection()
                }
            }
        }
    }

    private fun handleExtras() {
        this.intent?.extras?.let {
            numSeq = it.getInt("numSeq", 0)
            sellerCode = it.getInt("sellerCode", 0)
            numSeqPrateleira = it.getInt("numSeqPrateleira", 0)
            clientCode = it.getInt("clientCode", 0)

            // The list arrives as a Serializable and is cast back; when the extra is absent, the
            // empty default is kept.
            it.getSerializable("itensPratelira")?.let { serializableItens ->
                itensPratelira = serializableItens as MutableList<ItemPratelira>
            }
        }
    }

    /**
     * Builds a new pre-sale item request and sends it at once. The sold price comes from
     * CurrencyUtils applying disc to the product price. Amounts go as plain strings, because
     * toPlainString avoids exponent form: a BigDecimal written 1E+1 is sent as 10. numSeqItem and
     * authorizingUserCode start at 0.
     */
    protected fun createItemParams(qtt: Int, disc: BigDecimal, product: Product, sellerCode: Int, numSeq: Int) {
        val soldPrice = CurrencyUtils.calculatePriceWithDiscount(product.price, disc)

        val params = PreSaleItemParams()
        params.apply {
            barCode = product.barCode
            numSeqItem = 0
            // Inside apply, the method parameter shadows the params property of the same name, so
            // this. is needed to assign the parameter into the request.
            this.sellerCode = sellerCode
            this.qtt = qtt
            setDisc(disc.toPlainString())
            setSoldPrice(soldPrice.toPlainString())
            setFullPrice(product.price.toPlainString())
            numSeqPreSale = numSeq
            authorizingUserCode = 0
        }

        attemptToSendItem(params, product.desc)
    }

    /**
     * Saves a shelf pre-sale and, on success, stores the returned sequence number before
     * finishing, so the caller receives the new number. A successful response with an empty body
     * is treated as an error through onError(null).
     */
    protected fun createPrateleiraPrevenda(prateleira: PreSalePrateleira) {
        showLoadingDialog()

        RetrofitClient.getInstanceWithAuth().create(PrateleiraRequests::class.java)
            .savePresale(prateleira).enqueue(object : Callback<Int> {
                override fun onResponse(call: Call<Int>, response: Response<Int>) {
                    dismissLoadingDialog()

                    if (response.isSuccessful) {
                        response.body()?.let {
                            numSeqPrateleira = it
                            finishSelection()
                        } ?: onError(null)
                    } else {
                        handleRequestFailure(response, attemptToSendItemRequestErrorListener)
                    }
                }

                override fun onFailure(call: Call<Int>, t: Throwable) {
                    dismissLoadingDialog()
                    attemptToSendItemRequestErrorListener?.onRequestFailure()
                    LogHelper.logEvent(t.message)
                }

            })
    }

    /**
     * Adds one shelf item. The echoed item in the body is not read; only whether a body is present
     * decides between finishing and onError(null).
     */
    protected fun attemptToSendItemPrateleira(itemPratelira: ItemPratelira) {
        showLoadingDialog()

        RetrofitClient.getInstanceWithAuth().create(PrateleiraRequests::class.java)
            .addItem(itemPratelira).enqueue(object : Callback<ItemPratelira> {
                override fun onResponse(call: Call<ItemPratelira>, response: Response<ItemPratelira>) {
                    dismissLoadingDialog()

                    if (response.isSuccessful) {
                        response.body()?.let {
                            finishSelection()
                        } ?: onError(null)
                    } else {
                        handleRequestFailure(response, attemptToSendItemRequestErrorListener)
                    }
                }

                override fun onFailure(call: Call<ItemPratelira>, t: Throwable) {
                    dismissLoadingDialog()
                    attemptToSendItemRequestErrorListener?.onRequestFailure()
                    LogHelper.logEvent(t.message)
                }

            })
    }

    /**
     * Sends a pre-sale item and branches on reqReturn. warningType 3 is checked first and wins
     * even when a message is also present. Otherwise a non-null message means the item was
     * rejected and goes to onAuthorizationDenied. No message means the item was accepted.
     * productDesc is passed along only so dialogs and resends keep the item's description.
     */
    protected fun attemptToSendItem(params: PreSaleItemParams, productDesc: String) {
        showLoadingDialog()

        RetrofitClient.getInstanceWithAuth().create(AddPreSaleItemRequest::class.java)
            .addPreSaleItem(params).enqueue(object : Callback<PreSaleItemParams> {
                override fun onResponse(
                    call: Call<PreSaleItemParams>,
                    response: Response<PreSaleItemParams>
                ) {
                    dismissLoadingDialog()

                    if (response.isSuccessful) {
                        response.body()?.let {
                            if (it.reqReturn.warningType == 3) {
                                onWarningType3(it)
                            } else if (it.reqReturn.message != null) {
                                onAuthorizationDenied(it, productDesc)
                            } else {
                                finishSelection()
                            }
                        } ?: onError(null)
                    } else {
                        handleRequestFailure(response, attemptToSendItemRequestErrorListener)
                    }
                }

                override fun onFailure(call: Call<PreSaleItemParams>, t: Throwable) {
                    dismissLoadingDialog()
                    attemptToSendItemRequestErrorListener?.onRequestFailure()
                    LogHelper.logEvent(t.message)
                }

            })
    }

    /**
     * Called when the server answers with warningType 3; the screen stays open, so the subclass
     * decides what the user sees next.
     */
    protected abstract fun onWarningType3(params: PreSaleItemParams)

    /**
     * Returns RESULT_OK with numSeqPrateleira in the result intent, then closes the screen.
     */
    protected fun finishSelection() {
        setResult(Activity.RESULT_OK)
        val resultIntent = Intent()
        resultIntent.putExtra("numSeqPrateleira", numSeqPrateleira)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Handles a rejected item by errorType. Type 0 offers a sell-without-stock confirmation when
     * the server allows it, and otherwise shows the error. Type 1 asks for authorization. Any
     * other errorType shows nothing and leaves the screen as it is.
     */
    private fun onAuthorizationDenied(params: PreSaleItemParams, productDesc: String) {
        val errorMessage = params.reqReturn.message ?: getString(R.string.error_request)

        when (params.reqReturn.errorType) {
            0 -> {
                if (params.reqReturn.sellsWithoutStock) {
                    showSellWithoutStockDialog(errorMessage, params, productDesc)
                } else {
                    onError(errorMessage)
                }
            }
            1 -> {
                AlertDialog.Builder(this, R.style.DialogTheme)
                    .setTitle(R.string.label_attention)
                    .setMessage(errorMessage)
                    .setNegativeButton(R.string.label_cancel) { di, _ -> di.dismiss() }
                    .setPositiveButton(R.string.label_authorize) { di, _ ->
                        di.dismiss()

                        // The dialog receives the rejected params and description and calls back
                        // with the ones to resend. The resend goes through attemptToSendItem
                        // again, so the whole response check repeats.
                        val authDialog = AuthorizationDialog(this, productDesc, params) { newParams, newProductDesc ->
                            // Clear the previous message before resending the item
                            newParams.reqReturn.message = null
                            attemptToSendItem(newParams, newProductDesc)
                        }
                        authDialog.show()
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Asks the user to confirm a sale without stock. On confirm, the same params object is resent,
     * so the server's answer is checked again from the top. Cancel only closes the dialog, and the
     * screen stays open.
     */
    private fun showSellWithoutStockDialog(errorMessage: String, params: PreSaleItemParams, productDesc: String) {
        AlertDialog.Builder(this, R.style.DialogTheme)
            .setTitle(R.string.label_attention)
            .setMessage(errorMessage)
            .setNegativeButton(R.string.label_cancel) { di, _ -> di.dismiss() }
            .setPositiveButton(R.string.label_confirm) { di, _ ->
                di.dismiss()
                // Clear the previous message before resending the item
                params.reqReturn.message = null
                attemptToSendItem(params, productDesc)
            }
            .create()
            .show()
    }
}
