/*
 * The call recording menu item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallRecordingMenuItem implements Parcelable {

    /**
     * Parcelable looks this up by name, and the items it creates hold no state, so all of them are
     * interchangeable.
     */
    public static final Creator<CallRecordingMenuItem> CREATOR = new Creator<CallRecordingMenuItem>() {
        @Override
        public CallRecordingMenuItem createFromParcel(Parcel in) {
            return new CallRecordingMenuItem(in);
        }

        @Override
        public CallRecordingMenuItem[] newArray(int size) {
            return new CallRecordingMenuItem[size];
        }
    };


    /**
     * Nothing is read, and writeToParcel writes nothing, so the two must stay in step.
     */
    public CallRecordingMenuItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallRecordingMenuItem() {
        this(true);
    }

    /**
     * No fields exist, so the flag does nothing.
     */
    public CallRecordingMenuItem(boolean initialize) {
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
        // Any two menu items of this exact class are equal, as there is no state in which they
        // could differ.
        return true;
    }

    @Override
    public int hashCode() {
        // The fixed hash of 7 matches that, since all equal items must share one hash.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "CallRecordingMenuItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
