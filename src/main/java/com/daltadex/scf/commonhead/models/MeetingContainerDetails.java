/*
 * A meeting container's details for its recap: the meeting's title, when it was held, its
 * description, how to join it and the people in it (in groups).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Carries a meeting container's recap details through a Parcel: ids and text, start and end times,
 * and the grouped participants. They travel as seven single values and one list, each read back in
 * the order it was written.
 */
public class MeetingContainerDetails implements Parcelable {

    public static final Creator<MeetingContainerDetails> CREATOR = new Creator<MeetingContainerDetails>() {
        @Override
        public MeetingContainerDetails createFromParcel(Parcel in) {
            return new MeetingContainerDetails(in);
        }

        @Override
        public MeetingContainerDetails[] newArray(int size) {
            return new MeetingContainerDetails[size];
        }
    };

    public String containerId = "";
    public String title = "";
    /**
     * Boxed, with 0L as the unset value. After a Parcel read, either time may be null if null was
     * written.
     */
    public Long startTime = 0L;
    public Long endTime = 0L;
    public String description = "";
    public String meetingLink = "";
    public String meetingNumber = "";
    /**
     * Each element goes through writeList, so each group must be a value Parcel can write, such as
     * a Parcelable whose CREATOR the class loader can reach.
     */
    public List<ParticipantListGroup> participantGroups = new ArrayList<>();

    public MeetingContainerDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.containerId = (String) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.startTime = (Long) in.readValue(classLoader);
        this.endTime = (Long) in.readValue(classLoader);
        this.description = (String) in.readValue(classLoader);
        this.meetingLink = (String) in.readValue(classLoader);
        this.meetingNumber = (String) in.readValue(classLoader);
        // readArrayList builds a new list that replaces the initializer's list. A null list on the
        // writing side gives null here.
        this.participantGroups = in.readArrayList(classLoader);
    }

    public MeetingContainerDetails() {
        this(true);
    }

    /**
     * The flag is ignored, so every field keeps its initializer.
     */
    public MeetingContainerDetails(boolean initialize) {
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
        MeetingContainerDetails that = (MeetingContainerDetails) object;
        // Compares all eight fields. The list compares element by element through each group's
        // equals.
        return Objects.equals(this.containerId, that.containerId)
                && Objects.equals(this.title, that.title)
                && Objects.equals(this.startTime, that.startTime)
                && Objects.equals(this.endTime, that.endTime)
                && Objects.equals(this.description, that.description)
                && Objects.equals(this.meetingLink, that.meetingLink)
                && Objects.equals(this.meetingNumber, that.meetingNumber)
                && Objects.equals(this.participantGroups, that.participantGroups);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares. Adding a field to one method but not
        // the other breaks lookups in hash-based collections.
        return Objects.hash(containerId, title, startTime, endTime, description, meetingLink, meetingNumber, participantGroups);
    }

    @Override
    public String toString() {
        // Prints every field unfiltered, description and link included, with the list shown
        // through its own toString.
        return "MeetingContainerDetails{" + "containerId=" + containerId + ", " + "title=" + title + ", " + "startTime=" + startTime + ", " + "endTime=" + endTime + ", " + "description=" + description + ", " + "meetingLink=" + meetingLink + ", " + "meetingNumber=" + meetingNumber + ", " + "participantGroups=" + participantGroups + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor exactly: seven writeValue calls, then the
        // list.
        dest.writeValue(this.containerId);
        dest.writeValue(this.title);
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeValue(this.description);
        dest.writeValue(this.meetingLink);
        dest.writeValue(this.meetingNumber);
        dest.writeList(this.participantGroups);
    }
}
