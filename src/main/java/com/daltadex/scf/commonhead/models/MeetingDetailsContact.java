/*
 * The meeting details contact model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import java.util.UUID;

/**
 * One participant as held in MeetingDetails.participants. writeToParcel and the Parcel constructor
 * move the five fields in the same order.
 */
public class MeetingDetailsContact implements Parcelable {

    public static final Creator<MeetingDetailsContact> CREATOR = new Creator<MeetingDetailsContact>() {
        @Override
        public MeetingDetailsContact createFromParcel(Parcel in) {
            return new MeetingDetailsContact(in);
        }

        @Override
        public MeetingDetailsContact[] newArray(int size) {
            return new MeetingDetailsContact[size];
        }
    };

    /**
     * Has no initializer, so it stays null unless it is set or read from a Parcel. A UUID goes
     * through writeValue as a Serializable.
     */
    public UUID contactId;
    public String displayName = "";
    public MeetingRSVPStatus meetingRSVPStatus = MeetingRSVPStatus.None;
    public boolean isMeetingRoom;
    public boolean isOrganizer;

    public MeetingDetailsContact(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.contactId = (UUID) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        this.meetingRSVPStatus = (MeetingRSVPStatus) in.readValue(classLoader);
        this.isMeetingRoom = (Boolean) in.readValue(classLoader);
        this.isOrganizer = (Boolean) in.readValue(classLoader);
    }

    /**
     * Passes true, but the flag constructor has an empty body, so every field keeps its
     * initializer: contactId null, displayName empty, status None and both flags false.
     */
    public MeetingDetailsContact() {
        this(true);
    }

    public MeetingDetailsContact(boolean initialize) {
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
        MeetingDetailsContact that = (MeetingDetailsContact) object;
        // Compares all five fields, the same set that hashCode passes to Objects.hash, so contacts
        // that are equal always hash alike.
        return Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.displayName, that.displayName) &&
                Objects.equals(this.meetingRSVPStatus, that.meetingRSVPStatus) &&
                this.isMeetingRoom == that.isMeetingRoom &&
                this.isOrganizer == that.isOrganizer;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contactId, displayName, meetingRSVPStatus, isMeetingRoom, isOrganizer);
    }

    @Override
    public String toString() {
        // Leaves out displayName and both flags.
        return "MeetingDetailsContact{contactId=" + contactId + ", meetingRSVPStatus=" + meetingRSVPStatus + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. The two booleans are written boxed and come
        // back as Boolean for the casts there.
        dest.writeValue(this.contactId);
        dest.writeValue(this.displayName);
        dest.writeValue(this.meetingRSVPStatus);
        dest.writeValue(this.isMeetingRoom);
        dest.writeValue(this.isOrganizer);
    }
}
