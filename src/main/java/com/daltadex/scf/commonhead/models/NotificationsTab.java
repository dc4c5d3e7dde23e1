/*
 * Groups the notification preference sections (space, meeting, call pickup, taskbar, sound, SMS
 * and others) and a list of sub tabs into one Parcelable that can be passed between Android
 * components. An instance is either built with defaults, where every section is a new default
 * object and the sub tab list is empty, or rebuilt from a Parcel written by writeToParcel. The
 * Parcel constructor and writeToParcel share a fixed field order, and equals and hashCode both
 * cover all twelve fields, so a new field has to be added to all four.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationsTab implements Parcelable {
    public SpaceNotifications spaceNotifications;

    public ScheduledMeetingNotifications scheduledMeetingNotifications;

    public ScheduledMeetingRingtoneNotifications scheduledMeetingRingtoneNotifications;

    /**
     * Notifications when meeting recording is ready
     */
    public MeetingRecordingNotifications meetingRecordingNotifications;

    /**
     * Show notification of incoming calls
     */
    public DirectCallsOptions directCallsOptions;

    /**
     * Show notification of call pickup
     */
    public CallPickupNotifications callPickupNotifications;

    /**
     * Show notification of group call pickup
     */
    public GroupCallPickupNotifications groupCallPickupNotifications;

    /**
     * Notifications seen for the taskbar
     */
    public TaskbarNotifications taskbarNotifications;

    /**
     * Sound options
     */
    public SoundsOptions soundsOptions;

    public MeetingNotifications meetingNotifications;

    public SmsNotifications smsNotifications;

    /**
     * The list of sub tabs for this tab.
     */
    public List<PreferencesSubTab> subTabs;


    /**
     * Delegates with true, so a plain new NotificationsTab() always has non-null sections and an
     * empty sub tab list.
     */
    public NotificationsTab() {
        this(true);
    }

    /**
     * Passing false leaves all twelve fields null, so code that reads such an instance has to
     * handle null sections and a null subTabs.
     */
    public NotificationsTab(boolean setDefaults) {
        if (setDefaults) {
            this.spaceNotifications = new SpaceNotifications();
            this.scheduledMeetingNotifications = new ScheduledMeetingNotifications();
            this.scheduledMeetingRingtoneNotifications = new ScheduledMeetingRingtoneNotifications();
            this.meetingRecordingNotifications = new MeetingRecordingNotifications();
            this.directCallsOptions = new DirectCallsOptions();
            this.callPickupNotifications = new CallPickupNotifications();
            this.groupCallPickupNotifications = new GroupCallPickupNotifications();
            this.taskbarNotifications = new TaskbarNotifications();
            this.soundsOptions = new SoundsOptions();
            this.meetingNotifications = new MeetingNotifications();
            this.smsNotifications = new SmsNotifications();
            // Initial capacity 0 defers allocating storage until the first sub tab is added. The
            // list is mutable, so callers can append to it directly.
            this.subTabs = new ArrayList<PreferencesSubTab>(0);
        }
    }

    public NotificationsTab(Parcel in) {
        // Each readValue call consumes the next value in the parcel, so this sequence must mirror
        // writeToParcel line for line. Swapping two reads would cast a value to the wrong type and
        // throw ClassCastException.
        ClassLoader loader = getClass().getClassLoader();
        this.spaceNotifications = (SpaceNotifications) in.readValue(loader);
        this.scheduledMeetingNotifications = (ScheduledMeetingNotifications) in.readValue(loader);
        this.scheduledMeetingRingtoneNotifications = (ScheduledMeetingRingtoneNotifications) in.readValue(loader);
        this.meetingRecordingNotifications = (MeetingRecordingNotifications) in.readValue(loader);
        this.directCallsOptions = (DirectCallsOptions) in.readValue(loader);
        this.callPickupNotifications = (CallPickupNotifications) in.readValue(loader);
        this.groupCallPickupNotifications = (GroupCallPickupNotifications) in.readValue(loader);
        this.taskbarNotifications = (TaskbarNotifications) in.readValue(loader);
        this.soundsOptions = (SoundsOptions) in.readValue(loader);
        this.meetingNotifications = (MeetingNotifications) in.readValue(loader);
        this.smsNotifications = (SmsNotifications) in.readValue(loader);
        // The list comes back as whatever List readValue builds, with each element restored
        // through the same class loader. The generic cast is not checked at runtime.
        this.subTabs = (List<PreferencesSubTab>) in.readValue(loader);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        NotificationsTab notificationsTab = (NotificationsTab) o;
        // Sections are compared with their own equals, and subTabs with List.equals, which depends
        // on element order. The same sub tabs in a different order make two tabs unequal.
        return Objects.equals(this.spaceNotifications, notificationsTab.spaceNotifications) &&
                Objects.equals(this.scheduledMeetingNotifications, notificationsTab.scheduledMeetingNotifications) &&
                Objects.equals(this.scheduledMeetingRingtoneNotifications, notificationsTab.scheduledMeetingRingtoneNotifications) &&
                Objects.equals(this.meetingRecordingNotifications, notificationsTab.meetingRecordingNotifications) &&
                Objects.equals(this.directCallsOptions, notificationsTab.directCallsOptions) &&
                Objects.equals(this.callPickupNotifications, notificationsTab.callPickupNotifications) &&
                Objects.equals(this.groupCallPickupNotifications, notificationsTab.groupCallPickupNotifications) &&
                Objects.equals(this.taskbarNotifications, notificationsTab.taskbarNotifications) &&
                Objects.equals(this.soundsOptions, notificationsTab.soundsOptions) &&
                Objects.equals(this.meetingNotifications, notificationsTab.meetingNotifications) &&
                Objects.equals(this.smsNotifications, notificationsTab.smsNotifications) &&
                Objects.equals(this.subTabs, notificationsTab.subTabs);
    }

    @Override
    public int hashCode() {
        // Each step folds in 31 plus a field's hashCode, or 31 alone for null. Across twelve
        // fields the value exceeds int range and wraps, as Java int arithmetic does. Because
        // subTabs is included, changing the list after storing the tab in a hash-based collection
        // changes its hash.
        int hash = 7;
        hash = 31 * hash + Objects.hash(this.spaceNotifications);
        hash = 31 * hash + Objects.hash(this.scheduledMeetingNotifications);
        hash = 31 * hash + Objects.hash(this.scheduledMeetingRingtoneNotifications);
        hash = 31 * hash + Objects.hash(this.meetingRecordingNotifications);
        hash = 31 * hash + Objects.hash(this.directCallsOptions);
        hash = 31 * hash + Objects.hash(this.callPickupNotifications);
        hash = 31 * hash + Objects.hash(this.groupCallPickupNotifications);
        hash = 31 * hash + Objects.hash(this.taskbarNotifications);
        hash = 31 * hash + Objects.hash(this.soundsOptions);
        hash = 31 * hash + Objects.hash(this.meetingNotifications);
        hash = 31 * hash + Objects.hash(this.smsNotifications);
        hash = 31 * hash + Objects.hash(this.subTabs);

        return hash;
    }

    @Override
    public String toString() {
        // Only spaceNotifications is formatted; the other eleven fields do not appear in the
        // output.
        return String.format("NotificationsTab{spaceNotifications=%s}",
            LogHelper.debugStringValue("spaceNotifications", this.spaceNotifications));
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the parcel layout that NotificationsTab(Parcel) reads back.
        // A field added to the class must be written and read at the same position.
        dest.writeValue(this.spaceNotifications);
        dest.writeValue(this.scheduledMeetingNotifications);
        dest.writeValue(this.scheduledMeetingRingtoneNotifications);
        dest.writeValue(this.meetingRecordingNotifications);
        dest.writeValue(this.directCallsOptions);
        dest.writeValue(this.callPickupNotifications);
        dest.writeValue(this.groupCallPickupNotifications);
        dest.writeValue(this.taskbarNotifications);
        dest.writeValue(this.soundsOptions);
        dest.writeValue(this.meetingNotifications);
        dest.writeValue(this.smsNotifications);
        dest.writeValue(this.subTabs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild NotificationsTab instances, and arrays of them, when
     * unparcelling.
     */
    public static final Parcelable.Creator<NotificationsTab> CREATOR = new Parcelable.Creator<NotificationsTab>() {
        @Override
        public NotificationsTab createFromParcel(Parcel in) {
            return new NotificationsTab(in);
        }
        @Override
        public NotificationsTab[] newArray(int size) {
            return new NotificationsTab[size];
        }
    };
}
