// Stand-in for com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder (not served in a
// usable build): view holder of a group row; a click on the row is reported to the adapter,
// which toggles the group.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface OnGroupClickListener {
        void onGroupClick(int flatPosition);
    }

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = getBindingAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) listener.onGroupClick(position);
    }
}
