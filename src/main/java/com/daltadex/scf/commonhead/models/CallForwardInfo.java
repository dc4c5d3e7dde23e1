/*
 * The call forward info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallForwardInfo implements Parcelable {

    /**
     * Rebuilds a CallForwardInfo through the Parcel constructor; newArray backs typed arrays.
     */
    public static final Creator<CallForwardInfo> CREATOR = new Creator<CallForwardInfo>() {
        @Override
        public CallForwardInfo createFromParcel(Parcel in) {
            return new CallForwardInfo(in);
        }

        @Override
        public CallForwardInfo[] newArray(int size) {
            return new CallForwardInfo[size];
        }
    };


    /**
     * Has no initializer and no constructor sets it, so it is null until assigned.
     */
    public CallForwardNumber callForwardingNumber;

    public CallForwardInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallForwardInfo() {
        this(true);
    }

    /**
     * Sets nothing whatever the flag; the no-argument constructor chains here.
     */
    public CallForwardInfo(boolean initialize) {
    }

    /**
     * Returns 0 because no file descriptor goes into the Parcel.
     */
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
        return "CallForwardInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
