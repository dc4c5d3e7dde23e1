/*
 * The share local floating window option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds no fields, so instances are interchangeable for equality, hashing and parceling.
 */
public class ShareLocalFloatingWindowOption implements Parcelable {

    public static final Creator<ShareLocalFloatingWindowOption> CREATOR = new Creator<ShareLocalFloatingWindowOption>() {
        @Override
        public ShareLocalFloatingWindowOption createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes no data from the parcel.
            return new ShareLocalFloatingWindowOption(in);
        }

        @Override
        public ShareLocalFloatingWindowOption[] newArray(int size) {
            return new ShareLocalFloatingWindowOption[size];
        }
    };


    /**
     * Reading nothing matches writeToParcel writing nothing; any field added must be read here in
     * its write order.
     */
    public ShareLocalFloatingWindowOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ShareLocalFloatingWindowOption() {
        // Goes through the flag constructor with true, which has no fields to set.
        this(true);
    }

    public ShareLocalFloatingWindowOption(boolean initialize) {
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
        // With nothing to compare, two objects of exactly this class are always equal.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ShareLocalFloatingWindowOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
