/*
 * The app extension model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AppExtension implements Parcelable {

    public static final Creator<AppExtension> CREATOR = new Creator<AppExtension>() {
        @Override
        public AppExtension createFromParcel(Parcel in) {
            return new AppExtension(in);
        }

        @Override
        public AppExtension[] newArray(int size) {
            return new AppExtension[size];
        }
    };


    public AppExtension(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AppExtension() {
        this(true);
    }

    public AppExtension(boolean initialize) {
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
        return "AppExtension{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
