/*
 * The breakout session participant action button type model of the core, moved through a Parcel
 * field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionParticipantActionButtonType implements Parcelable {

    public static final Creator<BreakoutSessionParticipantActionButtonType> CREATOR = new Creator<BreakoutSessionParticipantActionButtonType>() {
        @Override
        public BreakoutSessionParticipantActionButtonType createFromParcel(Parcel in) {
            return new BreakoutSessionParticipantActionButtonType(in);
        }

        @Override
        public BreakoutSessionParticipantActionButtonType[] newArray(int size) {
            return new BreakoutSessionParticipantActionButtonType[size];
        }
    };


    public BreakoutSessionParticipantActionButtonType(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutSessionParticipantActionButtonType() {
        this(true);
    }

    public BreakoutSessionParticipantActionButtonType(boolean initialize) {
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
        return "BreakoutSessionParticipantActionButtonType{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
