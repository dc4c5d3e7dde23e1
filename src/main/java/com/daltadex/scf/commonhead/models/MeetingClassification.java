/*
 * The meeting classification model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pairs a classification's display title with its id and carries both through a Parcel, title
 * first.
 */
public class MeetingClassification implements Parcelable {

    public static final Creator<MeetingClassification> CREATOR = new Creator<MeetingClassification>() {
        @Override
        public MeetingClassification createFromParcel(Parcel in) {
            return new MeetingClassification(in);
        }

        @Override
        public MeetingClassification[] newArray(int size) {
            return new MeetingClassification[size];
        }
    };

    /**
     * Starts as "" on every path except the Parcel constructor, which takes whatever was written,
     * null included. classificationId has no initializer, so it starts null.
     */
    public String title = "";
    public java.util.UUID classificationId;

    public MeetingClassification(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.classificationId = (java.util.UUID) in.readValue(classLoader);
    }

    public MeetingClassification() {
        this(true);
    }

    /**
     * The flag has no effect: both fields keep their initializer values.
     */
    public MeetingClassification(boolean initialize) {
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
        // Both fields must match for equality, while hashCode uses only the title. Equal objects
        // always share a title, so their hashes still agree.
        return java.util.Objects.equals(title, ((MeetingClassification) object).title)
                && java.util.Objects.equals(classificationId, ((MeetingClassification) object).classificationId);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + java.util.Objects.hashCode(title);
        return result;
    }

    @Override
    public String toString() {
        return "MeetingClassification{title=" + title + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor: title, then id.
        dest.writeValue(title);
        dest.writeValue(classificationId);
    }
}
