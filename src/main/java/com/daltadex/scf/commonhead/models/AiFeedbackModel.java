/*
 * The ai feedback model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AiFeedbackModel implements Parcelable {

    public static final Creator<AiFeedbackModel> CREATOR = new Creator<AiFeedbackModel>() {
        @Override
        public AiFeedbackModel createFromParcel(Parcel in) {
            return new AiFeedbackModel(in);
        }

        @Override
        public AiFeedbackModel[] newArray(int size) {
            return new AiFeedbackModel[size];
        }
    };


    public AiFeedbackModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AiFeedbackModel() {
        this(true);
    }

    public AiFeedbackModel(boolean initialize) {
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
        return "AiFeedbackModel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
