/*
 * Shows pre-sale items as rows where the user picks how many exchange coupons each item gets. The
 * adapter keeps one mutable list, which update replaces in place. Each row's plus and minus
 * buttons write the new count straight into that row's PreSaleItem, so whoever holds the same item
 * objects reads the chosen quantities without any callback.
 */
package br.com.lanlezo.checkout_movel.ui.print.alvonia.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.PreSaleItem

/**
 * The constructor list itself serves as the backing store, and update clears and refills it.
 */
class ExchangeCouponsAdapter(val items: MutableList<PreSaleItem> = mutableListOf()): RecyclerView.Adapter<ExchangeCouponsAdapter.ExchangeCouponViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExchangeCouponViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_exchange_coupon, parent, false)
        return ExchangeCouponViewHolder(view)
    }

    override fun onBindViewHolder(holder: ExchangeCouponViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun update(items: List<PreSaleItem>) {
        this.items.clear()
        this.items.addAll(items)
        // A full refresh is signalled, since the whole content may differ.
        notifyDataSetChanged()
    }

    inner class ExchangeCouponViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up and listeners set on every bind, so a recycled row's buttons always
         * act on the item now bound to it.
         */
        fun bind(preSaleItem: PreSaleItem) {
            val tvBarcode = itemView.findViewById<TextView>(R.id.tv_barcode)
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            val tvQtt = itemView.findViewById<TextView>(R.id.tv_qtt)
            val ibRemove = itemView.findViewById<ImageButton>(R.id.ib_remove)
            val ibAdd = itemView.findViewById<ImageButton>(R.id.ib_add)

            tvBarcode.text = preSaleItem.barCode
            tvName.text = preSaleItem.desc
            tvQtt.text = preSaleItem.qttExchangeCoupon.toString()

            ibRemove.setOnClickListener {
                // The count never goes below zero: from 1, one press gives 0, and a further press
                // leaves 0 and just redraws it.
                if (preSaleItem.qttExchangeCoupon > 0)
                    preSaleItem.qttExchangeCoupon = preSaleItem.qttExchangeCoupon!! - 1
                tvQtt.text = preSaleItem.qttExchangeCoupon.toString()
            }

            ibAdd.setOnClickListener {
                // No upper bound is applied here; each press adds one and redraws only this row's
                // text, without notifying the adapter.
                preSaleItem.qttExchangeCoupon = preSaleItem.qttExchangeCoupon!! + 1
                tvQtt.text = preSaleItem.qttExchangeCoupon.toString()
            }
        }

    }

}
