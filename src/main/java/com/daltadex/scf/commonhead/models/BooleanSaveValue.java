/*
 * The boolean save value model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanSaveValue implements Parcelable {

    public static final Creator<BooleanSaveValue> CREATOR = new Creator<BooleanSaveValue>() {
        @Override
        public BooleanSaveValue createFromParcel(Parcel in) {
            return new BooleanSaveValue(in);
        }

        @Override
        public BooleanSaveValue[] newArray(int size) {
            return new BooleanSaveValue[size];
        }
    };


    public BooleanSaveValue(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BooleanSaveValue() {
        this(true);
    }

    public BooleanSaveValue(boolean initialize) {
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
        return "BooleanSaveValue{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
