/*
 * The team bricklet model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamBricklet implements Parcelable {

    public static final Creator<TeamBricklet> CREATOR = new Creator<TeamBricklet>() {
        @Override
        public TeamBricklet createFromParcel(Parcel in) {
            return new TeamBricklet(in);
        }

        @Override
        public TeamBricklet[] newArray(int size) {
            return new TeamBricklet[size];
        }
    };


    public TeamBricklet(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public TeamBricklet() {
        this(true);
    }

    public TeamBricklet(boolean initialize) {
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
        return "TeamBricklet{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
