/*
 * The share optimize option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stateless model: equality depends only on the exact class, and the hash is the constant 7.
 */
public class ShareOptimizeOption implements Parcelable {

    public static final Creator<ShareOptimizeOption> CREATOR = new Creator<ShareOptimizeOption>() {
        @Override
        public ShareOptimizeOption createFromParcel(Parcel in) {
            // Builds through the Parcel constructor, which reads no bytes.
            return new ShareOptimizeOption(in);
        }

        @Override
        public ShareOptimizeOption[] newArray(int size) {
            return new ShareOptimizeOption[size];
        }
    };


    public ShareOptimizeOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ShareOptimizeOption() {
        // Uses the flag constructor with true, which changes nothing here.
        this(true);
    }

    public ShareOptimizeOption(boolean initialize) {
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
        // Checking getClass keeps a subclass instance from equaling an instance of this class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 7, as equals requires for equal objects.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ShareOptimizeOption{}";
    }

    /**
     * Writes no data, matching the Parcel constructor reading none.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
