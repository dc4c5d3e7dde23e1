/*
 * The media group index model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields, so its parceled form carries nothing of its own and any instance stands for the
 * same state.
 */
public class MediaGroupIndex implements Parcelable {

    public static final Creator<MediaGroupIndex> CREATOR = new Creator<MediaGroupIndex>() {
        @Override
        public MediaGroupIndex createFromParcel(Parcel in) {
            return new MediaGroupIndex(in);
        }

        @Override
        public MediaGroupIndex[] newArray(int size) {
            return new MediaGroupIndex[size];
        }
    };


    /**
     * Reads nothing, which matches writeToParcel writing nothing. Reading even one value here
     * would take bytes that belong to whatever follows in the Parcel.
     */
    public MediaGroupIndex(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MediaGroupIndex() {
        this(true);
    }

    public MediaGroupIndex(boolean initialize) {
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
        return "MediaGroupIndex{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
