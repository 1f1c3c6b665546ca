/*
 * Adds a divider decoration to a RecyclerView, drawn with a drawable resource and vertical by
 * default.
 */
package br.com.lanlezo.checkout_movel.utils.extensions

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import br.com.lanlezo.checkout_movel.R

fun RecyclerView.addDivider(
    @DrawableRes drawableId: Int = R.drawable.divider_gray,
    orientation: Int = DividerItemDecoration.VERTICAL
) {
    // If the drawable cannot be loaded, nothing is added; each call adds one more decoration, so
    // repeated calls stack dividers.
    ContextCompat.getDrawable(context, drawableId)?.let { drawable ->
        val dividerItemDecoration = DividerItemDecoration(
            context,
            orientation
        )
        dividerItemDecoration.setDrawable(drawable)
        this.addItemDecoration(dividerItemDecoration)
    }
}
