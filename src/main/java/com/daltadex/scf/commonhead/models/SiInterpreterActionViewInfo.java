/*
 * The si interpreter action view info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so every instance holds the same state. The Parcel constructor reads nothing
 * and writeToParcel writes nothing, so a parcelled copy takes no bytes of its own, and any two
 * instances compare equal.
 */
public class SiInterpreterActionViewInfo implements Parcelable {

    /**
     * Rebuilds instances for Android's parcel machinery through the Parcel constructor; newArray
     * only makes an array of nulls of the asked size for typed-array reads.
     */
    public static final Creator<SiInterpreterActionViewInfo> CREATOR = new Creator<SiInterpreterActionViewInfo>() {
        @Override
        public SiInterpreterActionViewInfo createFromParcel(Parcel in) {
            return new SiInterpreterActionViewInfo(in);
        }

        @Override
        public SiInterpreterActionViewInfo[] newArray(int size) {
            return new SiInterpreterActionViewInfo[size];
        }
    };


    public SiInterpreterActionViewInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SiInterpreterActionViewInfo() {
        this(true);
    }

    public SiInterpreterActionViewInfo(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the exact class is checked: with no fields to compare, any two instances of it are
     * equal, and a subclass instance never is.
     */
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

    /**
     * A constant hash keeps equal instances hashing alike, which equals requires here since every
     * instance equals every other.
     */
    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SiInterpreterActionViewInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
