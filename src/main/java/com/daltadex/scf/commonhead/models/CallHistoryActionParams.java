/*
 * The call history action params model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so every instance equals every other, hashes to 7 and parcels to nothing, yet
 * it still has a CREATOR, so it can go wherever a Parcelable is expected.
 */
public class CallHistoryActionParams implements Parcelable {

    public static final Creator<CallHistoryActionParams> CREATOR = new Creator<CallHistoryActionParams>() {
        @Override
        public CallHistoryActionParams createFromParcel(Parcel in) {
            return new CallHistoryActionParams(in);
        }

        @Override
        public CallHistoryActionParams[] newArray(int size) {
            return new CallHistoryActionParams[size];
        }
    };


    /**
     * Reads nothing, matching writeToParcel, which writes nothing, so the Parcel's read position
     * is left where it was.
     */
    public CallHistoryActionParams(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallHistoryActionParams() {
        this(true);
    }

    public CallHistoryActionParams(boolean initialize) {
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
        // Past the class check nothing is compared, so any two instances are equal, and that is
        // why hashCode can return a constant.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "CallHistoryActionParams{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
