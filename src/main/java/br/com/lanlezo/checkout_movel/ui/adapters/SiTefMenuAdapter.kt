/*
 * Shows SiTef menu options in a RecyclerView, one inflated row per option, and reports the tapped
 * option through the optional operation listener. The option list is fixed when the adapter is
 * built, so the row count always follows its size.
 */
package br.com.lanlezo.checkout_movel.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.listeners.SiTefOperationListener
import br.com.lanlezo.checkout_movel.data.models.SiTefMenuOption

class SiTefMenuAdapter(
    private val options: List<SiTefMenuOption> = mutableListOf(),
    private val operationListener: SiTefOperationListener?
) : RecyclerView.Adapter<SiTefMenuAdapter.SiTefMenuOptionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SiTefMenuOptionViewHolder {
        return SiTefMenuOptionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_sitef_menu_option, parent, false)
        )
    }

    override fun onBindViewHolder(holder: SiTefMenuOptionViewHolder, position: Int) {
        holder.bind(options[position])
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class SiTefMenuOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binding only takes effect when the row root is an AppCompatTextView; any other root gets
         * no text or click handling. A tap passes the option's id to operationContinued, and does
         * nothing when no listener was given.
         */
        fun bind(option: SiTefMenuOption) {
            (itemView as? AppCompatTextView)?.apply {
                text = option.description
                setOnClickListener {
                    operationListener?.operationContinued(option.id)
                }
            }
        }
    }
}
