// Stand-in for com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter (not
// served in a usable build): an expandable adapter whose group and child rows may use their own
// view types.
package com.thoughtbot.expandablerecyclerview;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class MultiTypeExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends ExpandableRecyclerViewAdapter<GVH, CVH> {

    public MultiTypeExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    public int getGroupViewType(int position, ExpandableGroup group) {
        return GROUP;
    }

    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        return CHILD;
    }

    public boolean isGroup(int viewType) {
        return viewType == GROUP;
    }

    public boolean isChild(int viewType) {
        return viewType == CHILD;
    }

    @Override
    int viewType(int flatPosition, ExpandableGroup group, int childIndex) {
        return childIndex < 0 ? getGroupViewType(flatPosition, group) : getChildViewType(flatPosition, group, childIndex);
    }

    @Override
    boolean isGroupType(int viewType) {
        return isGroup(viewType);
    }

    @Override
    boolean isChildType(int viewType) {
        return isChild(viewType);
    }
}
