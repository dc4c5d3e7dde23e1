/*
 * The label with icon model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No fields are declared. Parceling writes nothing and reads nothing, and every instance is equal
 * to every other with the same hash.
 */
public class LabelWithIcon implements Parcelable {

    public static final Creator<LabelWithIcon> CREATOR = new Creator<LabelWithIcon>() {
        @Override
        public LabelWithIcon createFromParcel(Parcel in) {
            return new LabelWithIcon(in);
        }

        @Override
        public LabelWithIcon[] newArray(int size) {
            return new LabelWithIcon[size];
        }
    };


    public LabelWithIcon(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public LabelWithIcon() {
        this(true);
    }

    public LabelWithIcon(boolean initialize) {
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
        // With no fields to compare, any two objects of exactly this class are equal, while
        // subclasses and other types are not.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The hash is the constant 7, which agrees with equals treating all instances as one.
        return result;
    }

    @Override
    public String toString() {
        return "LabelWithIcon{}";
    }

    /**
     * Nothing is written. A reader of an enclosing Parcel consumes no bytes for this object, so
     * the values after it stay aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
