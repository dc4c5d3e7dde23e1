/*
 * The buddy contact model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BuddyContact implements Parcelable {

    public static final Creator<BuddyContact> CREATOR = new Creator<BuddyContact>() {
        @Override
        public BuddyContact createFromParcel(Parcel in) {
            return new BuddyContact(in);
        }

        @Override
        public BuddyContact[] newArray(int size) {
            return new BuddyContact[size];
        }
    };


    public BuddyContact(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BuddyContact() {
        this(true);
    }

    public BuddyContact(boolean initialize) {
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
        return "BuddyContact{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
