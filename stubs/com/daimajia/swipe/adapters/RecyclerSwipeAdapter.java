// Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter (not served in a usable build):
// a RecyclerView adapter whose rows hold a SwipeLayout. Its item manager closes a row's
// SwipeLayout when the row is bound again, so a recycled row never shows another item's actions.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManager mItemManger = new ItemManager();

    public abstract int getSwipeLayoutResourceId(int position);

    public class ItemManager {
        public void bindView(View view, int position) {
            SwipeLayout swipeLayout = view.findViewById(getSwipeLayoutResourceId(position));
            if (swipeLayout != null) swipeLayout.close();
        }
    }
}
