/*
 * The space tab activity model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SpaceTabActivity implements Parcelable {

    public static final Creator<SpaceTabActivity> CREATOR = new Creator<SpaceTabActivity>() {
        @Override
        public SpaceTabActivity createFromParcel(Parcel in) {
            return new SpaceTabActivity(in);
        }

        @Override
        public SpaceTabActivity[] newArray(int size) {
            return new SpaceTabActivity[size];
        }
    };


    public SpaceTabActivity(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SpaceTabActivity() {
        this(true);
    }

    public SpaceTabActivity(boolean initialize) {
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
        return "SpaceTabActivity{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
