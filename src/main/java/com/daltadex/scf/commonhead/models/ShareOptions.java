/*
 * The share options model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so all instances are equal and parcel to nothing.
 */
public class ShareOptions implements Parcelable {

    /**
     * Android reads this field by its name CREATOR when unparceling, so it must stay public and
     * static.
     */
    public static final Creator<ShareOptions> CREATOR = new Creator<ShareOptions>() {
        @Override
        public ShareOptions createFromParcel(Parcel in) {
            return new ShareOptions(in);
        }

        @Override
        public ShareOptions[] newArray(int size) {
            return new ShareOptions[size];
        }
    };


    /**
     * Reads nothing because writeToParcel writes nothing; keep the read and write orders matched
     * if fields are added.
     */
    public ShareOptions(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ShareOptions() {
        this(true);
    }

    public ShareOptions(boolean initialize) {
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
        // A fixed 7 keeps the hash consistent with an equals that ignores everything but the
        // class.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ShareOptions{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
