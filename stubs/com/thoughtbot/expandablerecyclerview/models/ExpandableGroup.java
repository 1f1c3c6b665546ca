// Stand-in for com.thoughtbot.expandablerecyclerview.models.ExpandableGroup (not served in a usable
// build): a titled group of Parcelable items. Only the fields title and items, which Gson serializes.
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup<T extends Parcelable> implements Parcelable {

    private String title;
    private List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    // Format: title, has-items byte, size, class of the first item, then the list itself.
    protected ExpandableGroup(Parcel in) {
        title = in.readString();
        boolean hasItems = in.readByte() != 0;
        int size = in.readInt();
        if (hasItems) {
            Class<?> type = (Class<?>) in.readSerializable();
            items = new ArrayList<>(size);
            in.readList(items, type == null ? getClass().getClassLoader() : type.getClassLoader());
        }
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        if (items == null) {
            dest.writeByte((byte) 0);
            dest.writeInt(0);
            return;
        }
        dest.writeByte((byte) 1);
        dest.writeInt(items.size());
        // An empty list writes a null class, and reading it back falls back to this class's
        // loader. The library's writeToParcel calls items.get(0) and throws on an empty list.
        dest.writeSerializable(items.isEmpty() ? null : items.get(0).getClass());
        dest.writeList(items);
    }

    public static final Creator<ExpandableGroup> CREATOR = new Creator<ExpandableGroup>() {
        @Override
        public ExpandableGroup createFromParcel(Parcel in) {
            return new ExpandableGroup(in);
        }

        @Override
        public ExpandableGroup[] newArray(int size) {
            return new ExpandableGroup[size];
        }
    };
}
