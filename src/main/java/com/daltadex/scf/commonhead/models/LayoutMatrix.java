/*
 * The layout matrix model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class has no fields. It round-trips through a Parcel as nothing, and all of its instances
 * are equal.
 */
public class LayoutMatrix implements Parcelable {

    public static final Creator<LayoutMatrix> CREATOR = new Creator<LayoutMatrix>() {
        @Override
        public LayoutMatrix createFromParcel(Parcel in) {
            return new LayoutMatrix(in);
        }

        @Override
        public LayoutMatrix[] newArray(int size) {
            return new LayoutMatrix[size];
        }
    };


    public LayoutMatrix(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public LayoutMatrix() {
        this(true);
    }

    /**
     * There is nothing to initialize, so true and false build the same object.
     */
    public LayoutMatrix(boolean initialize) {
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
        // Same-class objects are always equal, since no state exists to tell them apart.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Returning 7 for every instance matches equals, which treats them all as one.
        return result;
    }

    @Override
    public String toString() {
        return "LayoutMatrix{}";
    }

    /**
     * Writing nothing pairs with the Parcel constructor reading nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
