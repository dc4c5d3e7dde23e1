/*
 * The calling hub info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a tab list and a list of multiline filters, both created empty along with the object.
 */
public class CallingHubInfo implements Parcelable {

    public static final Creator<CallingHubInfo> CREATOR = new Creator<CallingHubInfo>() {
        @Override
        public CallingHubInfo createFromParcel(Parcel in) {
            return new CallingHubInfo(in);
        }

        @Override
        public CallingHubInfo[] newArray(int size) {
            return new CallingHubInfo[size];
        }
    };

    public CallingHubTabInfo tabInfo = new CallingHubTabInfo();
    public java.util.ArrayList<MultilineFilterModel> multilineFilterInfo = new java.util.ArrayList<>();


    /**
     * Reads nothing from the Parcel, in step with writeToParcel, which writes nothing. A
     * CallingHubInfo rebuilt from a Parcel therefore keeps the empty tabInfo and filter list from
     * the field initializers.
     */
    public CallingHubInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallingHubInfo() {
        this(true);
    }

    public CallingHubInfo(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No field is inspected, so any two CallingHubInfo objects compare equal. hashCode returns 7
     * for every one of them, which keeps the two methods consistent.
     */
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
        return "CallingHubInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
