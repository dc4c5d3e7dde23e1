/*
 * The saved double length string mode model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields: writeToParcel leaves the Parcel unchanged and the Parcel constructor reads
 * nothing, so its own writeToParcel adds no bytes next to other values, and CREATOR returns a
 * fresh instance.
 */
public class SavedDoubleLengthStringMode implements Parcelable {

    public static final Creator<SavedDoubleLengthStringMode> CREATOR = new Creator<SavedDoubleLengthStringMode>() {
        @Override
        public SavedDoubleLengthStringMode createFromParcel(Parcel in) {
            return new SavedDoubleLengthStringMode(in);
        }

        @Override
        public SavedDoubleLengthStringMode[] newArray(int size) {
            return new SavedDoubleLengthStringMode[size];
        }
    };


    public SavedDoubleLengthStringMode(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedDoubleLengthStringMode() {
        this(true);
    }

    public SavedDoubleLengthStringMode(boolean initialize) {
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
        // All instances of this exact class are equal because there is no state; a different
        // class, including a subclass, is rejected above.
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode is the constant 7, so equal objects, which here means all of them, hash alike.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SavedDoubleLengthStringMode{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
