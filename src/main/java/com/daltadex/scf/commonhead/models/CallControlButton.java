/*
 * The call control button model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallControlButton implements Parcelable {

    public static final Creator<CallControlButton> CREATOR = new Creator<CallControlButton>() {
        @Override
        public CallControlButton createFromParcel(Parcel in) {
            return new CallControlButton(in);
        }

        @Override
        public CallControlButton[] newArray(int size) {
            return new CallControlButton[size];
        }
    };


    public CallControlButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallControlButton() {
        this(true);
    }

    public CallControlButton(boolean initialize) {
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
        return "CallControlButton{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
