/*
 * Screen where the user picks quantities for an exchange receipt and sends them to print. The
 * activity-scoped view model supplies items through preSaleItems; each non-null emission builds a
 * new adapter over that list. The print button reads the current adapter's items and keeps only
 * those with a positive exchange count. Cancel goes back to the pre-sale list and finishes the
 * host activity.
 */
package br.com.lanlezo.checkout_movel.ui.print.lio.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import br.com.lanlezo.checkout_movel.databinding.FragmentPrintExchangeReceiptBinding
import br.com.lanlezo.checkout_movel.ui.preSale.PreSalesList
import br.com.lanlezo.checkout_movel.ui.print.lio.PrintStrategy
import br.com.lanlezo.checkout_movel.ui.print.lio.adapters.ExchangeReceiptAdapter
import br.com.lanlezo.checkout_movel.ui.print.lio.viewModel.PrintReceiptViewModel

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PrintExchangeReceiptFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity share these items and print
     * calls.
     */
    val viewModel: PrintReceiptViewModel by activityViewModel()
    lateinit var binding: FragmentPrintExchangeReceiptBinding
    lateinit var adapter: ExchangeReceiptAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrintExchangeReceiptBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()

        lifecycleScope.launch {
            launch {
                viewModel.preSaleItems.collect{
                    // A null emission leaves the list already on screen unchanged.
                    if (it != null) {
                        adapter = ExchangeReceiptAdapter(it)
                        binding.recyclerViewPrintExchange.adapter = adapter
                    }
                }
            }
        }
    }

    private fun initListeners() {
        binding.buttonPrintPrintExchange.setOnClickListener {
            // Rows left at zero are dropped, so only items the user raised above zero are printed.
            val preSaleItems = adapter.items.filter {
                it.qttExchangeCoupon > 0 }
            viewModel.printReceipt(PrintStrategy.EXCHANGE_RECEIPT, preSaleItems)
        }

        binding.buttonCancelPrintExchange.setOnClickListener {
            cancel()
        }
    }

    private fun cancel() {
        val intent = Intent(context, PreSalesList::class.java)
        // With CLEAR_TOP, an existing PreSalesList in the task has the activities above it closed
        // instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        activity?.finish()
    }
}
