/*
 * The navigation tab model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NavigationTab implements Parcelable {

    public static final Creator<NavigationTab> CREATOR = new Creator<NavigationTab>() {
        @Override
        public NavigationTab createFromParcel(Parcel in) {
            return new NavigationTab(in);
        }

        @Override
        public NavigationTab[] newArray(int size) {
            return new NavigationTab[size];
        }
    };


    public NavigationTab(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public NavigationTab() {
        this(true);
    }

    public NavigationTab(boolean initialize) {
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
        return "NavigationTab{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
