/*
 * The saved share optimize value model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields, so equality, hashing and parceling all treat every instance alike.
 */
public class SavedShareOptimizeValue implements Parcelable {

    public static final Creator<SavedShareOptimizeValue> CREATOR = new Creator<SavedShareOptimizeValue>() {
        @Override
        public SavedShareOptimizeValue createFromParcel(Parcel in) {
            return new SavedShareOptimizeValue(in);
        }

        @Override
        public SavedShareOptimizeValue[] newArray(int size) {
            // Slots of the new array start as null until the caller fills them.
            return new SavedShareOptimizeValue[size];
        }
    };


    public SavedShareOptimizeValue(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SavedShareOptimizeValue() {
        // Passes true to the flag constructor, which has nothing to set in this class.
        this(true);
    }

    public SavedShareOptimizeValue(boolean initialize) {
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
        // The getClass test, rather than instanceof, keeps a subclass instance from comparing
        // equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed 7 keeps hashCode in line with equals, since all equal instances must share a
        // hash.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SavedShareOptimizeValue{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
