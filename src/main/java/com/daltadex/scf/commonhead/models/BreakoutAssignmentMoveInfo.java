/*
 * The breakout assignment move info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutAssignmentMoveInfo implements Parcelable {

    public static final Creator<BreakoutAssignmentMoveInfo> CREATOR = new Creator<BreakoutAssignmentMoveInfo>() {
        @Override
        public BreakoutAssignmentMoveInfo createFromParcel(Parcel in) {
            return new BreakoutAssignmentMoveInfo(in);
        }

        @Override
        public BreakoutAssignmentMoveInfo[] newArray(int size) {
            return new BreakoutAssignmentMoveInfo[size];
        }
    };


    public BreakoutAssignmentMoveInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutAssignmentMoveInfo() {
        this(true);
    }

    public BreakoutAssignmentMoveInfo(boolean initialize) {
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
        return "BreakoutAssignmentMoveInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
