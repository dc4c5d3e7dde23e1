/*
 * The meeting model of the core, one entry of the meetings list, moved through a Parcel field by
 * field: its ids, subject and times, the space it belongs to, the user's answer (RSVP) and whether
 * its call is on now, with the join button and webinar tag the core shows for it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Each of the 24 fields takes part in equals, hashCode, toString and the Parcel round trip, in the
 * same declaration order everywhere.
 */
public class Meeting implements Parcelable {

    public static final Creator<Meeting> CREATOR = new Creator<Meeting>() {
        @Override
        public Meeting createFromParcel(Parcel in) {
            return new Meeting(in);
        }

        @Override
        public Meeting[] newArray(int size) {
            return new Meeting[size];
        }
    };

    public String meetingId;
    public String eventId;
    public String callId;
    public String conversationId;
    public String conversationName;
    public String subject;
    public String subtitle;
    public String meetingLink;
    public String calendarColor;
    /**
     * Both times are plain longs. The initializing constructor sets them to 0, and a Parcel round
     * trip returns them unchanged as boxed Long values.
     */
    public long meetingStartTime;
    public long meetingEndTime;
    public boolean isAllDay;
    public boolean isRecurring;
    public boolean isWebexMeeting;
    public boolean isPastMeeting;
    public boolean hasActiveCall;
    public boolean isMeetingAccepted;
    public boolean showRSVPButtons;
    public boolean showCalendarColor;
    public boolean participantCountExceedsLimit;
    public MeetingRSVPStatus rsvpStatus;
    public Label webinarTag;
    public Button joinButton;
    /**
     * Holds UUID values. Initialization gives an empty ArrayList, and reading from a Parcel gives
     * the list that readValue rebuilds.
     */
    public List<UUID> callParticipants;

    /**
     * The suppression covers the unchecked cast of readValue's Object result to List<UUID>.
     */
    @SuppressWarnings("unchecked")
    public Meeting(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingId = (String) in.readValue(classLoader);
        this.eventId = (String) in.readValue(classLoader);
        this.callId = (String) in.readValue(classLoader);
        this.conversationId = (String) in.readValue(classLoader);
        this.conversationName = (String) in.readValue(classLoader);
        this.subject = (String) in.readValue(classLoader);
        this.subtitle = (String) in.readValue(classLoader);
        this.meetingLink = (String) in.readValue(classLoader);
        this.calendarColor = (String) in.readValue(classLoader);
        // writeValue received the primitive as a boxed Long and tagged it as a long, so readValue
        // returns a Long that is unboxed here. A null could only come back if a null had been
        // written, and a primitive field never holds null.
        this.meetingStartTime = (Long) in.readValue(classLoader);
        this.meetingEndTime = (Long) in.readValue(classLoader);
        // The same boxing applies to booleans: writeValue tags the Boolean, readValue returns a
        // Boolean, and the cast unboxes it into the primitive field.
        this.isAllDay = (Boolean) in.readValue(classLoader);
        this.isRecurring = (Boolean) in.readValue(classLoader);
        this.isWebexMeeting = (Boolean) in.readValue(classLoader);
        this.isPastMeeting = (Boolean) in.readValue(classLoader);
        this.hasActiveCall = (Boolean) in.readValue(classLoader);
        this.isMeetingAccepted = (Boolean) in.readValue(classLoader);
        this.showRSVPButtons = (Boolean) in.readValue(classLoader);
        this.showCalendarColor = (Boolean) in.readValue(classLoader);
        this.participantCountExceedsLimit = (Boolean) in.readValue(classLoader);
        this.rsvpStatus = (MeetingRSVPStatus) in.readValue(classLoader);
        // Label and Button come back through readValue, resolved with this class's loader like
        // every other nested value.
        this.webinarTag = (Label) in.readValue(classLoader);
        this.joinButton = (Button) in.readValue(classLoader);
        // writeValue sends a List as a list and each UUID through its Serializable path, so
        // readValue rebuilds an ArrayList of UUIDs. The cast to the generic type is not checked.
        this.callParticipants = (List<UUID>) in.readValue(classLoader);
    }

    public Meeting() {
        this(true);
    }

    /**
     * With true, the nine strings become empty, both times become 0, all nine flags become false,
     * rsvpStatus becomes None, and webinarTag, joinButton and callParticipants become new empty
     * objects. With false, every field keeps its Java default of null, 0 or false.
     */
    public Meeting(boolean initialize) {
        if (initialize) {
            this.meetingId = "";
            this.eventId = "";
            this.callId = "";
            this.conversationId = "";
            this.conversationName = "";
            this.subject = "";
            this.subtitle = "";
            this.meetingLink = "";
            this.calendarColor = "";
            this.meetingStartTime = 0;
            this.meetingEndTime = 0;
            this.isAllDay = false;
            this.isRecurring = false;
            this.isWebexMeeting = false;
            this.isPastMeeting = false;
            this.hasActiveCall = false;
            this.isMeetingAccepted = false;
            this.showRSVPButtons = false;
            this.showCalendarColor = false;
            this.participantCountExceedsLimit = false;
            this.rsvpStatus = MeetingRSVPStatus.None;
            this.webinarTag = new Label();
            this.joinButton = new Button();
            this.callParticipants = new ArrayList<>();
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
        Meeting that = (Meeting) object;
        // Objects.equals boxes the primitive fields on both sides and so compares their values.
        // For example, two start times of 0 are equal. The chain stops at the first field that
        // differs.
        return Objects.equals(this.meetingId, that.meetingId) &&
                Objects.equals(this.eventId, that.eventId) &&
                Objects.equals(this.callId, that.callId) &&
                Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.conversationName, that.conversationName) &&
                Objects.equals(this.subject, that.subject) &&
                Objects.equals(this.subtitle, that.subtitle) &&
                Objects.equals(this.meetingLink, that.meetingLink) &&
                Objects.equals(this.calendarColor, that.calendarColor) &&
                Objects.equals(this.meetingStartTime, that.meetingStartTime) &&
                Objects.equals(this.meetingEndTime, that.meetingEndTime) &&
                Objects.equals(this.isAllDay, that.isAllDay) &&
                Objects.equals(this.isRecurring, that.isRecurring) &&
                Objects.equals(this.isWebexMeeting, that.isWebexMeeting) &&
                Objects.equals(this.isPastMeeting, that.isPastMeeting) &&
                Objects.equals(this.hasActiveCall, that.hasActiveCall) &&
                Objects.equals(this.isMeetingAccepted, that.isMeetingAccepted) &&
                Objects.equals(this.showRSVPButtons, that.showRSVPButtons) &&
                Objects.equals(this.showCalendarColor, that.showCalendarColor) &&
                Objects.equals(this.participantCountExceedsLimit, that.participantCountExceedsLimit) &&
                Objects.equals(this.rsvpStatus, that.rsvpStatus) &&
                Objects.equals(this.webinarTag, that.webinarTag) &&
                Objects.equals(this.joinButton, that.joinButton) &&
                Objects.equals(this.callParticipants, that.callParticipants);
    }

    @Override
    public int hashCode() {
        // Each field is folded in as 31*result + Objects.hash(field), and Objects.hash of one
        // value is 31 plus that value's hash. A null meetingId takes 7 to 31*7+31 = 248. A false
        // flag adds 31+1237 = 1268, since the hash of Boolean false is 1237. The int products wrap
        // on overflow, which only changes the hash value.
        int result = 7;
        result = 31 * result + (Objects.hash(this.meetingId));
        result = 31 * result + (Objects.hash(this.eventId));
        result = 31 * result + (Objects.hash(this.callId));
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.conversationName));
        result = 31 * result + (Objects.hash(this.subject));
        result = 31 * result + (Objects.hash(this.subtitle));
        result = 31 * result + (Objects.hash(this.meetingLink));
        result = 31 * result + (Objects.hash(this.calendarColor));
        result = 31 * result + (Objects.hash(this.meetingStartTime));
        result = 31 * result + (Objects.hash(this.meetingEndTime));
        result = 31 * result + (Objects.hash(this.isAllDay));
        result = 31 * result + (Objects.hash(this.isRecurring));
        result = 31 * result + (Objects.hash(this.isWebexMeeting));
        result = 31 * result + (Objects.hash(this.isPastMeeting));
        result = 31 * result + (Objects.hash(this.hasActiveCall));
        result = 31 * result + (Objects.hash(this.isMeetingAccepted));
        result = 31 * result + (Objects.hash(this.showRSVPButtons));
        result = 31 * result + (Objects.hash(this.showCalendarColor));
        result = 31 * result + (Objects.hash(this.participantCountExceedsLimit));
        result = 31 * result + (Objects.hash(this.rsvpStatus));
        result = 31 * result + (Objects.hash(this.webinarTag));
        result = 31 * result + (Objects.hash(this.joinButton));
        result = 31 * result + (Objects.hash(this.callParticipants));
        return result;
    }

    @Override
    public String toString() {
        // Each field goes through LogHelper.debugStringValue together with its name, so that
        // helper decides how each value appears in the text.
        return "Meeting{" +
                "meetingId=" + LogHelper.debugStringValue("meetingId", this.meetingId) + ", " +
                "eventId=" + LogHelper.debugStringValue("eventId", this.eventId) + ", " +
                "callId=" + LogHelper.debugStringValue("callId", this.callId) + ", " +
                "conversationId=" + LogHelper.debugStringValue("conversationId", this.conversationId) + ", " +
                "conversationName=" + LogHelper.debugStringValue("conversationName", this.conversationName) + ", " +
                "subject=" + LogHelper.debugStringValue("subject", this.subject) + ", " +
                "subtitle=" + LogHelper.debugStringValue("subtitle", this.subtitle) + ", " +
                "meetingLink=" + LogHelper.debugStringValue("meetingLink", this.meetingLink) + ", " +
                "calendarColor=" + LogHelper.debugStringValue("calendarColor", this.calendarColor) + ", " +
                "meetingStartTime=" + LogHelper.debugStringValue("meetingStartTime", this.meetingStartTime) + ", " +
                "meetingEndTime=" + LogHelper.debugStringValue("meetingEndTime", this.meetingEndTime) + ", " +
                "isAllDay=" + LogHelper.debugStringValue("isAllDay", this.isAllDay) + ", " +
                "isRecurring=" + LogHelper.debugStringValue("isRecurring", this.isRecurring) + ", " +
                "isWebexMeeting=" + LogHelper.debugStringValue("isWebexMeeting", this.isWebexMeeting) + ", " +
                "isPastMeeting=" + LogHelper.debugStringValue("isPastMeeting", this.isPastMeeting) + ", " +
                "hasActiveCall=" + LogHelper.debugStringValue("hasActiveCall", this.hasActiveCall) + ", " +
                "isMeetingAccepted=" + LogHelper.debugStringValue("isMeetingAccepted", this.isMeetingAccepted) + ", " +
                "showRSVPButtons=" + LogHelper.debugStringValue("showRSVPButtons", this.showRSVPButtons) + ", " +
                "showCalendarColor=" + LogHelper.debugStringValue("showCalendarColor", this.showCalendarColor) + ", " +
                "participantCountExceedsLimit=" + LogHelper.debugStringValue("participantCountExceedsLimit", this.participantCountExceedsLimit) + ", " +
                "rsvpStatus=" + LogHelper.debugStringValue("rsvpStatus", this.rsvpStatus) + ", " +
                "webinarTag=" + LogHelper.debugStringValue("webinarTag", this.webinarTag) + ", " +
                "joinButton=" + LogHelper.debugStringValue("joinButton", this.joinButton) + ", " +
                "callParticipants=" + LogHelper.debugStringValue("callParticipants", this.callParticipants) + "" + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.meetingId);
        dest.writeValue(this.eventId);
        dest.writeValue(this.callId);
        dest.writeValue(this.conversationId);
        dest.writeValue(this.conversationName);
        dest.writeValue(this.subject);
        dest.writeValue(this.subtitle);
        dest.writeValue(this.meetingLink);
        dest.writeValue(this.calendarColor);
        dest.writeValue(this.meetingStartTime);
        dest.writeValue(this.meetingEndTime);
        dest.writeValue(this.isAllDay);
        dest.writeValue(this.isRecurring);
        dest.writeValue(this.isWebexMeeting);
        dest.writeValue(this.isPastMeeting);
        dest.writeValue(this.hasActiveCall);
        dest.writeValue(this.isMeetingAccepted);
        dest.writeValue(this.showRSVPButtons);
        dest.writeValue(this.showCalendarColor);
        dest.writeValue(this.participantCountExceedsLimit);
        dest.writeValue(this.rsvpStatus);
        dest.writeValue(this.webinarTag);
        dest.writeValue(this.joinButton);
        // A null list is written as a null value and read back as null rather than as an empty
        // list.
        dest.writeValue(this.callParticipants);
    }
}
