/*
 * The breakout assignment action confirmation model of the core, moved through a Parcel field by
 * field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutAssignmentActionConfirmation implements Parcelable {

    public static final Creator<BreakoutAssignmentActionConfirmation> CREATOR = new Creator<BreakoutAssignmentActionConfirmation>() {
        @Override
        public BreakoutAssignmentActionConfirmation createFromParcel(Parcel in) {
            return new BreakoutAssignmentActionConfirmation(in);
        }

        @Override
        public BreakoutAssignmentActionConfirmation[] newArray(int size) {
            return new BreakoutAssignmentActionConfirmation[size];
        }
    };


    public BreakoutAssignmentActionConfirmation(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutAssignmentActionConfirmation() {
        this(true);
    }

    public BreakoutAssignmentActionConfirmation(boolean initialize) {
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
        return "BreakoutAssignmentActionConfirmation{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
