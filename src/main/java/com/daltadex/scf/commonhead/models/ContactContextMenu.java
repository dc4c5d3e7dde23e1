/*
 * The contact context menu model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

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


    public ContactContextMenu(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ContactContextMenu() {
        this(true);
    }

    public ContactContextMenu(boolean initialize) {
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
        return "ContactContextMenu{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
