/*
 * The call recording item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallRecordingItem implements Parcelable {

    public static final Creator<CallRecordingItem> CREATOR = new Creator<CallRecordingItem>() {
        @Override
        public CallRecordingItem createFromParcel(Parcel in) {
            return new CallRecordingItem(in);
        }

        @Override
        public CallRecordingItem[] newArray(int size) {
            return new CallRecordingItem[size];
        }
    };


    public CallRecordingItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallRecordingItem() {
        this(true);
    }

    public CallRecordingItem(boolean initialize) {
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
        return "CallRecordingItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
