/*
 * The space group context menu model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SpaceGroupContextMenu implements Parcelable {

    public static final Creator<SpaceGroupContextMenu> CREATOR = new Creator<SpaceGroupContextMenu>() {
        @Override
        public SpaceGroupContextMenu createFromParcel(Parcel in) {
            return new SpaceGroupContextMenu(in);
        }

        @Override
        public SpaceGroupContextMenu[] newArray(int size) {
            return new SpaceGroupContextMenu[size];
        }
    };

    /**
     * Null unless the initialize=true constructor or a parcel supplies it; initialize false leaves
     * it null.
     */
    public List<ContextMenuItem> items;

    public SpaceGroupContextMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readArrayList returns a fresh ArrayList, or null if writeList was given null, and loads
        // element classes with this class's loader.
        this.items = in.readArrayList(classLoader);
    }

    public SpaceGroupContextMenu() {
        this(true);
    }

    public SpaceGroupContextMenu(boolean initialize) {
        if (initialize) {
            this.items = new ArrayList<>();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SpaceGroupContextMenu that = (SpaceGroupContextMenu) object;
        // Null-safe list comparison: equal when both lists are null, or when they hold equal items
        // in the same order.
        return Objects.equals(this.items, that.items);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash(items) is 31 + items.hashCode(), or 31 for null. An empty ArrayList hashes
        // to 1, so an empty menu gives 31 * 7 + 32 = 249.
        result = 31 * result + (Objects.hash(this.items));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "SpaceGroupContextMenu{items=%s}",
                LogHelper.debugStringValue("items", this.items)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.items);
    }
}
