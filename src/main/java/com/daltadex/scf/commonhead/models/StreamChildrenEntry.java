/*
 * The stream children entry model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class StreamChildrenEntry implements Parcelable {

    public static final Creator<StreamChildrenEntry> CREATOR = new Creator<StreamChildrenEntry>() {
        @Override
        public StreamChildrenEntry createFromParcel(Parcel in) {
            return new StreamChildrenEntry(in);
        }

        @Override
        public StreamChildrenEntry[] newArray(int size) {
            return new StreamChildrenEntry[size];
        }
    };


    /**
     * There are no fields, so nothing is read; this matches writeToParcel, which writes nothing.
     */
    public StreamChildrenEntry(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public StreamChildrenEntry() {
        this(true);
    }

    /**
     * The flag has nothing to initialise, so this constructor and the no-argument one both give
     * the same empty instance.
     */
    public StreamChildrenEntry(boolean initialize) {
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
        // With no fields to compare, any two instances of exactly this class are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant 7 keeps the hash in line with equals, under which all instances are equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "StreamChildrenEntry{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
