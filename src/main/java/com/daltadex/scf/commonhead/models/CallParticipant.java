/*
 * The call participant model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallParticipant implements Parcelable {

    /**
     * Parcelable reads this static field by name, and each participant it rebuilds carries no
     * state.
     */
    public static final Creator<CallParticipant> CREATOR = new Creator<CallParticipant>() {
        @Override
        public CallParticipant createFromParcel(Parcel in) {
            return new CallParticipant(in);
        }

        @Override
        public CallParticipant[] newArray(int size) {
            return new CallParticipant[size];
        }
    };


    /**
     * Nothing is read, which pairs with writeToParcel writing nothing; both sides must grow
     * together if a field is added.
     */
    public CallParticipant(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallParticipant() {
        this(true);
    }

    /**
     * The flag has nothing to set.
     */
    public CallParticipant(boolean initialize) {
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
        // Having no fields, any two participants are equal, and the fixed hash of 7 agrees with
        // that.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // The text is fixed, since there is no field to show.
        return "CallParticipant{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
