/*
 * The group context menu model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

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


    public GroupContextMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public GroupContextMenu() {
        this(true);
    }

    public GroupContextMenu(boolean initialize) {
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
        return "GroupContextMenu{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
