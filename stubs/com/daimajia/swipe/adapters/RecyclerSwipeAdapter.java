// Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter (not served in a usable build):
// a RecyclerView adapter whose rows hold a SwipeLayout.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);
}
