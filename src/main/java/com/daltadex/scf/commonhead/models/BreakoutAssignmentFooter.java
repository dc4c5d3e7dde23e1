/*
 * The footer of the breakout assignment screen, moved through a Parcel field by field: its one
 * action button (open or close the sessions).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder with one field, so its Parcel image is just that button's value.
 */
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

    public BreakoutActionButton actionButton = new BreakoutActionButton();

    /**
     * Replaces the default button with whatever was written. A button set to null before writing
     * comes back null.
     */
    @SuppressWarnings("unchecked")
    public BreakoutAssignmentFooter(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.actionButton = (BreakoutActionButton) in.readValue(classLoader);
    }

    /**
     * The argument of the delegate constructor is ignored, so a new footer has only a fresh
     * default button.
     */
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
        BreakoutAssignmentFooter that = (BreakoutAssignmentFooter) object;
        // Equality rests on actionButton alone: two footers with equal buttons are equal.
        return java.util.Objects.equals(actionButton, that.actionButton);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(actionButton);
    }

    @Override
    public String toString() {
        return "BreakoutAssignmentFooter{" + "actionButton=" + actionButton + "}";
    }

    /**
     * A single value written here matches the single read in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.actionButton);
    }
}
