/*
 * The coachmark details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CoachmarkDetails implements Parcelable {

    public static final Creator<CoachmarkDetails> CREATOR = new Creator<CoachmarkDetails>() {
        @Override
        public CoachmarkDetails createFromParcel(Parcel in) {
            return new CoachmarkDetails(in);
        }

        @Override
        public CoachmarkDetails[] newArray(int size) {
            return new CoachmarkDetails[size];
        }
    };


    public CoachmarkDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CoachmarkDetails() {
        this(true);
    }

    public CoachmarkDetails(boolean initialize) {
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
        return "CoachmarkDetails{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
