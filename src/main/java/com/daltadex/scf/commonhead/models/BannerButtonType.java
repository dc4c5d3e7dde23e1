/*
 * The banner button type model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Has no fields, so any two instances of exactly this class are equal and all share the hash 7; as
 * a value it only stands for its type.
 */
public class BannerButtonType implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size typed arrays.
     */
    public static final Creator<BannerButtonType> CREATOR = new Creator<BannerButtonType>() {
        @Override
        public BannerButtonType createFromParcel(Parcel in) {
            return new BannerButtonType(in);
        }

        @Override
        public BannerButtonType[] newArray(int size) {
            return new BannerButtonType[size];
        }
    };


    public BannerButtonType(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor, which sets no state.
     */
    public BannerButtonType() {
        this(true);
    }

    public BannerButtonType(boolean initialize) {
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
        // There are no fields to compare, so any object of the same class counts as equal.
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats every instance as
        // equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "BannerButtonType{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
