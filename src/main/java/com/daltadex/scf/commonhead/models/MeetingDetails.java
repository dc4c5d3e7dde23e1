/*
 * The meeting details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Carries one meeting's details, including its participant list, RSVP status, a webinar tag and a
 * nested MeetingJoinDetail. The Parcel constructor and writeToParcel move all 24 fields in one
 * fixed order, so a new field has to go into both methods at the same position, or every later
 * value lands in the wrong field.
 */
public class MeetingDetails implements Parcelable {

    /**
     * Android finds this public static CREATOR by reflection when a MeetingDetails is read back
     * with Parcel.readValue or readParcelable, and createFromParcel hands the work to the Parcel
     * constructor.
     */
    public static final Creator<MeetingDetails> CREATOR = new Creator<MeetingDetails>() {
        @Override
        public MeetingDetails createFromParcel(Parcel in) {
            return new MeetingDetails(in);
        }

        @Override
        public MeetingDetails[] newArray(int size) {
            return new MeetingDetails[size];
        }
    };

    /**
     * Strings start empty and the list and nested objects start as fresh instances. The Parcel
     * constructor overwrites each of them, and a string written as null comes back null rather
     * than empty.
     */
    public String title = "";
    public long startTime;
    public long endTime;
    public boolean allDayEvent;
    public String meetingLink = "";
    public String meetingId = "";
    public String eventId = "";
    public String callId = "";
    public String conversationId = "";
    public String subject = "";
    public String location = "";
    public String description = "";
    /**
     * readList in the Parcel constructor fills this list in place, so it must already exist when
     * that call runs. The initializer makes sure of that, because field initializers run before
     * the constructor body.
     */
    public List<MeetingDetailsContact> participants = new ArrayList<>();
    public MeetingRSVPStatus meetingRSVPStatus = MeetingRSVPStatus.None;
    public boolean isRecurring;
    public boolean isAdhocMeeting;
    public boolean canJoinMeeting;
    public boolean canEdit;
    public boolean canDelete;
    public boolean showBookRoom;
    public String meetingNumber = "";
    public boolean showMeetingLink;
    public Label webinarTag = new Label();
    public MeetingJoinDetail webexMeetingDetail = new MeetingJoinDetail();

    public MeetingDetails(Parcel in) {
        // This class's loader is passed to every read so that nested Parcelable types written by
        // writeValue, such as MeetingDetailsContact, can be found from their stored class names.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        // writeValue boxed the primitive long, so it comes back as a Long and is unboxed here. The
        // Boolean casts below work the same way.
        this.startTime = (Long) in.readValue(classLoader);
        this.endTime = (Long) in.readValue(classLoader);
        this.allDayEvent = (Boolean) in.readValue(classLoader);
        this.meetingLink = (String) in.readValue(classLoader);
        this.meetingId = (String) in.readValue(classLoader);
        this.eventId = (String) in.readValue(classLoader);
        this.callId = (String) in.readValue(classLoader);
        this.conversationId = (String) in.readValue(classLoader);
        this.subject = (String) in.readValue(classLoader);
        this.location = (String) in.readValue(classLoader);
        this.description = (String) in.readValue(classLoader);
        // readList adds each participant, rebuilt with the loader, to the existing list instead of
        // replacing it.
        in.readList(this.participants, classLoader);
        this.meetingRSVPStatus = (MeetingRSVPStatus) in.readValue(classLoader);
        this.isRecurring = (Boolean) in.readValue(classLoader);
        this.isAdhocMeeting = (Boolean) in.readValue(classLoader);
        this.canJoinMeeting = (Boolean) in.readValue(classLoader);
        this.canEdit = (Boolean) in.readValue(classLoader);
        this.canDelete = (Boolean) in.readValue(classLoader);
        this.showBookRoom = (Boolean) in.readValue(classLoader);
        this.meetingNumber = (String) in.readValue(classLoader);
        this.showMeetingLink = (Boolean) in.readValue(classLoader);
        this.webinarTag = (Label) in.readValue(classLoader);
        this.webexMeetingDetail = (MeetingJoinDetail) in.readValue(classLoader);
    }

    public MeetingDetails() {
        // Passes true, which leaves the title and link empty, both times at zero and allDayEvent
        // false.
        this(true);
    }

    public MeetingDetails(boolean initialize) {
        if (initialize) {
            this.title = "";
            this.startTime = 0;
            this.endTime = 0;
            this.allDayEvent = false;
            this.meetingLink = "";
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
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a MeetingDetails.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MeetingDetails that = (MeetingDetails) object;
        // Compares 22 fields, every field except webinarTag and webexMeetingDetail, so two
        // meetings that differ only in those two count as equal. The long and boolean fields are
        // autoboxed by Objects.equals, which gives the same result as comparing their values.
        // participants is compared in order, element by element, using
        // MeetingDetailsContact.equals.
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.startTime, that.startTime) &&
                Objects.equals(this.endTime, that.endTime) &&
                Objects.equals(this.allDayEvent, that.allDayEvent) &&
                Objects.equals(this.meetingLink, that.meetingLink) &&
                Objects.equals(this.meetingId, that.meetingId) &&
                Objects.equals(this.eventId, that.eventId) &&
                Objects.equals(this.callId, that.callId) &&
                Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.meetingNumber, that.meetingNumber) &&
                Objects.equals(this.subject, that.subject) &&
                Objects.equals(this.meetingRSVPStatus, that.meetingRSVPStatus) &&
                Objects.equals(this.description, that.description) &&
                Objects.equals(this.location, that.location) &&
                Objects.equals(this.participants, that.participants) &&
                this.isRecurring == that.isRecurring &&
                this.isAdhocMeeting == that.isAdhocMeeting &&
                this.showBookRoom == that.showBookRoom &&
                this.showMeetingLink == that.showMeetingLink &&
                this.canJoinMeeting == that.canJoinMeeting &&
                this.canEdit == that.canEdit &&
                this.canDelete == that.canDelete;
    }

    @Override
    public int hashCode() {
        // Mixes in only the first five fields, and equals compares all of them, so equal objects
        // always get equal hashes. Objects.hash of one value is 31 plus that value's hash. An
        // empty or null title gives 31, so the first step yields 31 * 7 + 31 = 248.
        int result = 7;
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.startTime));
        result = 31 * result + (Objects.hash(this.endTime));
        result = 31 * result + (Objects.hash(this.allDayEvent));
        result = 31 * result + (Objects.hash(this.meetingLink));
        return result;
    }

    @Override
    public String toString() {
        // Shows the same five fields that hashCode uses, each passed with its name through
        // LogHelper.debugStringValue.
        return String.format(
                "MeetingDetails{title=%s, startTime=%s, endTime=%s, allDayEvent=%s, meetingLink=%s}",
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("startTime", this.startTime),
                LogHelper.debugStringValue("endTime", this.endTime),
                LogHelper.debugStringValue("allDayEvent", this.allDayEvent),
                LogHelper.debugStringValue("meetingLink", this.meetingLink)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor exactly. writeValue tags each value
        // with its type so that readValue can rebuild the strings, the boxed primitives, the enum
        // and the nested objects.
        dest.writeValue(this.title);
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeValue(this.allDayEvent);
        dest.writeValue(this.meetingLink);
        dest.writeValue(this.meetingId);
        dest.writeValue(this.eventId);
        dest.writeValue(this.callId);
        dest.writeValue(this.conversationId);
        dest.writeValue(this.subject);
        dest.writeValue(this.location);
        dest.writeValue(this.description);
        dest.writeList(this.participants);
        dest.writeValue(this.meetingRSVPStatus);
        dest.writeValue(this.isRecurring);
        dest.writeValue(this.isAdhocMeeting);
        dest.writeValue(this.canJoinMeeting);
        dest.writeValue(this.canEdit);
        dest.writeValue(this.canDelete);
        dest.writeValue(this.showBookRoom);
        dest.writeValue(this.meetingNumber);
        dest.writeValue(this.showMeetingLink);
        dest.writeValue(this.webinarTag);
        dest.writeValue(this.webexMeetingDetail);
    }
}
