/*
 * The dnd menu item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DndMenuItem implements Parcelable {

    public static final Creator<DndMenuItem> CREATOR = new Creator<DndMenuItem>() {
        @Override
        public DndMenuItem createFromParcel(Parcel in) {
            return new DndMenuItem(in);
        }

        @Override
        public DndMenuItem[] newArray(int size) {
            return new DndMenuItem[size];
        }
    };


    public DndMenuItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public DndMenuItem() {
        this(true);
    }

    public DndMenuItem(boolean initialize) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "DndMenuItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
