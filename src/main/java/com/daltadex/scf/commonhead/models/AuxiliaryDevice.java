/*
 * The auxiliary device model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AuxiliaryDevice implements Parcelable {

    public static final Creator<AuxiliaryDevice> CREATOR = new Creator<AuxiliaryDevice>() {
        @Override
        public AuxiliaryDevice createFromParcel(Parcel in) {
            return new AuxiliaryDevice(in);
        }

        @Override
        public AuxiliaryDevice[] newArray(int size) {
            return new AuxiliaryDevice[size];
        }
    };


    public AuxiliaryDevice(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AuxiliaryDevice() {
        this(true);
    }

    public AuxiliaryDevice(boolean initialize) {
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
        return "AuxiliaryDevice{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
