/*
 * The presence model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Presence implements Parcelable {

    public static final Creator<Presence> CREATOR = new Creator<Presence>() {
        @Override
        public Presence createFromParcel(Parcel in) {
            return new Presence(in);
        }

        @Override
        public Presence[] newArray(int size) {
            return new Presence[size];
        }
    };


    public Presence(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public Presence() {
        this(true);
    }

    public Presence(boolean initialize) {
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
        return "Presence{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
