/*
 * The call indicators icon item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallIndicatorsIconItem implements Parcelable {

    public static final Creator<CallIndicatorsIconItem> CREATOR = new Creator<CallIndicatorsIconItem>() {
        @Override
        public CallIndicatorsIconItem createFromParcel(Parcel in) {
            return new CallIndicatorsIconItem(in);
        }

        @Override
        public CallIndicatorsIconItem[] newArray(int size) {
            return new CallIndicatorsIconItem[size];
        }
    };


    public CallIndicatorsIconItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallIndicatorsIconItem() {
        this(true);
    }

    public CallIndicatorsIconItem(boolean initialize) {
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
        return "CallIndicatorsIconItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
