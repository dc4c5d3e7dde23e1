/*
 * The status line of open breakout sessions, moved through a Parcel field by field: its text, its
 * spoken text and its type.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for the status line, written and read as text, description, type.
 */
public class BreakoutSessionTimerBar implements Parcelable {

    public static final Creator<BreakoutSessionTimerBar> CREATOR = new Creator<BreakoutSessionTimerBar>() {
        @Override
        public BreakoutSessionTimerBar createFromParcel(Parcel in) {
            return new BreakoutSessionTimerBar(in);
        }

        @Override
        public BreakoutSessionTimerBar[] newArray(int size) {
            return new BreakoutSessionTimerBar[size];
        }
    };

    public String timerBarText = "";
    public String timerBarDescription = "";
    /**
     * Uses the same enum as BreakoutAssignmentHeader.headerType and starts at None, like it.
     */
    public BreakoutAssignmentHeaderType timerType = BreakoutAssignmentHeaderType.None;

    /**
     * Reads replace the defaults in write order. Reading the type first would cast a String to the
     * enum and throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public BreakoutSessionTimerBar(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.timerBarText = (String) in.readValue(classLoader);
        this.timerBarDescription = (String) in.readValue(classLoader);
        // The enum is read back through Serializable handling as the same constant.
        this.timerType = (BreakoutAssignmentHeaderType) in.readValue(classLoader);
    }

    public BreakoutSessionTimerBar() {
        this(true);
    }

    public BreakoutSessionTimerBar(boolean initialize) {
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
        BreakoutSessionTimerBar that = (BreakoutSessionTimerBar) object;
        // Two bars are equal when both strings and the type match.
        return java.util.Objects.equals(timerBarText, that.timerBarText) && java.util.Objects.equals(timerBarDescription, that.timerBarDescription) && java.util.Objects.equals(timerType, that.timerType);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(timerBarText, timerBarDescription, timerType);
    }

    @Override
    public String toString() {
        return "BreakoutSessionTimerBar{" + "timerBarText=" + timerBarText + ", " + "timerBarDescription=" + timerBarDescription + ", " + "timerType=" + timerType + "}";
    }

    /**
     * Keep in step with the three reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.timerBarText);
        dest.writeValue(this.timerBarDescription);
        dest.writeValue(this.timerType);
    }
}
