/*
 * The ai user feedback model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AiUserFeedbackModel implements Parcelable {

    public static final Creator<AiUserFeedbackModel> CREATOR = new Creator<AiUserFeedbackModel>() {
        @Override
        public AiUserFeedbackModel createFromParcel(Parcel in) {
            return new AiUserFeedbackModel(in);
        }

        @Override
        public AiUserFeedbackModel[] newArray(int size) {
            return new AiUserFeedbackModel[size];
        }
    };


    public AiUserFeedbackModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AiUserFeedbackModel() {
        this(true);
    }

    public AiUserFeedbackModel(boolean initialize) {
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
        return "AiUserFeedbackModel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
