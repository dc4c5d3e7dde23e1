/*
 * The multiline model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MultilineModel implements Parcelable {

    public static final Creator<MultilineModel> CREATOR = new Creator<MultilineModel>() {
        @Override
        public MultilineModel createFromParcel(Parcel in) {
            return new MultilineModel(in);
        }

        @Override
        public MultilineModel[] newArray(int size) {
            return new MultilineModel[size];
        }
    };


    public MultilineModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MultilineModel() {
        this(true);
    }

    public MultilineModel(boolean initialize) {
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
        return "MultilineModel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
