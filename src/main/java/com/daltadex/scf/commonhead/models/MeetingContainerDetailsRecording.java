/*
 * Holds the details of one meeting recording: an id, a title, a duration, a publish time, a
 * subtitle and a share-link button model. Instances pass between Android components through
 * writeToParcel and the Parcel constructor, which is reached via CREATOR, and both must handle the
 * six fields in the same order. equals and hashCode compare instances by value over those same six
 * fields.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class MeetingContainerDetailsRecording implements Parcelable {
    // the recording id
    public String recordingId = "";

    // the title section for the recording
    public String titleSection = "";

    // the recording duration in seconds
    public long durationSeconds = 0L;

    // the recording publish time
    public long publishTime = 0L;

    // the detailed sub title
    public String recordingSubTitle = "";

    // the share link button
    public MeetingContainerRecordingShareLinkButton recordingShareLinkButton;

    /**
     * With init true, the three strings are reset to empty, matching their initializers, and a new
     * share-link button is built. With init false, the button stays null, the strings stay empty
     * and both longs stay 0.
     */
    public MeetingContainerDetailsRecording(boolean init) {
        if (init) {
            recordingId = "";
            titleSection = "";
            recordingSubTitle = "";
            recordingShareLinkButton = new MeetingContainerRecordingShareLinkButton();
        }
    }

    public MeetingContainerDetailsRecording() {
        this(true);
    }

    public MeetingContainerDetailsRecording(Parcel in) {
        ClassLoader cl = getClass().getClassLoader();
        recordingId = (String) in.readValue(cl);
        titleSection = (String) in.readValue(cl);
        // Casting to Long and unboxing throws NullPointerException if this slot holds null;
        // writeToParcel always writes boxed longs, so its own output reads back without that
        // failure.
        durationSeconds = (Long) in.readValue(cl);
        publishTime = (Long) in.readValue(cl);
        recordingSubTitle = (String) in.readValue(cl);
        recordingShareLinkButton = (MeetingContainerRecordingShareLinkButton) in.readValue(cl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(recordingId);
        dest.writeValue(titleSection);
        // writeValue boxes the long and tags it as a Long, which is the type the Parcel
        // constructor casts back to.
        dest.writeValue(durationSeconds);
        dest.writeValue(publishTime);
        dest.writeValue(recordingSubTitle);
        dest.writeValue(recordingShareLinkButton);
    }

    public static final Creator<MeetingContainerDetailsRecording> CREATOR = new Creator<MeetingContainerDetailsRecording>() {
        @Override
        public MeetingContainerDetailsRecording createFromParcel(Parcel in) {
            return new MeetingContainerDetailsRecording(in);
        }

        @Override
        public MeetingContainerDetailsRecording[] newArray(int size) {
            return new MeetingContainerDetailsRecording[size];
        }
    };

    /**
     * Because of the getClass check, a subclass instance never equals an instance of this class.
     * Objects.equals boxes the two longs and compares them by value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        MeetingContainerDetailsRecording other = (MeetingContainerDetailsRecording) obj;

        return (Objects.equals(recordingId, other.recordingId)
                && Objects.equals(titleSection, other.titleSection)
                && Objects.equals(durationSeconds, other.durationSeconds)
                && Objects.equals(publishTime, other.publishTime)
                && Objects.equals(recordingSubTitle, other.recordingSubTitle)
                && Objects.equals(recordingShareLinkButton, other.recordingShareLinkButton)
        );
    }

    /**
     * If recordingId is null, Objects.hash gives 31, so the result starts at 248. A
     * durationSeconds of 90 contributes 31 + 90 = 121, added after the running value is multiplied
     * by 31.
     */
    @Override
    public int hashCode() {
        // each field is hashed separately and folded in with a factor of 31
        int result = 217 + Objects.hash(recordingId);
        result = result * 31 + Objects.hash(titleSection);
        result = result * 31 + Objects.hash(durationSeconds);
        result = result * 31 + Objects.hash(publishTime);
        result = result * 31 + Objects.hash(recordingSubTitle);
        result = result * 31 + Objects.hash(recordingShareLinkButton);
        return result;
    }

    /**
     * Only recordingId is rendered, through LogHelper.debugStringValue together with its name; the
     * other five fields are left out.
     */
    public String toString() {
        return String.format("MeetingContainerDetailsRecording{recordingId=%s}",
                LogHelper.debugStringValue(
                        "recordingId", recordingId
                )
        );
    }
}
