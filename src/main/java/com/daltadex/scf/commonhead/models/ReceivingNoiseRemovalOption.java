/*
 * The receiving noise removal option model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceivingNoiseRemovalOption implements Parcelable {

    public static final Creator<ReceivingNoiseRemovalOption> CREATOR = new Creator<ReceivingNoiseRemovalOption>() {
        @Override
        public ReceivingNoiseRemovalOption createFromParcel(Parcel in) {
            return new ReceivingNoiseRemovalOption(in);
        }

        @Override
        public ReceivingNoiseRemovalOption[] newArray(int size) {
            return new ReceivingNoiseRemovalOption[size];
        }
    };


    public ReceivingNoiseRemovalOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ReceivingNoiseRemovalOption() {
        this(true);
    }

    public ReceivingNoiseRemovalOption(boolean initialize) {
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
        return "ReceivingNoiseRemovalOption{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
