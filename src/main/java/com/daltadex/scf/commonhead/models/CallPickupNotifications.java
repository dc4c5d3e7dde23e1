/*
 * The call pickup notifications model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallPickupNotifications implements Parcelable {

    /**
     * This field is found by name when a Parcel is read, and createFromParcel passes the Parcel to
     * a constructor that reads nothing from it.
     */
    public static final Creator<CallPickupNotifications> CREATOR = new Creator<CallPickupNotifications>() {
        @Override
        public CallPickupNotifications createFromParcel(Parcel in) {
            return new CallPickupNotifications(in);
        }

        @Override
        public CallPickupNotifications[] newArray(int size) {
            return new CallPickupNotifications[size];
        }
    };


    public CallPickupNotifications(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * This delegates to the flag constructor, which sets nothing since the class has no fields.
     */
    public CallPickupNotifications() {
        this(true);
    }

    public CallPickupNotifications(boolean initialize) {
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
        // Reaching this line means both objects are CallPickupNotifications, and with no fields to
        // compare they count as equal.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The hash is constant because all instances are equal, so all must share one hash.
        return result;
    }

    @Override
    public String toString() {
        return "CallPickupNotifications{}";
    }

    /**
     * Nothing is written, matching the reading constructor, which reads nothing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
