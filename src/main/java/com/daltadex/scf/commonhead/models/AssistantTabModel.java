/*
 * The assistant tab model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AssistantTabModel implements Parcelable {

    public static final Creator<AssistantTabModel> CREATOR = new Creator<AssistantTabModel>() {
        @Override
        public AssistantTabModel createFromParcel(Parcel in) {
            return new AssistantTabModel(in);
        }

        @Override
        public AssistantTabModel[] newArray(int size) {
            return new AssistantTabModel[size];
        }
    };


    public AssistantTabModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AssistantTabModel() {
        this(true);
    }

    public AssistantTabModel(boolean initialize) {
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
        return "AssistantTabModel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
