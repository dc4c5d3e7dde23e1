/*
 * The breakout assignment header model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutAssignmentHeader implements Parcelable {

    public static final Creator<BreakoutAssignmentHeader> CREATOR = new Creator<BreakoutAssignmentHeader>() {
        @Override
        public BreakoutAssignmentHeader createFromParcel(Parcel in) {
            return new BreakoutAssignmentHeader(in);
        }

        @Override
        public BreakoutAssignmentHeader[] newArray(int size) {
            return new BreakoutAssignmentHeader[size];
        }
    };


    public BreakoutAssignmentHeader(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutAssignmentHeader() {
        this(true);
    }

    public BreakoutAssignmentHeader(boolean initialize) {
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
        return "BreakoutAssignmentHeader{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
