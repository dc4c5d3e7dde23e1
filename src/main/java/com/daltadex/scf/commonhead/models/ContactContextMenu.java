/*
 * The contact context menu model of the core, moved through a Parcel field by field: the entries the
 * core offers for a contact in a group, in order.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds an ordered list of entries. Equality, hashing and parcelling all go through that one list.
 */
public class ContactContextMenu implements Parcelable {

    public static final Creator<ContactContextMenu> CREATOR = new Creator<ContactContextMenu>() {
        @Override
        public ContactContextMenu createFromParcel(Parcel in) {
            return new ContactContextMenu(in);
        }

        @Override
        public ContactContextMenu[] newArray(int size) {
            return new ContactContextMenu[size];
        }
    };

    /**
     * Order is kept: equals compares with List.equals, so the same entries in another order make a
     * different menu. This is null only when built with initialize false.
     */
    public List<ContactContextMenuItemType> items;

    public ContactContextMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads what writeList wrote in writeToParcel. A null list written there comes back as
        // null, and a present one comes back as a new ArrayList.
        this.items = in.readArrayList(classLoader);
    }

    public ContactContextMenu() {
        this(true);
    }

    /**
     * Passing false leaves items null, which writeList, Objects.equals and Objects.hash all
     * accept.
     */
    public ContactContextMenu(boolean initialize) {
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
        ContactContextMenu that = (ContactContextMenu) object;
        return Objects.equals(this.items, that.items);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash wraps the list, giving 31 plus the list's hash. An empty list hashes to 1,
        // so an empty menu gives 31 * 7 + 32 = 249.
        result = 31 * result + (Objects.hash(this.items));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ContactContextMenu{items=%s}",
                LogHelper.debugStringValue("items", this.items)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.items);
    }
}
