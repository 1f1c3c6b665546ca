/*
 * Lets the user pick exchange-coupon quantities for the items of a sale identified by the key in
 * the fragment arguments, then asks the server for an exchange receipt and prints it. newInstance
 * stores the key and items in a Bundle, and the lazy properties read them back on first use. setUI
 * loads the items into the adapter, and the print button sends only items with a positive quantity
 * to attemptToGetExchangeReceipt. That method shows the loading dialog, sends the request
 * asynchronously, and dismisses the dialog in every callback before it prints or reports an error.
 */
package br.com.lanlezo.checkout_movel.ui.print.alvonia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.requests.ReceiptRequests
import br.com.lanlezo.checkout_movel.core.singletons.RetrofitClient
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem
import br.com.lanlezo.checkout_movel.data.models.exchangeImpressao.ExchangeReceipt
import br.com.lanlezo.checkout_movel.databinding.FragmentSitefExchangeCouponBinding
import br.com.lanlezo.checkout_movel.ui.print.alvonia.adapters.ExchangeCouponsAdapter
import br.com.lanlezo.checkout_movel.utils.impressao.alvonia.ExchangeReceiptPrintStrategyGpos

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SiTefExchangeCouponFragment : SiTefPrinterFragment() {

    private lateinit var binding: FragmentSitefExchangeCouponBinding

    /**
     * Resolved on first access, so arguments must already be set; a missing or non-String value
     * falls back to an empty string.
     */
    private val chNFeCode by lazy { arguments?.get("EXTRA_CHNFECODE") as? String ?: "" }

    /**
     * A missing or differently typed argument yields an empty list, so the adapter simply shows no
     * rows.
     */
    private val preSaleItems by lazy {
        arguments?.get("EXTRA_PRE_SALE_ITEMS") as? ArrayList<PreSaleItem> ?: arrayListOf()
    }

    /**
     * Holds the items together with the quantities the user edits; the print button reads them
     * back from here.
     */
    private val exchangeCouponsAdapter = ExchangeCouponsAdapter()

    /**
     * Queue of base64 images filled by the coupon request and drained from the front by
     * printExchangeCoupon.
     */
    private val exchangeCouponsBase64 = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentSitefExchangeCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
    }

    private fun setUI() {
        binding.rvItems.apply {
            // The adapter gets its data before it is attached to the RecyclerView.
            exchangeCouponsAdapter.update(preSaleItems)
            adapter = exchangeCouponsAdapter
        }

        binding.cbCancel.setOnClickListener {
            act.onBackPressed()
        }

        binding.cbPrint.setOnClickListener {
            // Items left at zero are dropped; with quantities 0, 2 and 1, only the last two items
            // are sent.
            val selectedItems = exchangeCouponsAdapter.items
                .filter { it.qttExchangeCoupon > 0 }

            if (selectedItems.isNotEmpty()) {
                attemptToGetExchangeReceipt(selectedItems)
            } else {
                onError(getString(R.string.warning_exchange_coupon_no_coupon_selected))
            }
        }
    }

    private fun printExchangeCoupon() {
        // Each call prints only the first queued image; once the queue is empty, the same call
        // navigates back instead.
        exchangeCouponsBase64.removeFirstOrNull()?.let {
            printImageReceipt(it)
        } ?: act.onBackPressed()
    }

    @Deprecated("Esse método esta depreciado a partida da versão 2.17.10. Utilize attemptToGetExchangeReceipt.")
    private fun attemptToGetExchangeCoupon(items: List<PreSaleItem>) {
        showLoadingDialog()

        RetrofitClient.getInstanceWithAuth().create(ReceiptRequests::class.java)
            .getExchangeCoupon(chNFeCode, items)
            .enqueue(object : Callback<List<String>> {
                override fun onResponse(
                    call: Call<List<String>>,
                    response: Response<List<String>>
                ) {
                    dismissLoadingDialog()
                    if (response.isSuccessful) {
                        // orEmpty treats a null body like an empty list, so both cases reach the
                        // error branch.
                        if (response.body().orEmpty().isNotEmpty()) {
                            exchangeCouponsBase64.apply {
                                // Clearing first keeps images from an earlier response from being
                                // printed again.
                                clear()
                                response.body()?.let { addAll(it) }
                            }
                            printExchangeCoupon()
                        } else {
                            onError(getString(R.string.error_loading_exchange_coupon))
                        }
                    } else {
                        handleRequestFailure(response)
                    }
                }

                override fun onFailure(call: Call<List<String>>, t: Throwable) {
                    dismissLoadingDialog()
                    onError(t.message)
                }
            })
    }

    private fun attemptToGetExchangeReceipt(items: List<PreSaleItem>) {
        showLoadingDialog()

        RetrofitClient.getInstanceWithAuth().create(ReceiptRequests::class.java)
            .getExchangeReceipt(chNFeCode, items)
            .enqueue(object : Callback<ExchangeReceipt> {
                override fun onResponse(
                    call: Call<ExchangeReceipt>,
                    response: Response<ExchangeReceipt>
                ) {
                    dismissLoadingDialog()
                    if (response.isSuccessful) {
                        val receipt = response.body()
                        // Only an existing but empty detail list is reported here
                        if (receipt?.details?.isEmpty() == true) {
                            onError(getString(R.string.error_loading_exchange_coupon))
                            return
                        }

                        // If the fragment is already detached, context is null and nothing is
                        // printed or reported; the loading dialog has already been dismissed.
                        context?.let {
                            val exchangeReceiptStrategy = ExchangeReceiptPrintStrategyGpos(it)
                            receipt?.let { exchangeReceipt ->
                                exchangeReceiptStrategy.printReceipt(exchangeReceipt)
                            } ?: kotlin.run {
                                onError(getString(R.string.error_loading_exchange_coupon))
                            }
                        }
                    } else {
                        handleRequestFailure(response)
                    }
                }

                override fun onFailure(call: Call<ExchangeReceipt>, t: Throwable) {
                    dismissLoadingDialog()
                    onError(t.message)
                }
            })
    }

    companion object {
        fun newInstance(
            chNFeCode: String,
            preSaleItems: ArrayList<PreSaleItem>
        ): SiTefExchangeCouponFragment {
            return SiTefExchangeCouponFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones the lazy chNFeCode and preSaleItems
                    // properties read.
                    putString("EXTRA_CHNFECODE", chNFeCode)
                    putParcelableArrayList("EXTRA_PRE_SALE_ITEMS", preSaleItems)
                }
            }
        }
    }
}
