/*
 * The group call pickup notifications model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds no state. A Parcel round trip writes and reads nothing, every instance equals every other,
 * and all instances hash to 7.
 */
public class GroupCallPickupNotifications implements Parcelable {

    public static final Creator<GroupCallPickupNotifications> CREATOR = new Creator<GroupCallPickupNotifications>() {
        @Override
        public GroupCallPickupNotifications createFromParcel(Parcel in) {
            return new GroupCallPickupNotifications(in);
        }

        @Override
        public GroupCallPickupNotifications[] newArray(int size) {
            return new GroupCallPickupNotifications[size];
        }
    };


    /**
     * Consumes nothing from the Parcel, in step with the empty writeToParcel.
     */
    public GroupCallPickupNotifications(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public GroupCallPickupNotifications() {
        this(true);
    }

    /**
     * The flag makes no difference here, since there are no fields to set.
     */
    public GroupCallPickupNotifications(boolean initialize) {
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
        // Only the class matters: any non-null instance of exactly this class is equal.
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
        return "GroupCallPickupNotifications{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
