/*
 * Feeds a fixed list of pre-sale items into a RecyclerView, with one exchange-receipt row per item
 * and each row bound to its item. The adapter keeps the list it was given, so quantity changes the
 * rows make to those items can be read back through items.
 */
package br.com.lanlezo.checkout_movel.ui.print.lio.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.lanlezo.checkout_movel.data.models.PreSaleItem
import br.com.lanlezo.checkout_movel.databinding.ItemViewExchangeReceiptBinding

class ExchangeReceiptAdapter(val items: List<PreSaleItem>) :
    RecyclerView.Adapter<ExchangeReceiptViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeReceiptViewHolder {
        // Passing false for attachToRoot leaves it to RecyclerView to attach the row.
        val binding = ItemViewExchangeReceiptBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ExchangeReceiptViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ExchangeReceiptViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
