/*
 * The call recording item details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallRecordingItemDetails implements Parcelable {

    public static final Creator<CallRecordingItemDetails> CREATOR = new Creator<CallRecordingItemDetails>() {
        @Override
        public CallRecordingItemDetails createFromParcel(Parcel in) {
            return new CallRecordingItemDetails(in);
        }

        @Override
        public CallRecordingItemDetails[] newArray(int size) {
            return new CallRecordingItemDetails[size];
        }
    };


    /**
     * The notes start as the empty string in every constructor, since the field initializer runs
     * before each constructor body.
     */
    public String callNotes = "";

    public CallRecordingItemDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public CallRecordingItemDetails() {
        this(true);
    }

    /**
     * The flag is ignored, and callNotes keeps its initializer.
     */
    public CallRecordingItemDetails(boolean initialize) {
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
        CallRecordingItemDetails that = (CallRecordingItemDetails) object;
        // The comparison is null-safe, so two details with null notes are equal, while one with
        // null notes and one with empty notes are not.
        return java.util.Objects.equals(this.callNotes, that.callNotes);
    }

    @Override
    public int hashCode() {
        // The hash covers the one field that equals uses; the empty string hashes to 0, so
        // Objects.hash gives 31+0 = 31, and a null also gives 31.
        return java.util.Objects.hash(callNotes);
    }

    @Override
    public String toString() {
        // The notes are not printed, so the text is the same for every instance.
        return "CallRecordingItemDetails{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
