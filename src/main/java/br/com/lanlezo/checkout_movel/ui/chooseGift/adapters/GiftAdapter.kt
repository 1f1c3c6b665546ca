/*
 * Lists promotion gift items in a RecyclerView and lets the user pick how many of each to take,
 * within stock. The plus and minus buttons change qttSelected directly on the shared model objects
 * and report each actual change to the listener. The host feeds back whether the gift limit was
 * reached through update(Boolean), which rebinds every row so plus buttons are turned off.
 */
package br.com.lanlezo.checkout_movel.ui.chooseGift.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.PromotionItemModel

class GiftAdapter(
    val gifts: MutableList<PromotionItemModel> = mutableListOf(),
    private var hasReachMaxGifts: Boolean = false,
    private val listener: OnGiftQttChangedListener
) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

    inner class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvBarcode: TextView = itemView.findViewById(R.id.tv_barcode)
        private val tvReference: TextView = itemView.findViewById(R.id.tv_reference)
        private val tvStock: TextView = itemView.findViewById(R.id.tv_stock)
        private val tvDescription: TextView = itemView.findViewById(R.id.tv_description)
        private val tvQtt: TextView = itemView.findViewById(R.id.tv_qtt)
        private val btnMinus: ImageButton = itemView.findViewById(R.id.btn_minus)
        private val btnPlus: ImageButton = itemView.findViewById(R.id.btn_plus)

        fun bind(gift: PromotionItemModel) {
            tvBarcode.text = gift.barCode
            tvReference.text = gift.reference
            tvStock.text = gift.qttStock.toString()
            tvDescription.text = gift.description
            tvQtt.text = gift.qttSelected.toString()

            val hasStock = gift.qttStock > 0
            btnMinus.isEnabled = hasStock
            // Minus stays enabled whenever there is stock, even at zero selected, because its
            // handler guards the lower bound; plus is also off once the gift limit is reached.
            btnPlus.isEnabled = hasStock && !hasReachMaxGifts

            btnMinus.setOnClickListener {
                // Keeps qttSelected at zero or above, and fires the listener only on a real
                // change; a click at zero just redraws the same value.
                if (gift.qttSelected > 0) {
                    gift.qttSelected--
                    listener.onQttDecreased()
                }
                tvQtt.text = gift.qttSelected.toString()
            }

            btnPlus.setOnClickListener {
                // Caps qttSelected at qttStock, for example stock 3 and selected 3 leaves it at 3
                // with no callback; the gift limit is not checked here, only through the button's
                // enabled state set at bind.
                if (gift.qttSelected < gift.qttStock) {
                    gift.qttSelected++
                    listener.onQttIncreased()
                }
                tvQtt.text = gift.qttSelected.toString()
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.adapter_gift,
                parent,
                false
            )

        return GiftViewHolder(view)
    }

    override fun getItemCount() = gifts.size

    override fun onBindViewHolder(
        holder: GiftViewHolder,
        position: Int
    ) {
        holder.bind(gifts[position])
    }

    fun update(gifts: List<PromotionItemModel>) {
        // Refills the same list object rather than replacing it, so anyone holding the public
        // gifts reference sees the new contents.
        this.gifts.clear()
        this.gifts.addAll(gifts)
        notifyDataSetChanged()
    }

    fun update(hasReachMaxGifts: Boolean) {
        this.hasReachMaxGifts = hasReachMaxGifts
        notifyDataSetChanged()
    }

    interface OnGiftQttChangedListener {
        fun onQttIncreased()

        fun onQttDecreased()
    }
}
