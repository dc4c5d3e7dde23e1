/*
 * The mobile call control menu item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileCallControlMenuItem implements Parcelable {

    public static final Creator<MobileCallControlMenuItem> CREATOR = new Creator<MobileCallControlMenuItem>() {
        @Override
        public MobileCallControlMenuItem createFromParcel(Parcel in) {
            return new MobileCallControlMenuItem(in);
        }

        @Override
        public MobileCallControlMenuItem[] newArray(int size) {
            return new MobileCallControlMenuItem[size];
        }
    };


    public MobileCallControlMenuItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MobileCallControlMenuItem() {
        this(true);
    }

    public MobileCallControlMenuItem(boolean initialize) {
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
        return "MobileCallControlMenuItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
