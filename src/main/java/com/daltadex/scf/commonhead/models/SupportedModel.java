/*
 * The supported model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SupportedModel implements Parcelable {

    public static final Creator<SupportedModel> CREATOR = new Creator<SupportedModel>() {
        @Override
        public SupportedModel createFromParcel(Parcel in) {
            return new SupportedModel(in);
        }

        @Override
        public SupportedModel[] newArray(int size) {
            return new SupportedModel[size];
        }
    };


    /**
     * There are no fields to restore, which matches writeToParcel writing nothing, so a round trip
     * yields an equal instance.
     */
    public SupportedModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SupportedModel() {
        this(true);
    }

    /**
     * initialize changes nothing here, so both non-Parcel constructors produce the same empty
     * instance.
     */
    public SupportedModel(boolean initialize) {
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
        // Any two objects of exactly this class are equal, since there is no state to tell them
        // apart.
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 7, in keeping with equals treating all instances as equal.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SupportedModel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
