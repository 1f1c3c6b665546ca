/*
 * Shows a list of CrmCampaign items in a RecyclerView, one item_campanha row per campaign with its
 * text, and reports a tapped campaign to the caller through the listener lambda. Holders are
 * reused, so each bind sets both the text and the click handler again for the new position.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusPagSeguro.data.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCampaign

class AdapterCampanhasPagSeguro(
    private val campanhas: List<CrmCampaign>,
    private val listener: (CrmCampaign) -> Unit
) : RecyclerView.Adapter<AdapterCampanhasPagSeguro.ViewHolderCampanha>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCampanha {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_campanha, parent, false)
        return ViewHolderCampanha(view)
    }

    override fun getItemCount(): Int = campanhas.size
    override fun onBindViewHolder(holder: ViewHolderCampanha, position: Int) {
        holder.bind(campanhas[position])
    }

    /**
     * Inner so that bind can reach the adapter's listener; the TextView is looked up once per
     * holder, not on every bind.
     */
    inner class ViewHolderCampanha(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.text_view_campanha)

        fun bind(campanha: CrmCampaign) {
            textView.text = campanha.text
            // The click handler is replaced on each bind, so a recycled row always reports the
            // campaign it currently shows.
            itemView.setOnClickListener {
                listener(campanha)
            }
        }

    }

}
