/*
 * The share content type model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No fields, so all instances are equal, hash to 7 and parcel to nothing.
 */
public class ShareContentType implements Parcelable {

    /**
     * Android reaches this field by its name when unparceling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Creator<ShareContentType> CREATOR = new Creator<ShareContentType>() {
        @Override
        public ShareContentType createFromParcel(Parcel in) {
            return new ShareContentType(in);
        }

        @Override
        public ShareContentType[] newArray(int size) {
            return new ShareContentType[size];
        }
    };


    /**
     * Reads nothing because writeToParcel writes nothing; any reads added here must follow the
     * order of the writes added there.
     */
    public ShareContentType(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ShareContentType() {
        this(true);
    }

    public ShareContentType(boolean initialize) {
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
        // Any two objects of exactly this class are equal, since there are no fields that could
        // differ.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ShareContentType{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
