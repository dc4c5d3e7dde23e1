/*
 * The call indicators list item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallIndicatorsListItem implements Parcelable {

    public static final Creator<CallIndicatorsListItem> CREATOR = new Creator<CallIndicatorsListItem>() {
        @Override
        public CallIndicatorsListItem createFromParcel(Parcel in) {
            return new CallIndicatorsListItem(in);
        }

        @Override
        public CallIndicatorsListItem[] newArray(int size) {
            return new CallIndicatorsListItem[size];
        }
    };


    public CallIndicatorsListItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallIndicatorsListItem() {
        this(true);
    }

    public CallIndicatorsListItem(boolean initialize) {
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
        return "CallIndicatorsListItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
