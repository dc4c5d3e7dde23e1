/*
 * The call intent model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallIntent implements Parcelable {

    /**
     * Parcelable finds this static field by name, and each intent it rebuilds carries no state, so
     * every created instance is alike.
     */
    public static final Creator<CallIntent> CREATOR = new Creator<CallIntent>() {
        @Override
        public CallIntent createFromParcel(Parcel in) {
            return new CallIntent(in);
        }

        @Override
        public CallIntent[] newArray(int size) {
            return new CallIntent[size];
        }
    };


    /**
     * Nothing is read here, matching writeToParcel, which writes nothing.
     */
    public CallIntent(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallIntent() {
        this(true);
    }

    /**
     * The flag changes nothing, as there are no fields to set.
     */
    public CallIntent(boolean initialize) {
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
        // With no fields, any two CallIntent instances are equal, and the constant hash of 7 stays
        // consistent with that.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "CallIntent{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
