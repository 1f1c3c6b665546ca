/*
 * Sets up a RecyclerView as a grid whose look depends on the isTablet boolean resource: two
 * columns with both vertical and horizontal divider drawables on tablets, otherwise one column
 * with a single gray vertical divider.
 */
package br.com.lanlezo.checkout_movel.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.lanlezo.checkout_movel.R;

public class ListUtils {
    public static void config(Context context, RecyclerView rvwPreSale) {
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);

        int spanCount = 1;
        int divider;

        if (isTablet) {
            divider = DividerItemDecoration.HORIZONTAL;
            spanCount = 2;
        } else {
            divider = DividerItemDecoration.VERTICAL;
        }

        // A GridLayoutManager with one span lays rows out like a plain vertical list.
        rvwPreSale.setLayoutManager(new GridLayoutManager(context, spanCount));

        // addItemDecoration appends, so calling config twice on the same list draws every divider
        // twice.
        if (isTablet) {
            DividerItemDecoration dividerVertical = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            dividerVertical.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_vertical));
            rvwPreSale.addItemDecoration(dividerVertical);

            DividerItemDecoration dividerHorizontal = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
            dividerHorizontal.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_horizontal));
            rvwPreSale.addItemDecoration(dividerHorizontal);
        } else {
            // Here divider holds VERTICAL, set in the phone branch above.
            DividerItemDecoration dividerVertical = new DividerItemDecoration(context, divider);
            dividerVertical.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_gray));
            rvwPreSale.addItemDecoration(dividerVertical);
        }
    }
}
