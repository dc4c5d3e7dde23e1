/*
 * The custom contact model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomContact implements Parcelable {

    public static final Creator<CustomContact> CREATOR = new Creator<CustomContact>() {
        @Override
        public CustomContact createFromParcel(Parcel in) {
            return new CustomContact(in);
        }

        @Override
        public CustomContact[] newArray(int size) {
            return new CustomContact[size];
        }
    };


    public CustomContact(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CustomContact() {
        this(true);
    }

    public CustomContact(boolean initialize) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "CustomContact{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
