/*
 * The call timer model of the core, moved through a Parcel field by field: the call's duration as shown
 * and as spoken.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain holder for two strings. The Parcel constructor and writeToParcel must list the fields in
 * the same order, because Parcel values carry no field names and are read back purely by position.
 */
public class CallTimer implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; each Parcel goes straight to the
     * Parcel constructor, and newArray only sizes an empty array.
     */
    public static final Creator<CallTimer> CREATOR = new Creator<CallTimer>() {
        @Override
        public CallTimer createFromParcel(Parcel in) {
            return new CallTimer(in);
        }

        @Override
        public CallTimer[] newArray(int size) {
            return new CallTimer[size];
        }
    };


    public String timeValue = "";
    public String timeDescription = "";

    /**
     * Field initializers run before this body, so both strings start as "". Each readValue then
     * overwrites one of them, and a field comes back null if null was written for it.
     */
    public CallTimer(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.timeValue = (String) in.readValue(classLoader);
        this.timeDescription = (String) in.readValue(classLoader);
    }

    /**
     * Delegates to the boolean constructor, which sets nothing, so both fields keep their ""
     * initial values.
     */
    public CallTimer() {
        this(true);
    }

    public CallTimer(boolean initialize) {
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
        CallTimer other = (CallTimer) object;
        return (timeValue == null ? other.timeValue == null : timeValue.equals(other.timeValue))
                && (timeDescription == null ? other.timeDescription == null : timeDescription.equals(other.timeDescription));
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null field adds 0. With
        // two empty strings the value goes 7, then 31*7+0 = 217, then 31*217+0 = 6727.
        int result = 7;
        result = 31 * result + (timeValue == null ? 0 : timeValue.hashCode());
        result = 31 * result + (timeDescription == null ? 0 : timeDescription.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CallTimer{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.timeValue);
        dest.writeValue(this.timeDescription);
    }
}
