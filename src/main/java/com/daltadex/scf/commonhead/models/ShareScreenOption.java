/*
 * The share screen option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fieldless Parcelable whose instances are all equal, hash to 7 and occupy no bytes in a parcel.
 */
public class ShareScreenOption implements Parcelable {

    public static final Creator<ShareScreenOption> CREATOR = new Creator<ShareScreenOption>() {
        @Override
        public ShareScreenOption createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads nothing.
            return new ShareScreenOption(in);
        }

        @Override
        public ShareScreenOption[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new ShareScreenOption[size];
        }
    };


    public ShareScreenOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ShareScreenOption() {
        // Passes true to the flag constructor, which has no fields to set.
        this(true);
    }

    public ShareScreenOption(boolean initialize) {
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
        // No fields are compared, so objects of exactly the same class are always equal.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ShareScreenOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
