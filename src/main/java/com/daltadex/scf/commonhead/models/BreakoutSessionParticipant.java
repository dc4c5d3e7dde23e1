/*
 * The breakout session participant model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionParticipant implements Parcelable {

    public static final Creator<BreakoutSessionParticipant> CREATOR = new Creator<BreakoutSessionParticipant>() {
        @Override
        public BreakoutSessionParticipant createFromParcel(Parcel in) {
            return new BreakoutSessionParticipant(in);
        }

        @Override
        public BreakoutSessionParticipant[] newArray(int size) {
            return new BreakoutSessionParticipant[size];
        }
    };


    public BreakoutSessionParticipant(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutSessionParticipant() {
        this(true);
    }

    public BreakoutSessionParticipant(boolean initialize) {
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
        return "BreakoutSessionParticipant{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
