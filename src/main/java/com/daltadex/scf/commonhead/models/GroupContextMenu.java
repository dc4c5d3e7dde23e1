/*
 * The group context menu model of the core, moved through a Parcel field by field: the entries the
 * core offers for a contact group, in order.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps the context-menu entries for a contact group as an ordered list of ContextMenuItemType
 * values. It crosses a Parcel through writeList and readArrayList, and it compares by the list.
 */
public class GroupContextMenu implements Parcelable {

    public static final Creator<GroupContextMenu> CREATOR = new Creator<GroupContextMenu>() {
        @Override
        public GroupContextMenu createFromParcel(Parcel in) {
            return new GroupContextMenu(in);
        }

        @Override
        public GroupContextMenu[] newArray(int size) {
            return new GroupContextMenu[size];
        }
    };

    public List<ContextMenuItemType> items;

    public GroupContextMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readArrayList returns a new ArrayList whose elements writeList tagged one by one, and a
        // list written as null comes back null. The assignment is an unchecked conversion, so
        // entry types are not checked here.
        this.items = in.readArrayList(classLoader);
    }

    public GroupContextMenu() {
        this(true);
    }

    /**
     * With true, items is an empty, mutable list; with false, it stays null.
     */
    public GroupContextMenu(boolean initialize) {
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
        GroupContextMenu that = (GroupContextMenu) object;
        // Two menus are equal only with the same entries in the same order.
        return Objects.equals(this.items, that.items);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.items));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "GroupContextMenu{items=%s}",
                LogHelper.debugStringValue("items", this.items)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the size, then each entry with its type tag, which is the layout readArrayList in
        // the constructor expects.
        dest.writeList(this.items);
    }
}
