/*
 * The share type model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fieldless model: all instances of exactly this class are equal, hash to 7 and parcel to
 * nothing.
 */
public class ShareType implements Parcelable {

    public static final Creator<ShareType> CREATOR = new Creator<ShareType>() {
        @Override
        public ShareType createFromParcel(Parcel in) {
            // Builds through the Parcel constructor, which consumes no data.
            return new ShareType(in);
        }

        @Override
        public ShareType[] newArray(int size) {
            return new ShareType[size];
        }
    };


    public ShareType(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ShareType() {
        // Chains to the flag constructor with true; the flag sets nothing here.
        this(true);
    }

    public ShareType(boolean initialize) {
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
        return "ShareType{}";
    }

    /**
     * Writes no bytes, so the Parcel constructor has nothing to read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
