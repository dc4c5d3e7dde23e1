/*
 * The share stream warn info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields: equality rests only on the exact class, and nothing goes into or comes out of a
 * parcel.
 */
public class ShareStreamWarnInfo implements Parcelable {

    /**
     * Unparceling finds this field by the name CREATOR, so it must stay public and static.
     */
    public static final Creator<ShareStreamWarnInfo> CREATOR = new Creator<ShareStreamWarnInfo>() {
        @Override
        public ShareStreamWarnInfo createFromParcel(Parcel in) {
            return new ShareStreamWarnInfo(in);
        }

        @Override
        public ShareStreamWarnInfo[] newArray(int size) {
            return new ShareStreamWarnInfo[size];
        }
    };


    /**
     * Reads nothing, matching writeToParcel; if fields are added, both sides need the same order.
     */
    public ShareStreamWarnInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ShareStreamWarnInfo() {
        this(true);
    }

    public ShareStreamWarnInfo(boolean initialize) {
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
        // A constant 7 matches equals, under which all instances are equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ShareStreamWarnInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
