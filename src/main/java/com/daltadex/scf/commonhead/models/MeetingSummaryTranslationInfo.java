/*
 * The meeting summary translation info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries no fields, so its parcelled form is empty: writeToParcel writes nothing and the Parcel
 * constructor reads nothing, which keeps the two in step.
 */
public class MeetingSummaryTranslationInfo implements Parcelable {

    public static final Creator<MeetingSummaryTranslationInfo> CREATOR = new Creator<MeetingSummaryTranslationInfo>() {
        @Override
        public MeetingSummaryTranslationInfo createFromParcel(Parcel in) {
            return new MeetingSummaryTranslationInfo(in);
        }

        @Override
        public MeetingSummaryTranslationInfo[] newArray(int size) {
            return new MeetingSummaryTranslationInfo[size];
        }
    };


    public MeetingSummaryTranslationInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the flag constructor, which has no fields to set.
     */
    public MeetingSummaryTranslationInfo() {
        this(true);
    }

    public MeetingSummaryTranslationInfo(boolean initialize) {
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
        // With no fields to compare, any two instances of exactly this class are equal, and
        // hashCode returns the constant 7 so that equal objects share a hash.
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "MeetingSummaryTranslationInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
