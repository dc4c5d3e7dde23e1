/*
 * The call recordings empty info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallRecordingsEmptyInfo implements Parcelable {

    /**
     * This is the static creator that Parcelable needs by name, and it rebuilds an info that holds
     * no fields.
     */
    public static final Creator<CallRecordingsEmptyInfo> CREATOR = new Creator<CallRecordingsEmptyInfo>() {
        @Override
        public CallRecordingsEmptyInfo createFromParcel(Parcel in) {
            return new CallRecordingsEmptyInfo(in);
        }

        @Override
        public CallRecordingsEmptyInfo[] newArray(int size) {
            return new CallRecordingsEmptyInfo[size];
        }
    };


    /**
     * With no fields, nothing is read, matching writeToParcel, which writes nothing.
     */
    public CallRecordingsEmptyInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * This delegates with true, which changes nothing since there is nothing to initialize.
     */
    public CallRecordingsEmptyInfo() {
        this(true);
    }

    public CallRecordingsEmptyInfo(boolean initialize) {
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
        // Once the class matches, two infos are equal, since no state can tell them apart.
        return true;
    }

    @Override
    public int hashCode() {
        // One constant serves every instance, consistent with all instances being equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // The text is fixed, there being no field to print.
        return "CallRecordingsEmptyInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
