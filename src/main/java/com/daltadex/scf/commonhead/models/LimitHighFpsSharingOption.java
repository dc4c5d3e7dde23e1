/*
 * The limit high fps sharing option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class declares no fields. Reading or writing it through a Parcel moves nothing, and all
 * instances are equal with the same hash.
 */
public class LimitHighFpsSharingOption implements Parcelable {

    public static final Creator<LimitHighFpsSharingOption> CREATOR = new Creator<LimitHighFpsSharingOption>() {
        @Override
        public LimitHighFpsSharingOption createFromParcel(Parcel in) {
            return new LimitHighFpsSharingOption(in);
        }

        @Override
        public LimitHighFpsSharingOption[] newArray(int size) {
            return new LimitHighFpsSharingOption[size];
        }
    };


    public LimitHighFpsSharingOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public LimitHighFpsSharingOption() {
        this(true);
    }

    /**
     * The flag has no effect here, since no field exists for it to set.
     */
    public LimitHighFpsSharingOption(boolean initialize) {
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
        // Any other object of exactly this class is equal to this one, because no state exists to
        // compare.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The fixed hash of 7 follows from equals treating every instance as the same.
        return result;
    }

    @Override
    public String toString() {
        return "LimitHighFpsSharingOption{}";
    }

    /**
     * The empty body writes no bytes. This matches the Parcel constructor, which reads none, so
     * neighboring values in a shared Parcel stay in place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
