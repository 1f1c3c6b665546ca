// Stand-in for com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder (not served in a
// usable build): view holder of a child row.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
