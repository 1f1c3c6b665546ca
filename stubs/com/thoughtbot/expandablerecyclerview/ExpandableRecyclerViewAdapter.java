// Stand-in for com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter (not served in a
// usable build): shows each group followed, when expanded, by its items. Groups start collapsed and
// a click on a group row expands or collapses it.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int GROUP = 2;
    static final int CHILD = 1;

    private final List<? extends ExpandableGroup> groups;
    /**
     * The expanded groups are held only in this set. The library's adapter also offers
     * onSaveInstanceState and onRestoreInstanceState to keep them when the view is recreated. This
     * stub has neither, so a recreated adapter shows every group collapsed.
     */
    private final Set<ExpandableGroup> expanded = Collections.newSetFromMap(new IdentityHashMap<>());
    protected final ExpandableList expandableList = new ExpandableList();

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    // Hooks that the multi-type adapter redirects to its public view-type methods.
    int viewType(int flatPosition, ExpandableGroup group, int childIndex) {
        return childIndex < 0 ? GROUP : CHILD;
    }

    boolean isGroupType(int viewType) {
        return viewType == GROUP;
    }

    boolean isChildType(int viewType) {
        return viewType == CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ExpandableGroup group : groups) count += 1 + visibleChildren(group);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return viewType(position, groups.get(at[0]), at[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isGroupType(viewType)) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this::toggle);
            return holder;
        }
        if (isChildType(viewType)) return onCreateChildViewHolder(parent, viewType);
        throw new IllegalArgumentException("viewType is not valid");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ExpandableGroup group = groups.get(at[0]);
        // After binding a group row, the library also calls expand() or collapse() on its holder
        // to match the group's state. This stub calls neither, and its GroupViewHolder has no such
        // methods.
        if (at[1] < 0) onBindGroupViewHolder((GVH) holder, position, group);
        else onBindChildViewHolder((CVH) holder, position, group, at[1]);
    }

    private int visibleChildren(ExpandableGroup group) {
        return expanded.contains(group) ? group.getItemCount() : 0;
    }

    // {group index, child index or -1 for the group row itself}
    private int[] locate(int flatPosition) {
        int remaining = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            if (remaining == 0) return new int[]{i, -1};
            int children = visibleChildren(groups.get(i));
            if (remaining <= children) return new int[]{i, remaining - 1};
            remaining -= children + 1;
        }
        throw new IndexOutOfBoundsException("No item at flat position " + flatPosition);
    }

    private void toggle(int flatPosition) {
        if (flatPosition >= getItemCount()) return;
        int[] at = locate(flatPosition);
        if (at[1] >= 0) return;
        ExpandableGroup group = groups.get(at[0]);
        if (expanded.remove(group)) {
            // Only the child range is reported as removed or inserted. The library also calls
            // notifyItemChanged on the group row itself so that it redraws.
            notifyItemRangeRemoved(flatPosition + 1, group.getItemCount());
        } else {
            expanded.add(group);
            notifyItemRangeInserted(flatPosition + 1, group.getItemCount());
        }
    }

    // Maps a flat list position back to the group that shows it.
    public class ExpandableList {
        public ListPosition getUnflattenedPosition(int flatPosition) {
            return new ListPosition(locate(flatPosition)[0]);
        }
    }

    /**
     * Carries only the group index, while the library's ExpandableListPosition also gives the
     * child position, the row type and the flat position.
     */
    public static class ListPosition {
        public final int groupPos;

        ListPosition(int groupPos) {
            this.groupPos = groupPos;
        }
    }
}
