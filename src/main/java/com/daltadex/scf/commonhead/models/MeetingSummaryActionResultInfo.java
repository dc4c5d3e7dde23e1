/*
 * The meeting summary action result info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingSummaryActionResultInfo implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor; newArray yields an array of the given
     * size with null entries.
     */
    public static final Creator<MeetingSummaryActionResultInfo> CREATOR = new Creator<MeetingSummaryActionResultInfo>() {
        @Override
        public MeetingSummaryActionResultInfo createFromParcel(Parcel in) {
            return new MeetingSummaryActionResultInfo(in);
        }

        @Override
        public MeetingSummaryActionResultInfo[] newArray(int size) {
            return new MeetingSummaryActionResultInfo[size];
        }
    };


    public MeetingSummaryActionResultInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingSummaryActionResultInfo() {
        this(true);
    }

    public MeetingSummaryActionResultInfo(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        // With no fields, equality comes down to identity or an exact class match: all instances
        // of this class are equal, while null or any other class, a subclass included, is not.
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
        // A fixed 7 for all instances, in step with equals.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // Carries no field values.
        return "MeetingSummaryActionResultInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
