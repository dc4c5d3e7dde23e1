/*
 * The notes of a meeting's summary as the user edited them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Carries one edited summary's three strings across a Parcel. The Parcel constructor and
 * writeToParcel must keep the same field order, and equals, hashCode and toString all cover the
 * same three fields.
 */
public class EditedMeetingNotes implements Parcelable {

    /**
     * Rebuilds each instance through the Parcel constructor; newArray only allocates an array of
     * the given size, filled with nulls.
     */
    public static final Creator<EditedMeetingNotes> CREATOR = new Creator<EditedMeetingNotes>() {
        @Override
        public EditedMeetingNotes createFromParcel(Parcel in) {
            return new EditedMeetingNotes(in);
        }

        @Override
        public EditedMeetingNotes[] newArray(int size) {
            return new EditedMeetingNotes[size];
        }
    };

    public String meetingContainerId = "";
    public String meetingSummaryId = "";
    public String content = "";

    /**
     * Reads the three values in exactly the order writeToParcel writes them: container id, summary
     * id, then content. A null that the sender wrote comes back as null and replaces the ""
     * default.
     */
    public EditedMeetingNotes(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingContainerId = (String) in.readValue(classLoader);
        this.meetingSummaryId = (String) in.readValue(classLoader);
        this.content = (String) in.readValue(classLoader);
    }

    public EditedMeetingNotes() {
        this(true);
    }

    /**
     * The flag is ignored here: the fields keep their "" initializers either way.
     */
    public EditedMeetingNotes(boolean initialize) {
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
        EditedMeetingNotes that = (EditedMeetingNotes) object;
        // Objects.equals lets two null fields compare equal without throwing, which matters
        // because a Parcel copy can hold nulls.
        return Objects.equals(this.meetingContainerId, that.meetingContainerId)
                && Objects.equals(this.meetingSummaryId, that.meetingSummaryId)
                && Objects.equals(this.content, that.content);
    }

    @Override
    public int hashCode() {
        return Objects.hash(meetingContainerId, meetingSummaryId, content);
    }

    @Override
    public String toString() {
        return "EditedMeetingNotes{" + "meetingContainerId=" + meetingContainerId + ", " + "meetingSummaryId=" + meetingSummaryId + ", " + "content=" + content + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null string is written as well and is
        // read back as null.
        dest.writeValue(this.meetingContainerId);
        dest.writeValue(this.meetingSummaryId);
        dest.writeValue(this.content);
    }
}
