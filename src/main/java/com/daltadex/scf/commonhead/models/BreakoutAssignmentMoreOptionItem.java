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

    public String title = "";
    public boolean enable = false;

    public BreakoutAssignmentMoreOptionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.enable = (Boolean) in.readValue(classLoader);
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
        BreakoutAssignmentMoreOptionItem that = (BreakoutAssignmentMoreOptionItem) object;
        return java.util.Objects.equals(title, that.title) && java.util.Objects.equals(enable, that.enable);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(title, enable);
    }

    @Override
    public String toString() {
        return "BreakoutAssignmentMoreOptionItem{" + "title=" + title + ", " + "enable=" + enable + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.enable);
    }
}
