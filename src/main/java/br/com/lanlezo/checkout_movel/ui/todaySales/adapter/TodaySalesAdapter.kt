/*
 * Shows a list of sales in a RecyclerView, each row a swipe layout that reveals cancel and print
 * buttons. The adapter owns a mutable list that update replaces wholesale, and each bind fills the
 * row's text fields and wires the buttons to the two callbacks given at construction. Cancelling
 * first opens a confirmation dialog and hands the sale on from there. After each bind, the swipe
 * library's item manager is given the row so it can track which rows are open.
 */
package br.com.lanlezo.checkout_movel.ui.todaySales.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.data.models.TodaySale
import br.com.lanlezo.checkout_movel.ui.dialogs.ConfirmCancellationDialog
import br.com.lanlezo.checkout_movel.utils.CurrencyUtils
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import java.math.BigDecimal
import java.util.ArrayList

/**
 * The default list is a fresh ArrayList; a list passed in is held as is, then cleared and refilled
 * by update.
 */
class TodaySalesAdapter(
    private val sales: MutableList<TodaySale> = ArrayList(),
    private val onCancellationSelected: (TodaySale) -> Unit,
    private val onPrintSelected: (TodaySale) -> Unit

) : RecyclerSwipeAdapter<TodaySalesAdapter.TodaySaleVH>() {

    inner class TodaySaleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(sale: TodaySale) {
            val swipeLayout = itemView.findViewById<SwipeLayout>(R.id.sl_today_sales)
            val btnCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
            val btnPrint = itemView.findViewById<TextView>(R.id.tv_print)

            swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
            // Cancelled sales can't be swiped to reveal the actions
            swipeLayout.isSwipeEnabled = !(sale.flgStatus.equals("CANCELADO"))


            // Listeners are set again on every bind, so a recycled row acts on the sale it
            // currently shows.
            btnCancel.setOnClickListener {
                // The cancellation callback goes to the dialog instead of being called here.
                ConfirmCancellationDialog(itemView.context) {
                    onCancellationSelected(sale)
                }.show()
            }
            btnPrint.setOnClickListener {
                onPrintSelected(sale)
            }

            itemView.findViewById<TextView>(R.id.tv_number).text = sale.numNf.toString()
            itemView.findViewById<TextView>(R.id.tv_serial).text = sale.numSerialNf
            itemView.findViewById<TextView>(R.id.tv_receiver).text = sale.name
            itemView.findViewById<TextView>(R.id.tv_status).text = sale.flgStatus
            itemView.findViewById<TextView>(R.id.tv_date).text = sale.mergeDateAndTime()

            itemView.findViewById<TextView>(R.id.tv_value).text = CurrencyUtils.getValueWithCurrency(
                itemView.context,
                BigDecimal.valueOf(sale.valTotalProduct ?: 0.0)
            )
        }


    }

    override fun getSwipeLayoutResourceId(position: Int): Int = R.id.sl_today_sales

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodaySaleVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_today_sale, parent, false)
        return TodaySaleVH(view)
    }

    override fun onBindViewHolder(holder: TodaySaleVH, position: Int) {
        holder.bind(sales[position])
        mItemManger.bindView(holder.itemView, position)
    }

    override fun getItemCount(): Int = sales.size

    /**
     * The argument must be a different list from the held one, since clear runs before addAll.
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun update(sales: List<TodaySale>) {
        this.sales.clear()
        this.sales.addAll(sales)
        notifyDataSetChanged()
    }
}
