/*
 * The meeting general info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds labels, values and show flags for the meeting link, number, video address, access code,
 * attendee ID and host key, followed by audio connection data, a list of call-in numbers and a
 * global call-in entry. All 25 fields go into the Parcel in declaration order and are read back in
 * that same order.
 */
public class MeetingGeneralInfo implements Parcelable {

    public static final Creator<MeetingGeneralInfo> CREATOR = new Creator<MeetingGeneralInfo>() {
        @Override
        public MeetingGeneralInfo createFromParcel(Parcel in) {
            return new MeetingGeneralInfo(in);
        }

        @Override
        public MeetingGeneralInfo[] newArray(int size) {
            return new MeetingGeneralInfo[size];
        }
    };

    /**
     * The fields come in triples of label, value and show flag. The audio connection has only a
     * label and a flag, and the global call-in entry puts its flag first. Both parcel methods
     * follow this exact sequence.
     */
    public String meetingLinkLabel = "";
    public String meetingLink = "";
    public boolean showMeetingLink;
    public String meetingNumberLabel = "";
    public String meetingNumber = "";
    public boolean showMeetingNumber;
    public String videoAddressLabel = "";
    public String videoAddress = "";
    public boolean showVideoAddress;
    public String accessCodeLabel = "";
    public String accessCode = "";
    public boolean showAccessCode;
    public String attendeeIDLabel = "";
    public String attendeeID = "";
    public boolean showAttendeeID;
    public String hostKeyLabel = "";
    public String hostKey = "";
    public boolean showHostKey;
    public String copyMeetingLinkButtonAccText = "";
    public String audioConnectionLabel = "";
    public boolean showAudioConnection;
    /**
     * writeValue stores this List as its size followed by each element written through writeValue.
     */
    public java.util.ArrayList<AudioCallInNumber> audioCallInNumbers = new java.util.ArrayList<>();
    public boolean showGlobalCallInNumberUrl;
    public String globalCallInNumberLabel = "";
    public String globalCallInNumberUrl = "";


    /**
     * Reads the 25 values in the order writeToParcel wrote them. If two lines were swapped in only
     * one of the methods, a String would reach a Boolean cast and throw ClassCastException.
     */
    public MeetingGeneralInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingLinkLabel = (String) in.readValue(classLoader);
        this.meetingLink = (String) in.readValue(classLoader);
        // writeValue wrote the flags boxed, so they come back as Boolean and are unboxed here. A
        // null at this point would throw NullPointerException.
        this.showMeetingLink = (Boolean) in.readValue(classLoader);
        this.meetingNumberLabel = (String) in.readValue(classLoader);
        this.meetingNumber = (String) in.readValue(classLoader);
        this.showMeetingNumber = (Boolean) in.readValue(classLoader);
        this.videoAddressLabel = (String) in.readValue(classLoader);
        this.videoAddress = (String) in.readValue(classLoader);
        this.showVideoAddress = (Boolean) in.readValue(classLoader);
        this.accessCodeLabel = (String) in.readValue(classLoader);
        this.accessCode = (String) in.readValue(classLoader);
        this.showAccessCode = (Boolean) in.readValue(classLoader);
        this.attendeeIDLabel = (String) in.readValue(classLoader);
        this.attendeeID = (String) in.readValue(classLoader);
        this.showAttendeeID = (Boolean) in.readValue(classLoader);
        this.hostKeyLabel = (String) in.readValue(classLoader);
        this.hostKey = (String) in.readValue(classLoader);
        this.showHostKey = (Boolean) in.readValue(classLoader);
        this.copyMeetingLinkButtonAccText = (String) in.readValue(classLoader);
        this.audioConnectionLabel = (String) in.readValue(classLoader);
        this.showAudioConnection = (Boolean) in.readValue(classLoader);
        // readValue rebuilds a written List as an ArrayList, which is why this unchecked cast
        // succeeds. Each AudioCallInNumber element is resolved with the class loader above.
        this.audioCallInNumbers = (java.util.ArrayList<AudioCallInNumber>) in.readValue(classLoader);
        this.showGlobalCallInNumberUrl = (Boolean) in.readValue(classLoader);
        this.globalCallInNumberLabel = (String) in.readValue(classLoader);
        this.globalCallInNumberUrl = (String) in.readValue(classLoader);
    }

    public MeetingGeneralInfo() {
        // The flag constructor's body is empty, so a default instance has empty strings, false
        // flags and an empty call-in list.
        this(true);
    }

    public MeetingGeneralInfo(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any two instances of exactly this class compare equal regardless of their fields. hashCode's
     * constant 7 agrees, so every such instance lands on the same hash key.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // Returns a fixed string that shows no field values.
        return "MeetingGeneralInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must mirror the Parcel constructor line for line.
        dest.writeValue(this.meetingLinkLabel);
        dest.writeValue(this.meetingLink);
        dest.writeValue(this.showMeetingLink);
        dest.writeValue(this.meetingNumberLabel);
        dest.writeValue(this.meetingNumber);
        dest.writeValue(this.showMeetingNumber);
        dest.writeValue(this.videoAddressLabel);
        dest.writeValue(this.videoAddress);
        dest.writeValue(this.showVideoAddress);
        dest.writeValue(this.accessCodeLabel);
        dest.writeValue(this.accessCode);
        dest.writeValue(this.showAccessCode);
        dest.writeValue(this.attendeeIDLabel);
        dest.writeValue(this.attendeeID);
        dest.writeValue(this.showAttendeeID);
        dest.writeValue(this.hostKeyLabel);
        dest.writeValue(this.hostKey);
        dest.writeValue(this.showHostKey);
        dest.writeValue(this.copyMeetingLinkButtonAccText);
        dest.writeValue(this.audioConnectionLabel);
        dest.writeValue(this.showAudioConnection);
        // A null list is written as a null marker and read back as null, so the field is null
        // after unparceling rather than empty.
        dest.writeValue(this.audioCallInNumbers);
        dest.writeValue(this.showGlobalCallInNumberUrl);
        dest.writeValue(this.globalCallInNumberLabel);
        dest.writeValue(this.globalCallInNumberUrl);
    }
}
