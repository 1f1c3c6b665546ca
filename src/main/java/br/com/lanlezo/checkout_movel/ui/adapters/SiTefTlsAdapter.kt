/*
 * Feeds a spinner with every SiTefTlsOptions value, using one layout for the closed selected view
 * and another for the drop-down rows. Both view methods let ArrayAdapter create or reuse the
 * TextView and then replace its text with the option's string resource.
 */
package br.com.lanlezo.checkout_movel.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import br.com.lanlezo.checkout_movel.R
import br.com.lanlezo.checkout_movel.core.enums.SiTefTlsOptions

internal class SiTefTlsAdapter(context: Context) :
    ArrayAdapter<SiTefTlsOptions>(context, R.layout.spinner_item_selected, SiTefTlsOptions.values()) {

    init {
        setDropDownViewResource(R.layout.spinner_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        (super.getView(position, convertView, parent) as TextView).apply {
            // If the item or its nameRes is null, the text becomes null and the row shows blank.
            text = getItem(position)?.nameRes?.let { this@SiTefTlsAdapter.context.getString(it) }
            return this
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        (super.getDropDownView(position, convertView, parent) as TextView).apply {
            text = getItem(position)?.nameRes?.let { this@SiTefTlsAdapter.context.getString(it) }
            return this
        }
    }
}
