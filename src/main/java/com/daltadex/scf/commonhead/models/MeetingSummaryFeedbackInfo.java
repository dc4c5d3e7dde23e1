/*
 * The user's feedback on one part of a meeting's summary.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class MeetingSummaryFeedbackInfo implements Parcelable {

    public static final Creator<MeetingSummaryFeedbackInfo> CREATOR = new Creator<MeetingSummaryFeedbackInfo>() {
        @Override
        public MeetingSummaryFeedbackInfo createFromParcel(Parcel in) {
            return new MeetingSummaryFeedbackInfo(in);
        }

        @Override
        public MeetingSummaryFeedbackInfo[] newArray(int size) {
            return new MeetingSummaryFeedbackInfo[size];
        }
    };

    /**
     * A new record has an empty meeting container id, covers the MeetingNotes part and carries no
     * feedback yet.
     */
    public String meetingContainerId = "";
    public MeetingSummaryType type = MeetingSummaryType.MeetingNotes;
    public MeetingSummaryFeedback feedback = MeetingSummaryFeedback.None;

    /**
     * Reads the three values in writeToParcel's order; the feedback enum comes back from readValue
     * as the same constant that was written, so its cast holds.
     */
    public MeetingSummaryFeedbackInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingContainerId = (String) in.readValue(classLoader);
        this.type = (MeetingSummaryType) in.readValue(classLoader);
        this.feedback = (MeetingSummaryFeedback) in.readValue(classLoader);
    }

    public MeetingSummaryFeedbackInfo() {
        this(true);
    }

    public MeetingSummaryFeedbackInfo(boolean initialize) {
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
        MeetingSummaryFeedbackInfo that = (MeetingSummaryFeedbackInfo) object;
        // All three fields go through Objects.equals, so null on both sides counts as a match; for
        // the feedback enum, equal means the same constant.
        return Objects.equals(this.meetingContainerId, that.meetingContainerId)
                && Objects.equals(this.type, that.type)
                && Objects.equals(this.feedback, that.feedback);
    }

    @Override
    public int hashCode() {
        // Combines the three values with the factor 31 per step, nulls as 0; the feedback enum
        // hashes by identity, so the number can change between runs while staying consistent with
        // equals within one run.
        return Objects.hash(meetingContainerId, type, feedback);
    }

    @Override
    public String toString() {
        // The feedback enum prints by its constant name.
        return "MeetingSummaryFeedbackInfo{" + "meetingContainerId=" + meetingContainerId + ", " + "type=" + type + ", " + "feedback=" + feedback + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An enum constant is not a dedicated writeValue type, so the feedback goes in as a
        // serializable value; this order is the layout the Parcel constructor reads.
        dest.writeValue(this.meetingContainerId);
        dest.writeValue(this.type);
        dest.writeValue(this.feedback);
    }
}
