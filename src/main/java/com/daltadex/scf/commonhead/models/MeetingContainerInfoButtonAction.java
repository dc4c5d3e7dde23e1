/*
 * The meeting container info button action model of the core, moved through a Parcel field by
 * field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingContainerInfoButtonAction implements Parcelable {

    public static final Creator<MeetingContainerInfoButtonAction> CREATOR = new Creator<MeetingContainerInfoButtonAction>() {
        @Override
        public MeetingContainerInfoButtonAction createFromParcel(Parcel in) {
            return new MeetingContainerInfoButtonAction(in);
        }

        @Override
        public MeetingContainerInfoButtonAction[] newArray(int size) {
            return new MeetingContainerInfoButtonAction[size];
        }
    };


    public MeetingContainerInfoButtonAction(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingContainerInfoButtonAction() {
        this(true);
    }

    public MeetingContainerInfoButtonAction(boolean initialize) {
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
        return "MeetingContainerInfoButtonAction{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
