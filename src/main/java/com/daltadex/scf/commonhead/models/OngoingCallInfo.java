/*
 * The ongoing call info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OngoingCallInfo implements Parcelable {

    public static final Creator<OngoingCallInfo> CREATOR = new Creator<OngoingCallInfo>() {
        @Override
        public OngoingCallInfo createFromParcel(Parcel in) {
            return new OngoingCallInfo(in);
        }

        @Override
        public OngoingCallInfo[] newArray(int size) {
            return new OngoingCallInfo[size];
        }
    };


    /**
     * There are no fields, so nothing is read; this matches writeToParcel writing nothing.
     */
    public OngoingCallInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public OngoingCallInfo() {
        this(true);
    }

    /**
     * The flag changes nothing, as there is no state to set up.
     */
    public OngoingCallInfo(boolean initialize) {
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
        // With no fields to compare, every pair of instances is equal, and hashCode returns 7 for
        // all of them to match.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "OngoingCallInfo{}";
    }

    /**
     * Writes nothing; the writeValue call that parcels this object records its class, so
     * createFromParcel can still rebuild it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
