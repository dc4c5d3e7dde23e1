/*
 * The saved capability model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds no state: the Parcel constructor reads nothing and writeToParcel writes nothing, so a
 * round trip through CREATOR yields a new instance that cannot be told apart from the one written.
 */
public class SavedCapability implements Parcelable {

    public static final Creator<SavedCapability> CREATOR = new Creator<SavedCapability>() {
        @Override
        public SavedCapability createFromParcel(Parcel in) {
            return new SavedCapability(in);
        }

        @Override
        public SavedCapability[] newArray(int size) {
            return new SavedCapability[size];
        }
    };


    public SavedCapability(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedCapability() {
        this(true);
    }

    public SavedCapability(boolean initialize) {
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
        // With no fields, equality reduces to the exact-class check above, so an instance of a
        // subclass is never equal to this one.
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the constant 7, which equal instances must share, and here all instances are
        // equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SavedCapability{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
