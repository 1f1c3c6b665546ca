/*
 * Shows SiTef receipts one at a time and prints each one on request. onCreate flattens the Receipt
 * arguments into a queue of strings, and onViewCreated shows the first entry. Each print-button
 * click prints the text currently shown, through printStringReceipt from the base class, and then
 * moves to the next entry. When the queue runs out, the text view is cleared and an event is
 * logged.
 */
package br.com.lanlezo.checkout_movel.ui.print.alvonia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.lanlezo.checkout_movel.data.models.Receipt
import br.com.lanlezo.checkout_movel.databinding.FragmentSitefReceiptBinding
import br.com.lanlezo.checkout_movel.utils.LogHelper

class SiTefReceiptFragment : SiTefPrinterFragment() {

    companion object {
        private const val EXTRA_RECEIPTS = "EXTRA_RECEIPTS"

        fun newInstance(receipts: ArrayList<Receipt>) = SiTefReceiptFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(EXTRA_RECEIPTS, receipts)
            }
        }
    }

    private lateinit var binding: FragmentSitefReceiptBinding
    /**
     * Falls back to an empty list when there are no arguments or the stored value is not an
     * ArrayList; the cast itself is unchecked.
     */
    private val receipts: ArrayList<Receipt> by lazy {
        (arguments?.get(EXTRA_RECEIPTS) as? ArrayList<Receipt>) ?: arrayListOf()
    }
    /**
     * Per receipt, the store copy comes before the client copy, and null copies are skipped, so
     * two receipts with both copies queue as store1, client1, store2, client2.
     */
    private val receiptsToBePrinted = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assemble the receipts and add them to the list of receipts to be printed
        receipts.forEach { receipt ->
            receiptsToBePrinted.apply {
                receipt.store?.let(::add)
                receipt.client?.let(::add)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSitefReceiptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUI()

        loadReceipt()
    }

    private fun setUI() {
        binding.apply {
            cbPrint.setOnClickListener {
                // printStringReceipt returns at once on empty text, so a click after the last
                // receipt prints nothing, but loadReceipt still runs and logs the event again.
                printStringReceipt(tvReceipt.text.toString())
                loadReceipt()
            }
        }
    }

    /**
     * Takes entries off the queue for good, so each string is shown, and can be printed, from one
     * load only.
     */
    private fun loadReceipt() {
        // Get the first receipt to be printed
        val receipt = receiptsToBePrinted.removeFirstOrNull()

        // If there is a receipt left, show it
        receipt?.let{
            // Set the receipt text on the TextView
            binding.tvReceipt.text = it
        } ?: run {
            binding.tvReceipt.text = ""
            LogHelper.logEvent("Receipts printed")
        }
    }
}
