/*
 * The external participant model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields, so it writes nothing to a Parcel and reads nothing back. Every instance therefore
 * carries the same empty state.
 */
public class ExternalParticipant implements Parcelable {

    public static final Creator<ExternalParticipant> CREATOR = new Creator<ExternalParticipant>() {
        @Override
        public ExternalParticipant createFromParcel(Parcel in) {
            return new ExternalParticipant(in);
        }

        @Override
        public ExternalParticipant[] newArray(int size) {
            return new ExternalParticipant[size];
        }
    };


    /**
     * Consumes no bytes, so whatever follows this object in the same Parcel is read directly after
     * it.
     */
    public ExternalParticipant(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ExternalParticipant() {
        this(true);
    }

    public ExternalParticipant(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any two instances of exactly this class are equal, because no field can differ.
     */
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
        // The constant 7 keeps hashCode consistent with equals, which treats all instances as
        // equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ExternalParticipant{}";
    }

    /**
     * Writes nothing, which matches the Parcel constructor reading nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
