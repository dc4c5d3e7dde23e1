/*
 * The call history item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallHistoryItem implements Parcelable {

    public static final Creator<CallHistoryItem> CREATOR = new Creator<CallHistoryItem>() {
        @Override
        public CallHistoryItem createFromParcel(Parcel in) {
            return new CallHistoryItem(in);
        }

        @Override
        public CallHistoryItem[] newArray(int size) {
            return new CallHistoryItem[size];
        }
    };


    public CallHistoryItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallHistoryItem() {
        this(true);
    }

    public CallHistoryItem(boolean initialize) {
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
        return "CallHistoryItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
