/*
 * The breakout session participant action button model of the core, moved through a Parcel field by
 * field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionParticipantActionButton implements Parcelable {

    public static final Creator<BreakoutSessionParticipantActionButton> CREATOR = new Creator<BreakoutSessionParticipantActionButton>() {
        @Override
        public BreakoutSessionParticipantActionButton createFromParcel(Parcel in) {
            return new BreakoutSessionParticipantActionButton(in);
        }

        @Override
        public BreakoutSessionParticipantActionButton[] newArray(int size) {
            return new BreakoutSessionParticipantActionButton[size];
        }
    };


    public BreakoutSessionParticipantActionButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutSessionParticipantActionButton() {
        this(true);
    }

    public BreakoutSessionParticipantActionButton(boolean initialize) {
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
        return "BreakoutSessionParticipantActionButton{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
