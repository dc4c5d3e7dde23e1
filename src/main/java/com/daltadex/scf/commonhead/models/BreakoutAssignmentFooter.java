/*
 * The breakout assignment footer model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutAssignmentFooter implements Parcelable {

    public static final Creator<BreakoutAssignmentFooter> CREATOR = new Creator<BreakoutAssignmentFooter>() {
        @Override
        public BreakoutAssignmentFooter createFromParcel(Parcel in) {
            return new BreakoutAssignmentFooter(in);
        }

        @Override
        public BreakoutAssignmentFooter[] newArray(int size) {
            return new BreakoutAssignmentFooter[size];
        }
    };


    public BreakoutAssignmentFooter(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutAssignmentFooter() {
        this(true);
    }

    public BreakoutAssignmentFooter(boolean initialize) {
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
        return "BreakoutAssignmentFooter{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
