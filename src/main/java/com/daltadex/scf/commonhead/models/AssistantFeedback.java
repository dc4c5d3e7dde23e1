/*
 * The assistant feedback model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AssistantFeedback implements Parcelable {

    public static final Creator<AssistantFeedback> CREATOR = new Creator<AssistantFeedback>() {
        @Override
        public AssistantFeedback createFromParcel(Parcel in) {
            return new AssistantFeedback(in);
        }

        @Override
        public AssistantFeedback[] newArray(int size) {
            return new AssistantFeedback[size];
        }
    };


    public AssistantFeedback(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AssistantFeedback() {
        this(true);
    }

    public AssistantFeedback(boolean initialize) {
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
        return "AssistantFeedback{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
