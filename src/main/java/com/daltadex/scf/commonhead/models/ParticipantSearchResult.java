/*
 * The participant search result model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipantSearchResult implements Parcelable {

    public static final Creator<ParticipantSearchResult> CREATOR = new Creator<ParticipantSearchResult>() {
        @Override
        public ParticipantSearchResult createFromParcel(Parcel in) {
            return new ParticipantSearchResult(in);
        }

        @Override
        public ParticipantSearchResult[] newArray(int size) {
            return new ParticipantSearchResult[size];
        }
    };


    public ParticipantSearchResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public ParticipantSearchResult() {
        this(true);
    }

    public ParticipantSearchResult(boolean initialize) {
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
        return "ParticipantSearchResult{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
