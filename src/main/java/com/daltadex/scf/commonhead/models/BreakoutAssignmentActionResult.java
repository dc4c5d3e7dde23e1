/*
 * The result of a breakout assignment action, moved through a Parcel field by field: whether it
 * succeeded and, when not, the title and message the screen shows.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for three fields, written and read in the order result, title, message.
 */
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

    /**
     * result starts true, so a new object reads as a success with an empty title and message until
     * they are set.
     */
    public boolean result = true;
    public String title = "";
    public String message = "";

    /**
     * Reads follow writeToParcel. For example, swapping the first two reads would cast the title
     * String to Boolean and throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public BreakoutAssignmentActionResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Unboxing would throw on a null, but the primitive field is always written boxed and
        // non-null.
        this.result = (Boolean) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.message = (String) in.readValue(classLoader);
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
        BreakoutAssignmentActionResult that = (BreakoutAssignmentActionResult) object;
        // Compares the same three fields that hashCode hashes, so equal results share a hash.
        return java.util.Objects.equals(result, that.result) && java.util.Objects.equals(title, that.title) && java.util.Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(result, title, message);
    }

    @Override
    public String toString() {
        return "BreakoutAssignmentActionResult{" + "result=" + result + ", " + "title=" + title + ", " + "message=" + message + "}";
    }

    /**
     * Must keep the constructor's read order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.result);
        dest.writeValue(this.title);
        dest.writeValue(this.message);
    }
}
