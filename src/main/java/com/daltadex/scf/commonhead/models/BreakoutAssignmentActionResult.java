/*
 * The breakout assignment action result model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutAssignmentActionResult implements Parcelable {

    public static final Creator<BreakoutAssignmentActionResult> CREATOR = new Creator<BreakoutAssignmentActionResult>() {
        @Override
        public BreakoutAssignmentActionResult createFromParcel(Parcel in) {
            return new BreakoutAssignmentActionResult(in);
        }

        @Override
        public BreakoutAssignmentActionResult[] newArray(int size) {
            return new BreakoutAssignmentActionResult[size];
        }
    };


    public BreakoutAssignmentActionResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutAssignmentActionResult() {
        this(true);
    }

    public BreakoutAssignmentActionResult(boolean initialize) {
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
        return "BreakoutAssignmentActionResult{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
