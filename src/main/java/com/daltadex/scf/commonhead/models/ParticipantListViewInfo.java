/*
 * The participant list view info model of the core, moved through a Parcel field by field: the
 * participant list of a call, its groups in order, and its controls for the whole meeting (mute
 * or unmute everyone, more, and the host's breakout assignment).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the participant list's groups and four whole-meeting buttons (mute all, unmute all, more,
 * breakout assignment) and moves them by Parcel. writeToParcel writes the group list first and
 * then the buttons, and the Parcel constructor reads them in that same order, so both sides must
 * stay in step. equals and hashCode cover every field, while toString shows only the groups.
 */
public class ParticipantListViewInfo implements Parcelable {

    public static final Creator<ParticipantListViewInfo> CREATOR = new Creator<ParticipantListViewInfo>() {
        @Override
        public ParticipantListViewInfo createFromParcel(Parcel in) {
            return new ParticipantListViewInfo(in);
        }

        @Override
        public ParticipantListViewInfo[] newArray(int size) {
            return new ParticipantListViewInfo[size];
        }
    };


    /**
     * Starts as an empty list so the Parcel constructor can fill it with readList.
     */
    public java.util.List<ParticipantListGroup> participantGroups = new java.util.ArrayList<>();
    public Button muteAllButton;
    public Button unmuteAllButton;
    public Button moreButton;
    public Button breakoutAssignmentButton;

    public ParticipantListViewInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readList appends the stored elements to the list already in the field instead of
        // replacing it. That list is empty here because the initializer has run.
        in.readList(this.participantGroups, classLoader);
        // Any button may be null: writeValue records the null and readValue returns it, so a
        // missing button survives the round trip.
        this.muteAllButton = (Button) in.readValue(classLoader);
        this.unmuteAllButton = (Button) in.readValue(classLoader);
        this.moreButton = (Button) in.readValue(classLoader);
        this.breakoutAssignmentButton = (Button) in.readValue(classLoader);
    }

    public ParticipantListViewInfo() {
        this(true);
    }

    /**
     * The flag is ignored, so every button stays null and the group list stays empty.
     */
    public ParticipantListViewInfo(boolean initialize) {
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
        ParticipantListViewInfo other = (ParticipantListViewInfo) object;
        return java.util.Objects.equals(participantGroups, other.participantGroups) && java.util.Objects.equals(muteAllButton, other.muteAllButton)
            && java.util.Objects.equals(unmuteAllButton, other.unmuteAllButton) && java.util.Objects.equals(moreButton, other.moreButton)
            && java.util.Objects.equals(breakoutAssignmentButton, other.breakoutAssignmentButton);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(participantGroups, muteAllButton, unmuteAllButton, moreButton, breakoutAssignmentButton);
    }

    @Override
    public String toString() {
        return "ParticipantListViewInfo{participantGroups=" + participantGroups + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.participantGroups);
        dest.writeValue(this.muteAllButton);
        dest.writeValue(this.unmuteAllButton);
        dest.writeValue(this.moreButton);
        dest.writeValue(this.breakoutAssignmentButton);
    }
}
