/*
 * The receiving noise removal type model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivingNoiseRemovalType implements Parcelable {

    public static final Creator<ReceivingNoiseRemovalType> CREATOR = new Creator<ReceivingNoiseRemovalType>() {
        @Override
        public ReceivingNoiseRemovalType createFromParcel(Parcel in) {
            return new ReceivingNoiseRemovalType(in);
        }

        @Override
        public ReceivingNoiseRemovalType[] newArray(int size) {
            return new ReceivingNoiseRemovalType[size];
        }
    };


    public ReceivingNoiseRemovalType(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ReceivingNoiseRemovalType() {
        this(true);
    }

    public ReceivingNoiseRemovalType(boolean initialize) {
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
        return "ReceivingNoiseRemovalType{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
