/*
 * The call history record model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallHistoryRecord implements Parcelable {

    public static final Creator<CallHistoryRecord> CREATOR = new Creator<CallHistoryRecord>() {
        @Override
        public CallHistoryRecord createFromParcel(Parcel in) {
            return new CallHistoryRecord(in);
        }

        @Override
        public CallHistoryRecord[] newArray(int size) {
            return new CallHistoryRecord[size];
        }
    };


    public CallHistoryRecord(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallHistoryRecord() {
        this(true);
    }

    public CallHistoryRecord(boolean initialize) {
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
        return "CallHistoryRecord{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
