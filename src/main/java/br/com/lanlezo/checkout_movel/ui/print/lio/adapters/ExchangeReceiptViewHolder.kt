/*
 * Shows one pre-sale item as a row and lets the user choose how many of its units go on the
 * exchange receipt, writing the count straight into the item's qttExchangeCoupon.
 */
package br.com.lanlezo.checkout_movel.ui.print.lio.adapters

import androidx.recyclerview.widget.RecyclerView

import br.com.lanlezo.checkout_movel.data.models.PreSaleItem
import br.com.lanlezo.checkout_movel.databinding.ItemViewExchangeReceiptBinding

class ExchangeReceiptViewHolder(val binding: ItemViewExchangeReceiptBinding):
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set again on every bind, so a recycled row only changes the item it was last
     * bound to; each tap updates the item first, then redraws the count.
     */
    fun bind(preSaleItem: PreSaleItem) {
        binding.tvBarCodeItemViewExchangeReceipt.text = preSaleItem.barCode
        binding.tvNameItemViewExchangeReceipt.text = preSaleItem.desc
        binding.tvQuantityItemViewExchangeReceipt.text = preSaleItem.qttExchangeCoupon.toString()

        binding.ibRemoveItemViewExchangeReceipt.setOnClickListener {
            // Stops at zero: at 0, a tap leaves the count at 0 and only redraws it.
            if (preSaleItem.qttExchangeCoupon > 0) {
                preSaleItem.qttExchangeCoupon -= 1
            }
            binding.tvQuantityItemViewExchangeReceipt.text = preSaleItem.qttExchangeCoupon.toString()
        }

        binding.ibAddItemViewExchangeReceipt.setOnClickListener {
            // Adds up to the quantity bought; further taps leave the count there.
            if (preSaleItem.qttExchangeCoupon < preSaleItem.qtt) {
                preSaleItem.qttExchangeCoupon+=1
            }
            binding.tvQuantityItemViewExchangeReceipt.text = preSaleItem.qttExchangeCoupon.toString()
        }
    }
}
