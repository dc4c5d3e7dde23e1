/*
 * The assistant custom date picker model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AssistantCustomDatePickerModel implements Parcelable {

    public static final Creator<AssistantCustomDatePickerModel> CREATOR = new Creator<AssistantCustomDatePickerModel>() {
        @Override
        public AssistantCustomDatePickerModel createFromParcel(Parcel in) {
            return new AssistantCustomDatePickerModel(in);
        }

        @Override
        public AssistantCustomDatePickerModel[] newArray(int size) {
            return new AssistantCustomDatePickerModel[size];
        }
    };


    public AssistantCustomDatePickerModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AssistantCustomDatePickerModel() {
        this(true);
    }

    public AssistantCustomDatePickerModel(boolean initialize) {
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
        return "AssistantCustomDatePickerModel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
