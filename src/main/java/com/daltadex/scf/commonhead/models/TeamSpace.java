/*
 * The team space model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamSpace implements Parcelable {

    public static final Creator<TeamSpace> CREATOR = new Creator<TeamSpace>() {
        @Override
        public TeamSpace createFromParcel(Parcel in) {
            return new TeamSpace(in);
        }

        @Override
        public TeamSpace[] newArray(int size) {
            return new TeamSpace[size];
        }
    };


    public TeamSpace(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public TeamSpace() {
        this(true);
    }

    public TeamSpace(boolean initialize) {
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
        return "TeamSpace{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
