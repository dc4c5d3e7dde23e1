/*
 * The meeting invitee model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * One invitee: contact ID, display name, room info, free/busy status, and flags for show, room,
 * organizer, cohost and removal states. All eleven fields cross the Parcel in declaration order,
 * and equals, hashCode and toString each cover all eleven.
 */
public class MeetingInvitee implements Parcelable {

    public static final Creator<MeetingInvitee> CREATOR = new Creator<MeetingInvitee>() {
        @Override
        public MeetingInvitee createFromParcel(Parcel in) {
            return new MeetingInvitee(in);
        }

        @Override
        public MeetingInvitee[] newArray(int size) {
            return new MeetingInvitee[size];
        }
    };

    /**
     * contactId, meetingRoomInfo and freeBusyStatus have no initializer. Only the initializing
     * constructor or a Parcel gives them values, and with initialize false they stay null.
     */
    public UUID contactId;
    public String displayName = "";
    public MeetingRoomInfo meetingRoomInfo;
    public FreeBusyStatus freeBusyStatus;
    public boolean showFreebusyStatus;
    public boolean isMeetingRoom;
    public boolean isOrganizer;
    public boolean isCohost;
    public boolean showCohostButton;
    public boolean canbeCohost;
    public boolean canbeRemove;

    /**
     * Reads values back in the order writeToParcel wrote them. The boolean flags come back as
     * Boolean and are unboxed.
     */
    public MeetingInvitee(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.contactId = (UUID) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        // meetingRoomInfo and freeBusyStatus are rebuilt through readValue using this class's
        // loader.
        this.meetingRoomInfo = (MeetingRoomInfo) in.readValue(classLoader);
        this.freeBusyStatus = (FreeBusyStatus) in.readValue(classLoader);
        this.showFreebusyStatus = (Boolean) in.readValue(classLoader);
        this.isMeetingRoom = (Boolean) in.readValue(classLoader);
        this.isOrganizer = (Boolean) in.readValue(classLoader);
        this.isCohost = (Boolean) in.readValue(classLoader);
        this.showCohostButton = (Boolean) in.readValue(classLoader);
        this.canbeCohost = (Boolean) in.readValue(classLoader);
        this.canbeRemove = (Boolean) in.readValue(classLoader);
    }

    public MeetingInvitee() {
        // Passes true, so a plain new MeetingInvitee() has a non-null contactId, meetingRoomInfo
        // and freeBusyStatus.
        this(true);
    }

    public MeetingInvitee(boolean initialize) {
        if (initialize) {
            // Invitees built this way without a real contact all share this constant ID, so
            // contactId alone does not tell them apart in equals.
            this.contactId = ModelConstants.EMPTY_UUID;
            this.displayName = "";
            this.meetingRoomInfo = new MeetingRoomInfo();
            // Takes the first declared constant of FreeBusyStatus, so reordering that enum changes
            // the default status of every new invitee.
            this.freeBusyStatus = FreeBusyStatus.values()[0];
            this.showFreebusyStatus = false;
            this.isMeetingRoom = false;
            this.isOrganizer = false;
            this.isCohost = false;
            this.showCohostButton = false;
            this.canbeCohost = false;
            this.canbeRemove = false;
        }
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
        MeetingInvitee that = (MeetingInvitee) object;
        // All eleven fields are compared. Objects.equals boxes the boolean fields and gives the
        // same result as ==, and meetingRoomInfo is compared with its own equals.
        return Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.displayName, that.displayName) &&
                Objects.equals(this.meetingRoomInfo, that.meetingRoomInfo) &&
                Objects.equals(this.freeBusyStatus, that.freeBusyStatus) &&
                Objects.equals(this.showFreebusyStatus, that.showFreebusyStatus) &&
                Objects.equals(this.isMeetingRoom, that.isMeetingRoom) &&
                Objects.equals(this.isOrganizer, that.isOrganizer) &&
                Objects.equals(this.isCohost, that.isCohost) &&
                Objects.equals(this.showCohostButton, that.showCohostButton) &&
                Objects.equals(this.canbeCohost, that.canbeCohost) &&
                Objects.equals(this.canbeRemove, that.canbeRemove);
    }

    @Override
    public int hashCode() {
        // Folds in the same eleven fields that equals compares. Objects.hash of one value is 31
        // plus its hash, so a false flag adds 31 + 1237 = 1268 and a true flag adds 31 + 1231 =
        // 1262 before the next multiplication by 31. Overflow wraps silently.
        int result = 7;
        result = 31 * result + (Objects.hash(this.contactId));
        result = 31 * result + (Objects.hash(this.displayName));
        result = 31 * result + (Objects.hash(this.meetingRoomInfo));
        result = 31 * result + (Objects.hash(this.freeBusyStatus));
        result = 31 * result + (Objects.hash(this.showFreebusyStatus));
        result = 31 * result + (Objects.hash(this.isMeetingRoom));
        result = 31 * result + (Objects.hash(this.isOrganizer));
        result = 31 * result + (Objects.hash(this.isCohost));
        result = 31 * result + (Objects.hash(this.showCohostButton));
        result = 31 * result + (Objects.hash(this.canbeCohost));
        result = 31 * result + (Objects.hash(this.canbeRemove));
        return result;
    }

    @Override
    public String toString() {
        // Lists all eleven fields, each passed with its name through LogHelper.debugStringValue.
        return String.format(
                "MeetingInvitee{contactId=%s, displayName=%s, meetingRoomInfo=%s, freeBusyStatus=%s, showFreebusyStatus=%s, isMeetingRoom=%s, isOrganizer=%s, isCohost=%s, showCohostButton=%s, canbeCohost=%s, canbeRemove=%s}",
                LogHelper.debugStringValue("contactId", this.contactId),
                LogHelper.debugStringValue("displayName", this.displayName),
                LogHelper.debugStringValue("meetingRoomInfo", this.meetingRoomInfo),
                LogHelper.debugStringValue("freeBusyStatus", this.freeBusyStatus),
                LogHelper.debugStringValue("showFreebusyStatus", this.showFreebusyStatus),
                LogHelper.debugStringValue("isMeetingRoom", this.isMeetingRoom),
                LogHelper.debugStringValue("isOrganizer", this.isOrganizer),
                LogHelper.debugStringValue("isCohost", this.isCohost),
                LogHelper.debugStringValue("showCohostButton", this.showCohostButton),
                LogHelper.debugStringValue("canbeCohost", this.canbeCohost),
                LogHelper.debugStringValue("canbeRemove", this.canbeRemove)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor line for line, or later values are cast to
        // the wrong types.
        dest.writeValue(this.contactId);
        dest.writeValue(this.displayName);
        dest.writeValue(this.meetingRoomInfo);
        dest.writeValue(this.freeBusyStatus);
        dest.writeValue(this.showFreebusyStatus);
        dest.writeValue(this.isMeetingRoom);
        dest.writeValue(this.isOrganizer);
        dest.writeValue(this.isCohost);
        dest.writeValue(this.showCohostButton);
        dest.writeValue(this.canbeCohost);
        dest.writeValue(this.canbeRemove);
    }
}
