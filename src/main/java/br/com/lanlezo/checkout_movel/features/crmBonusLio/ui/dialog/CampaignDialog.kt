/*
 * Shows campaigns as rows in a vertical list inside a dialog that back and outside taps do not
 * close. The secondary constructor keeps the listener in a field and the campaigns in the
 * arguments Bundle; onCreateView reads the Bundle back and builds a CampaignAdapter whose row
 * lambda picks the listener, reports the tapped campaign and then dismisses. The listener field
 * does not survive recreation, which is why the lambda falls back to the host activity.
 */
package br.com.lanlezo.checkout_movel.features.crmBonusLio.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.databinding.DialogCampaignsBinding
import br.com.lanlezo.checkout_movel.databinding.ItemCampaignBinding
import br.com.lanlezo.checkout_movel.features.crmBonusLio.domain.entities.CrmCampaign

/**
 * Frameless, non-cancelable dialog listing CRM Bonus campaigns; picking one notifies the listener
 * and closes the dialog. The campaigns are kept in the arguments, so the framework can recreate the
 * dialog; a recreated one notifies its host activity, which is the listener that callers hand in.
 */
class CampaignDialog() : DialogFragment() {

    /**
     * Set only by the secondary constructor; stays null when the framework recreates the dialog
     * through the empty constructor, so clicks then go to the activity.
     */
    private var listener: OnClickCampaignListener? = null

    constructor(campaigns: List<CrmCampaign>, listener: OnClickCampaignListener) : this() {
        this.listener = listener
        // Copied into an ArrayList because putParcelableArrayList takes one; the Bundle is
        // restored on recreation, unlike the listener field.
        arguments = Bundle().apply { putParcelableArrayList("campaigns", ArrayList(campaigns)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog window is built, which is why it sits in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCampaignsBinding.inflate(inflater, container, false)
        binding.recyclerViewCampaigns.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // requireArguments throws IllegalStateException when no Bundle was set; a Bundle without
        // the "campaigns" key gives an empty list through orEmpty, so no rows show.
        val campaigns = requireArguments().getParcelableArrayList<CrmCampaign>("campaigns").orEmpty()
        binding.recyclerViewCampaigns.adapter = CampaignAdapter(campaigns) {
            (listener ?: activity as OnClickCampaignListener).onClickCampaign(it)
            dismiss()
        }
        return binding.root
    }

    interface OnClickCampaignListener {
        fun onClickCampaign(campaign: CrmCampaign)
    }

}

/**
 * Adapter over a fixed list: each bound row shows the campaign's text and calls onClick with that
 * campaign.
 */
private class CampaignAdapter(
    private val campaigns: List<CrmCampaign>,
    private val onClick: (CrmCampaign) -> Unit
) : RecyclerView.Adapter<CampaignAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCampaignBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = campaigns.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val campaign = campaigns[position]
        holder.binding.textViewItemCampaign.text = campaign.text
        // The click listener is replaced on every bind, so a recycled row reports the campaign it
        // shows now, not the one it showed before.
        holder.itemView.setOnClickListener { onClick(campaign) }
    }

    class ViewHolder(val binding: ItemCampaignBinding) : RecyclerView.ViewHolder(binding.root)

}
