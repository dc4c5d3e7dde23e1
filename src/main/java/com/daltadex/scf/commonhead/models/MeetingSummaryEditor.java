/*
 * The person who last edited a part of a meeting's summary.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class MeetingSummaryEditor implements Parcelable {

    public static final Creator<MeetingSummaryEditor> CREATOR = new Creator<MeetingSummaryEditor>() {
        @Override
        public MeetingSummaryEditor createFromParcel(Parcel in) {
            return new MeetingSummaryEditor(in);
        }

        @Override
        public MeetingSummaryEditor[] newArray(int size) {
            return new MeetingSummaryEditor[size];
        }
    };

    /**
     * Starts empty; the Parcel constructor replaces it with whatever was written, null included.
     */
    public String displayName = "";

    /**
     * Reads the single value that writeToParcel writes.
     */
    public MeetingSummaryEditor(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.displayName = (String) in.readValue(classLoader);
    }

    public MeetingSummaryEditor() {
        this(true);
    }

    public MeetingSummaryEditor(boolean initialize) {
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
        MeetingSummaryEditor that = (MeetingSummaryEditor) object;
        // Matches when both names are null or equal strings.
        return Objects.equals(this.displayName, that.displayName);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus its hash, so an empty name and a null name both
        // give 31, while equals still tells them apart.
        return Objects.hash(displayName);
    }

    @Override
    public String toString() {
        // Shows the name as it is, printing null when it is null.
        return "MeetingSummaryEditor{" + "displayName=" + displayName + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.displayName);
    }
}
