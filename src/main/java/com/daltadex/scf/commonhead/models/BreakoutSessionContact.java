/*
 * The breakout session contact model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionContact implements Parcelable {

    public static final Creator<BreakoutSessionContact> CREATOR = new Creator<BreakoutSessionContact>() {
        @Override
        public BreakoutSessionContact createFromParcel(Parcel in) {
            return new BreakoutSessionContact(in);
        }

        @Override
        public BreakoutSessionContact[] newArray(int size) {
            return new BreakoutSessionContact[size];
        }
    };


    public BreakoutSessionContact(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutSessionContact() {
        this(true);
    }

    public BreakoutSessionContact(boolean initialize) {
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
        return "BreakoutSessionContact{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
