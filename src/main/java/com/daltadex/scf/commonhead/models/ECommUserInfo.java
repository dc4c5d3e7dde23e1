/*
 * The ecomm user info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a single user type, which starts as Unknown.
 */
public class ECommUserInfo implements Parcelable {

    /**
     * Android's Parcelable machinery uses this CREATOR to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<ECommUserInfo> CREATOR = new Creator<ECommUserInfo>() {
        @Override
        public ECommUserInfo createFromParcel(Parcel in) {
            return new ECommUserInfo(in);
        }

        @Override
        public ECommUserInfo[] newArray(int size) {
            return new ECommUserInfo[size];
        }
    };


    public ECommUserInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor with true. That constructor ignores its argument, so
     * userType keeps its initializer.
     */
    public ECommUserInfo() {
        this(true);
    }

    public ECommUserInfo(boolean initialize) {
    }

    public ECommUserType userType = ECommUserType.Unknown;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the contents.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares runtime classes, so an instance of a subclass never counts as equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        // Any two instances of exactly this class compare equal.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant 7 agrees with equals, because all equal instances share it.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // The string shows no field values.
        return "ECommUserInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
