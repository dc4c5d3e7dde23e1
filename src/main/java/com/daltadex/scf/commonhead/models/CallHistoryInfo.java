/*
 * The call history info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallHistoryInfo implements Parcelable {

    public static final Creator<CallHistoryInfo> CREATOR = new Creator<CallHistoryInfo>() {
        @Override
        public CallHistoryInfo createFromParcel(Parcel in) {
            return new CallHistoryInfo(in);
        }

        @Override
        public CallHistoryInfo[] newArray(int size) {
            return new CallHistoryInfo[size];
        }
    };


    public CallHistoryInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallHistoryInfo() {
        this(true);
    }

    public CallHistoryInfo(boolean initialize) {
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
        return "CallHistoryInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
