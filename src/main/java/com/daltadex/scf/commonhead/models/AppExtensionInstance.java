/*
 * The app extension instance model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AppExtensionInstance implements Parcelable {

    public static final Creator<AppExtensionInstance> CREATOR = new Creator<AppExtensionInstance>() {
        @Override
        public AppExtensionInstance createFromParcel(Parcel in) {
            return new AppExtensionInstance(in);
        }

        @Override
        public AppExtensionInstance[] newArray(int size) {
            return new AppExtensionInstance[size];
        }
    };


    public AppExtensionInstance(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AppExtensionInstance() {
        this(true);
    }

    public AppExtensionInstance(boolean initialize) {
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
        return "AppExtensionInstance{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
