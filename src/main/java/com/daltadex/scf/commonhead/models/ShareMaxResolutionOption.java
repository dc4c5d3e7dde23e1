/*
 * The share max resolution option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No fields: two instances of exactly this class are equal, share the hash 7 and write nothing to
 * a Parcel.
 */
public class ShareMaxResolutionOption implements Parcelable {

    /**
     * Android finds this field by name when rebuilding an instance, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<ShareMaxResolutionOption> CREATOR = new Creator<ShareMaxResolutionOption>() {
        @Override
        public ShareMaxResolutionOption createFromParcel(Parcel in) {
            return new ShareMaxResolutionOption(in);
        }

        @Override
        public ShareMaxResolutionOption[] newArray(int size) {
            // The new array's slots are null until filled.
            return new ShareMaxResolutionOption[size];
        }
    };


    /**
     * Reads nothing, in step with writeToParcel; the read order and write order must match if
     * fields are added.
     */
    public ShareMaxResolutionOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ShareMaxResolutionOption() {
        this(true);
    }

    public ShareMaxResolutionOption(boolean initialize) {
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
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
        return "ShareMaxResolutionOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
