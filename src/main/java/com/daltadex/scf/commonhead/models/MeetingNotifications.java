/*
 * The meeting notifications model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingNotifications implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray gives an array of the asked size
     * whose slots all start null.
     */
    public static final Creator<MeetingNotifications> CREATOR = new Creator<MeetingNotifications>() {
        @Override
        public MeetingNotifications createFromParcel(Parcel in) {
            return new MeetingNotifications(in);
        }

        @Override
        public MeetingNotifications[] newArray(int size) {
            return new MeetingNotifications[size];
        }
    };


    public MeetingNotifications(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingNotifications() {
        this(true);
    }

    public MeetingNotifications(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // The class declares no fields, so once the identity and exact-class checks pass, any two
        // instances compare equal; a subclass instance never equals a base instance because
        // getClass must match exactly.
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
        // A constant hash keeps the equals rule: every instance equals every other of the same
        // class, and all of them hash to 7.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "MeetingNotifications{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
