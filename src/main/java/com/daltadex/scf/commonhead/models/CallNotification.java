/*
 * The call notification model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallNotification implements Parcelable {

    public static final Creator<CallNotification> CREATOR = new Creator<CallNotification>() {
        @Override
        public CallNotification createFromParcel(Parcel in) {
            return new CallNotification(in);
        }

        @Override
        public CallNotification[] newArray(int size) {
            return new CallNotification[size];
        }
    };


    public CallNotification(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallNotification() {
        this(true);
    }

    public CallNotification(boolean initialize) {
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
        return "CallNotification{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
