/*
 * Shows the sale-receipt print step. The print button asks the activity-scoped view model to print
 * with the sale-receipt strategy. The next button swaps in the exchange-receipt screen and puts it
 * on the back stack. The next button is hidden once the shared pre-sale item stream emits null or
 * an empty list.
 */
package br.com.lanlezo.checkout_movel.ui.print.lio.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.databinding.FragmentPrintSaleReceiptBinding
import br.com.lanlezo.checkout_movel.ui.print.lio.PrintStrategy
import br.com.lanlezo.checkout_movel.ui.print.lio.viewModel.PrintReceiptViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PrintSaleReceiptFragment : Fragment() {

    lateinit var binding: FragmentPrintSaleReceiptBinding
    /**
     * Scoped to the host activity through Koin, so other fragments in the same activity share this
     * view model's state.
     */
    private val viewModel: PrintReceiptViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrintSaleReceiptBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()

        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed and restarts for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.preSaleItems.collect {
                // This only hides the button; a later non-empty emission does not make it visible
                // again.
                if (it.isNullOrEmpty()) {
                    binding.buttonNextPrintReceipt.visibility = View.GONE
                }
            }
        }
    }

    private fun initListeners() {
        binding.buttonPrintPrintReceipt.setOnClickListener {
            viewModel.printReceipt(PrintStrategy.SALE_RECEIPT)
        }

        binding.buttonNextPrintReceipt.setOnClickListener {
            parentFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_container_print_receipt, PrintExchangeReceiptFragment())
                // Adding to the back stack lets Back return to this sale-receipt screen.
                addToBackStack(null)
            }.commit()
        }
    }


}
