/*
 * The sounds options model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No state at all: both parcel methods are empty, so a parcelled instance adds no bytes and
 * reading one back consumes none.
 */
public class SoundsOptions implements Parcelable {

    public static final Creator<SoundsOptions> CREATOR = new Creator<SoundsOptions>() {
        @Override
        public SoundsOptions createFromParcel(Parcel in) {
            return new SoundsOptions(in);
        }

        @Override
        public SoundsOptions[] newArray(int size) {
            return new SoundsOptions[size];
        }
    };


    public SoundsOptions(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SoundsOptions() {
        this(true);
    }

    /**
     * The initialize flag has nothing to set here, so both constructors without a Parcel yield
     * identical instances.
     */
    public SoundsOptions(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Checks the class only, so every SoundsOptions equals every other one and never an object of
     * another class.
     */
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

    /**
     * Returning one fixed value keeps equal instances hashing alike, since equals makes all of
     * them equal.
     */
    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SoundsOptions{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
