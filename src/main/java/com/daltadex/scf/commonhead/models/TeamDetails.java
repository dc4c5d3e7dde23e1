/*
 * The team details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamDetails implements Parcelable {

    public static final Creator<TeamDetails> CREATOR = new Creator<TeamDetails>() {
        @Override
        public TeamDetails createFromParcel(Parcel in) {
            return new TeamDetails(in);
        }

        @Override
        public TeamDetails[] newArray(int size) {
            return new TeamDetails[size];
        }
    };


    public TeamDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public TeamDetails() {
        this(true);
    }

    public TeamDetails(boolean initialize) {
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
        return "TeamDetails{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
