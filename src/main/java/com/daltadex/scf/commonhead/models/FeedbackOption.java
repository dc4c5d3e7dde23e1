/*
 * The feedback option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so every FeedbackOption equals every other one, hashes to 7 and prints as
 * FeedbackOption{}.
 */
public class FeedbackOption implements Parcelable {

    /**
     * Parcel finds this public static CREATOR by name when readValue rebuilds an option.
     */
    public static final Creator<FeedbackOption> CREATOR = new Creator<FeedbackOption>() {
        @Override
        public FeedbackOption createFromParcel(Parcel in) {
            return new FeedbackOption(in);
        }

        @Override
        public FeedbackOption[] newArray(int size) {
            return new FeedbackOption[size];
        }
    };


    /**
     * Reads nothing, in step with writeToParcel, which writes nothing; when an option is nested
     * through writeValue, only the type tag and the class name occupy the parcel.
     */
    public FeedbackOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public FeedbackOption() {
        this(true);
    }

    public FeedbackOption(boolean initialize) {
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
        // Once the class check passes there are no fields left to compare, so any two instances
        // are equal.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "FeedbackOption{}";
    }

    /**
     * Writes no data of its own; any field added later has to be written here and read in the
     * Parcel constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
