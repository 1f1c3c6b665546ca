/*
 * Lists kit variations in a RecyclerView, one adapter_product row for each, and reports the tapped
 * row back through a listener. The adapter holds the list it was given and binds rows by position.
 * update replaces that list's contents in place and redraws every row.
 */
package br.com.lanlezo.checkout_movel.ui.addItem.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.PreSaleItemParams
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils

/**
 * update clears and refills this list rather than replacing it, so the list object passed in by
 * the caller changes too.
 */
class KitVariationAdapter(
    private val kitVariations: MutableList<PreSaleItemParams.Kit.Variation>,
    private val listener: OnKitVariationSelectedListener
) :
    RecyclerView.Adapter<KitVariationAdapter.KitVariationHolder>() {

    inner class KitVariationHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val adpProductLnrContainer: LinearLayout =
            itemView.findViewById(R.id.adp_product_lnr_container)
        private val adpProductTxtBarCode: TextView =
            itemView.findViewById(R.id.adp_product_txt_bar_code)
        private val adpProductTxtSize: TextView =
            itemView.findViewById(R.id.adp_product_txt_size)
        private val adpProductTxtStock: TextView =
            itemView.findViewById(R.id.adp_product_txt_stock)
        private val adpProductTxtValue: TextView =
            itemView.findViewById(R.id.adp_product_txt_value)
        private val adpProductTxtDesc: TextView =
            itemView.findViewById(R.id.adp_product_txt_desc)

        /**
         * Runs on every bind, so the click listener is set again each time and a recycled row
         * always reports the variation it now shows.
         */
        fun bind(kitVariation: PreSaleItemParams.Kit.Variation) {
            //Check if application is running on tablets or mobiles
            if (itemView.context.resources.getBoolean(R.bool.isTablet))
                adpProductLnrContainer.setBackgroundResource(R.drawable.bg_item_tablet)
            //on mobiles the container uses the light background color
            else
                adpProductLnrContainer.setBackgroundResource(R.color.colorBackgroundLight)

            adpProductLnrContainer.setOnClickListener {
                listener.onKitVariationSelected(kitVariation)
            }
            adpProductTxtBarCode.text = kitVariation.barCode
            adpProductTxtSize.text = kitVariation.size
            // The stock quantity is converted to a string because the text property takes a
            // CharSequence.
            adpProductTxtStock.text = kitVariation.stockQtt.toString()
            // Currency formatting is left to CurrencyUtils, using the row's context.
            adpProductTxtValue.text =
                CurrencyUtils.getValueWithCurrency(itemView.context, kitVariation.valueAsBigDecimal)
            adpProductTxtDesc.text = kitVariation.description
        }
    }

    //Callback
    interface OnKitVariationSelectedListener {
        fun onKitVariationSelected(kitVariation: PreSaleItemParams.Kit.Variation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KitVariationHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_product, parent ,false)
        return KitVariationHolder(view)
    }

    override fun onBindViewHolder(holder: KitVariationHolder, position: Int) {
        holder.bind(kitVariations[position])
    }

    override fun getItemCount(): Int  = kitVariations.size

    /**
     * Clearing and then adding keeps the same list instance that onBindViewHolder and getItemCount
     * read. notifyDataSetChanged rebinds every row, with no per-item change animations.
     */
    fun update(kitVariations: List<PreSaleItemParams.Kit.Variation>) {
        this.kitVariations.clear()
        this.kitVariations.addAll(kitVariations)
        notifyDataSetChanged()
    }
}
