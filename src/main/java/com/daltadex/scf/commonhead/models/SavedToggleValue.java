/*
 * The saved toggle value model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * With no fields, all instances are interchangeable: equal to one another, sharing one hash, and
 * empty on the wire.
 */
public class SavedToggleValue implements Parcelable {

    /**
     * Android finds this field by name to rebuild instances from a Parcel, so renaming it or
     * making it non-static breaks unparceling.
     */
    public static final Creator<SavedToggleValue> CREATOR = new Creator<SavedToggleValue>() {
        @Override
        public SavedToggleValue createFromParcel(Parcel in) {
            return new SavedToggleValue(in);
        }

        @Override
        public SavedToggleValue[] newArray(int size) {
            return new SavedToggleValue[size];
        }
    };


    /**
     * Nothing is read because writeToParcel writes nothing; any field added later must be read
     * here in the order it is written.
     */
    public SavedToggleValue(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedToggleValue() {
        this(true);
    }

    public SavedToggleValue(boolean initialize) {
    }

    @Override
    public int describeContents() {
        // Zero flags mean the parcel holds no file descriptors.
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
        return "SavedToggleValue{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
