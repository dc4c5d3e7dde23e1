/*
 * The breakout assignment more option item model of the core, moved through a Parcel field by
 * field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutAssignmentMoreOptionItem implements Parcelable {

    public static final Creator<BreakoutAssignmentMoreOptionItem> CREATOR = new Creator<BreakoutAssignmentMoreOptionItem>() {
        @Override
        public BreakoutAssignmentMoreOptionItem createFromParcel(Parcel in) {
            return new BreakoutAssignmentMoreOptionItem(in);
        }

        @Override
        public BreakoutAssignmentMoreOptionItem[] newArray(int size) {
            return new BreakoutAssignmentMoreOptionItem[size];
        }
    };


    public BreakoutAssignmentMoreOptionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutAssignmentMoreOptionItem() {
        this(true);
    }

    public BreakoutAssignmentMoreOptionItem(boolean initialize) {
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
        return "BreakoutAssignmentMoreOptionItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
