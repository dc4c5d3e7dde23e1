/*
 * The sms notifications model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields: the Parcel constructor reads nothing and writeToParcel writes nothing.
 * Round-tripping an instance consumes no parcel data and yields an instance equal to the original.
 */
public class SmsNotifications implements Parcelable {

    public static final Creator<SmsNotifications> CREATOR = new Creator<SmsNotifications>() {
        @Override
        public SmsNotifications createFromParcel(Parcel in) {
            return new SmsNotifications(in);
        }

        @Override
        public SmsNotifications[] newArray(int size) {
            return new SmsNotifications[size];
        }
    };


    public SmsNotifications(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SmsNotifications() {
        this(true);
    }

    public SmsNotifications(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any two instances of exactly this class are equal, since there is nothing to compare; null
     * or an object of another class is not.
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

    /**
     * Constant, matching equals: all instances are equal, so all must share one hash.
     */
    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SmsNotifications{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
