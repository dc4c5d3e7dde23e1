/*
 * The revert to classic capture option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no data: writeToParcel writes nothing and the Parcel constructor reads nothing, so its
 * own Parcel form adds no bytes, and CREATOR returns a fresh instance.
 */
public class RevertToClassicCaptureOption implements Parcelable {

    public static final Creator<RevertToClassicCaptureOption> CREATOR = new Creator<RevertToClassicCaptureOption>() {
        @Override
        public RevertToClassicCaptureOption createFromParcel(Parcel in) {
            return new RevertToClassicCaptureOption(in);
        }

        @Override
        public RevertToClassicCaptureOption[] newArray(int size) {
            return new RevertToClassicCaptureOption[size];
        }
    };


    public RevertToClassicCaptureOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public RevertToClassicCaptureOption() {
        this(true);
    }

    public RevertToClassicCaptureOption(boolean initialize) {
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
        // There are no fields to compare, so any two instances of exactly this class are equal;
        // using getClass rather than instanceof keeps subclasses from matching.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant 7 keeps hashCode consistent with equals, which treats all instances as equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "RevertToClassicCaptureOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
