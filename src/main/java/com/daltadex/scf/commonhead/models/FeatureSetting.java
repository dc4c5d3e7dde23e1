/*
 * The feature setting model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureSetting implements Parcelable {

    public static final Creator<FeatureSetting> CREATOR = new Creator<FeatureSetting>() {
        @Override
        public FeatureSetting createFromParcel(Parcel in) {
            return new FeatureSetting(in);
        }

        @Override
        public FeatureSetting[] newArray(int size) {
            return new FeatureSetting[size];
        }
    };


    public FeatureSetting(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public FeatureSetting() {
        this(true);
    }

    public FeatureSetting(boolean initialize) {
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
        return "FeatureSetting{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
