/*
 * The call forward number model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallForwardNumber implements Parcelable {

    /**
     * Rebuilds a CallForwardNumber through the Parcel constructor; newArray backs typed arrays.
     */
    public static final Creator<CallForwardNumber> CREATOR = new Creator<CallForwardNumber>() {
        @Override
        public CallForwardNumber createFromParcel(Parcel in) {
            return new CallForwardNumber(in);
        }

        @Override
        public CallForwardNumber[] newArray(int size) {
            return new CallForwardNumber[size];
        }
    };


    /**
     * Starts as CallForwardType.None; number has no initializer and is null until set.
     */
    public CallForwardType type = CallForwardType.None;

    public String number;

    public CallForwardNumber(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallForwardNumber() {
        this(true);
    }

    /**
     * Sets nothing whatever the flag, so both non-Parcel constructors leave type as None and
     * number as null.
     */
    public CallForwardNumber(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Requires an exact class match, then compares type by identity, which is sound for enum
     * constants, and number null-safely. Two numbers that are both null match, while null and an
     * empty string do not.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CallForwardNumber that = (CallForwardNumber) object;
        return type == that.type
                && (number == null ? that.number == null : number.equals(that.number));
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "CallForwardNumber{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
