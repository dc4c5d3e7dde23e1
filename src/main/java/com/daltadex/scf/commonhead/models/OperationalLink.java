/*
 * The operational link model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OperationalLink implements Parcelable {

    public static final Creator<OperationalLink> CREATOR = new Creator<OperationalLink>() {
        @Override
        public OperationalLink createFromParcel(Parcel in) {
            return new OperationalLink(in);
        }

        @Override
        public OperationalLink[] newArray(int size) {
            return new OperationalLink[size];
        }
    };


    public OperationalLink(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public OperationalLink() {
        this(true);
    }

    public OperationalLink(boolean initialize) {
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
        return "OperationalLink{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
