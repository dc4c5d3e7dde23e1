/*
 * The whiteboard precheck result model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WhiteboardPrecheckResult implements Parcelable {

    /**
     * Android finds this static field by name when it reads a result from a Parcel;
     * createFromParcel passes the Parcel on to the Parcel constructor.
     */
    public static final Creator<WhiteboardPrecheckResult> CREATOR = new Creator<WhiteboardPrecheckResult>() {
        @Override
        public WhiteboardPrecheckResult createFromParcel(Parcel in) {
            return new WhiteboardPrecheckResult(in);
        }

        @Override
        public WhiteboardPrecheckResult[] newArray(int size) {
            return new WhiteboardPrecheckResult[size];
        }
    };


    public WhiteboardPrecheckResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor, which does nothing, since the class has no fields to
     * set.
     */
    public WhiteboardPrecheckResult() {
        this(true);
    }

    public WhiteboardPrecheckResult(boolean initialize) {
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
        // Only null or an object of another class can make equals false.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // With no fields to compare, any two instances of exactly this class are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance equals every other, so giving them all the hash 7 keeps equals and
        // hashCode in agreement.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "WhiteboardPrecheckResult{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
