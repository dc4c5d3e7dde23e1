/*
 * The preferred model combo model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stateless model: any two instances are equal, each hashes to 7, and a Parcel round trip writes
 * and reads nothing.
 */
public class PreferredModelCombo implements Parcelable {

    public static final Creator<PreferredModelCombo> CREATOR = new Creator<PreferredModelCombo>() {
        @Override
        public PreferredModelCombo createFromParcel(Parcel in) {
            return new PreferredModelCombo(in);
        }

        @Override
        public PreferredModelCombo[] newArray(int size) {
            return new PreferredModelCombo[size];
        }
    };


    /**
     * Consumes no bytes, just as writeToParcel produces none. Adding a field means adding a
     * matching read here and a write there, in the same order.
     */
    public PreferredModelCombo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public PreferredModelCombo() {
        this(true);
    }

    /**
     * The flag has no effect; both constructors yield the same empty object.
     */
    public PreferredModelCombo(boolean initialize) {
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
        // With no fields to compare, any instance of the same class is equal.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Fixed value, consistent with all instances being equal.
        return result;
    }

    @Override
    public String toString() {
        return "PreferredModelCombo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
