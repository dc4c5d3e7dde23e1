/*
 * Holds the advanced settings for scheduling a meeting: flags and values for cohosts, joining
 * before the host, breakout sessions, auto-locking and password exclusion, plus five nested
 * section objects. It is a mutable data holder whose public fields are read and written directly.
 * It moves across Android Parcels through writeToParcel and the Parcel constructor, which is
 * reached through CREATOR, and it is compared by value through equals and hashCode. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. The Parcel
 * constructor, writeToParcel, equals and hashCode each cover the same 27 fields, so a new field
 * needs an entry in all four.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeetingAdvancedSettingsScheduleOption implements Parcelable {

    // cohost part
    public boolean showCohostOptions = false;
    public List<MeetingCohostOption> cohostOptions;
    public MeetingCohostOption currentCohostOption;
    public ButtonWithIcon cohostInfoButton;

    // join meeting before host part
    public boolean showJoinBeforeHost = false;
    public boolean checkJoinBeforeHost = false;
    /**
     * No range is checked, and the value need not be one of timeOptions; any int is kept and
     * round-trips through a Parcel unchanged.
     */
    public int timeJoinBeforeHost = 0;
    public boolean enableJBHTimeOptions = false;
    public List<Integer> timeOptions;

    // breakout session part
    public boolean showBreakoutSessions = true;
    public boolean checkBreakoutSessions = false;
    public boolean showEditBreakoutSessions = false;
    public boolean showBOPreAssignment = false;
    /**
     * Starts as the empty string even when init is false, because the field initializer runs
     * before any constructor body; the Parcel constructor replaces it with whatever string or null
     * was written.
     */
    public String breakoutSessionsDescription = "";

    // lock meeting part
    public boolean showAutoLock = true;
    public boolean checkAutoLockMeeting = false;
    public boolean enableAutoLockTimeOptions = false;
    public int timeOfAutoLockMeeting = 0;
    public List<Integer> lockTimeOptions;

    // exclude password part
    public boolean showExcludePassword = false;
    public boolean checkExcludePassword = false;
    public boolean enableExcludePassword = false;

    public MeetingAdvancedSettingsScheduleOptionAutoRecording autoRecording;
    public MeetingAdvancedSettingsScheduleOptionAnonymousMeeting anonymouseMeeting;
    public MeetingAdvancedSettingsScheduleOptionMeetingOptions meetingOptions;
    public MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb editMeetingFromWeb;
    public MeetingAdvancedSettingsScheduleOptionAIAssistant editAIAssistant;

    /**
     * With init true, every reference field gets a fresh value: lists become new empty ArrayLists,
     * currentCohostOption takes the first constant from values(), and each nested section is built
     * with its no-argument constructor. With init false the body is skipped, so every reference
     * field except breakoutSessionsDescription stays null, and dereferencing one throws
     * NullPointerException until it is set.
     */
    public MeetingAdvancedSettingsScheduleOption(boolean init) {
        if (init) {
            cohostOptions = new ArrayList<>();
            // Index 0 of values() is the first declared constant, used as the starting selection.
            currentCohostOption = MeetingCohostOption.values()[0];
            cohostInfoButton = new ButtonWithIcon();
            timeOptions = new ArrayList<>();
            breakoutSessionsDescription = "";
            lockTimeOptions = new ArrayList<>();
            autoRecording = new MeetingAdvancedSettingsScheduleOptionAutoRecording();
            anonymouseMeeting = new MeetingAdvancedSettingsScheduleOptionAnonymousMeeting();
            meetingOptions = new MeetingAdvancedSettingsScheduleOptionMeetingOptions();
            editMeetingFromWeb = new MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb();
            editAIAssistant = new MeetingAdvancedSettingsScheduleOptionAIAssistant();
        }
    }

    /**
     * Delegates with init true, so an instance created this way never starts with a null list or a
     * null nested section.
     */
    public MeetingAdvancedSettingsScheduleOption() {
        this(true);
    }

    /**
     * Rebuilds an instance by reading 27 values in the exact order writeToParcel wrote them.
     * Reordering either side shifts every later field, so casts throw ClassCastException or fields
     * receive the wrong values. The field initializers have already run, but every field is
     * overwritten here.
     */
    public MeetingAdvancedSettingsScheduleOption(Parcel in) {
        // This class's loader is passed so that readValue can resolve the Parcelable classes of
        // the nested fields and list elements.
        ClassLoader cl = getClass().getClassLoader();
        // Casting to Boolean and unboxing into a primitive throws NullPointerException if the slot
        // holds null; writeToParcel always writes boxed primitives, so the slots it writes are
        // non-null.
        showCohostOptions = (Boolean) in.readValue(cl);
        // This cast is unchecked, so the list's element types are not verified here; a wrong
        // element type only fails when an element is used.
        cohostOptions = (List<MeetingCohostOption>) in.readValue(cl);
        currentCohostOption = (MeetingCohostOption) in.readValue(cl);
        cohostInfoButton = (ButtonWithIcon) in.readValue(cl);
        showJoinBeforeHost = (Boolean) in.readValue(cl);
        checkJoinBeforeHost = (Boolean) in.readValue(cl);
        timeJoinBeforeHost = (Integer) in.readValue(cl);
        enableJBHTimeOptions = (Boolean) in.readValue(cl);
        timeOptions = (List<Integer>) in.readValue(cl);
        showBreakoutSessions = (Boolean) in.readValue(cl);
        checkBreakoutSessions = (Boolean) in.readValue(cl);
        showEditBreakoutSessions = (Boolean) in.readValue(cl);
        showBOPreAssignment = (Boolean) in.readValue(cl);
        breakoutSessionsDescription = (String) in.readValue(cl);
        showAutoLock = (Boolean) in.readValue(cl);
        checkAutoLockMeeting = (Boolean) in.readValue(cl);
        enableAutoLockTimeOptions = (Boolean) in.readValue(cl);
        timeOfAutoLockMeeting = (Integer) in.readValue(cl);
        lockTimeOptions = (List<Integer>) in.readValue(cl);
        showExcludePassword = (Boolean) in.readValue(cl);
        checkExcludePassword = (Boolean) in.readValue(cl);
        enableExcludePassword = (Boolean) in.readValue(cl);
        autoRecording = (MeetingAdvancedSettingsScheduleOptionAutoRecording) in.readValue(cl);
        anonymouseMeeting = (MeetingAdvancedSettingsScheduleOptionAnonymousMeeting) in.readValue(cl);
        meetingOptions = (MeetingAdvancedSettingsScheduleOptionMeetingOptions) in.readValue(cl);
        editMeetingFromWeb = (MeetingAdvancedSettingsScheduleOptionEditMeetingFromWeb) in.readValue(cl);
        editAIAssistant = (MeetingAdvancedSettingsScheduleOptionAIAssistant) in.readValue(cl);
    }

    /**
     * Returning 0 reports no special contents, such as file descriptors, to the Parcelable
     * framework.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(showCohostOptions);
        dest.writeValue(cohostOptions);
        dest.writeValue(currentCohostOption);
        dest.writeValue(cohostInfoButton);
        dest.writeValue(showJoinBeforeHost);
        dest.writeValue(checkJoinBeforeHost);
        dest.writeValue(timeJoinBeforeHost);
        dest.writeValue(enableJBHTimeOptions);
        dest.writeValue(timeOptions);
        dest.writeValue(showBreakoutSessions);
        dest.writeValue(checkBreakoutSessions);
        dest.writeValue(showEditBreakoutSessions);
        dest.writeValue(showBOPreAssignment);
        dest.writeValue(breakoutSessionsDescription);
        dest.writeValue(showAutoLock);
        dest.writeValue(checkAutoLockMeeting);
        dest.writeValue(enableAutoLockTimeOptions);
        dest.writeValue(timeOfAutoLockMeeting);
        dest.writeValue(lockTimeOptions);
        dest.writeValue(showExcludePassword);
        dest.writeValue(checkExcludePassword);
        dest.writeValue(enableExcludePassword);
        dest.writeValue(autoRecording);
        dest.writeValue(anonymouseMeeting);
        dest.writeValue(meetingOptions);
        dest.writeValue(editMeetingFromWeb);
        dest.writeValue(editAIAssistant);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel defers to the
     * Parcel constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<MeetingAdvancedSettingsScheduleOption> CREATOR = new Creator<MeetingAdvancedSettingsScheduleOption>() {
        @Override
        public MeetingAdvancedSettingsScheduleOption createFromParcel(Parcel in) {
            return new MeetingAdvancedSettingsScheduleOption(in);
        }

        @Override
        public MeetingAdvancedSettingsScheduleOption[] newArray(int size) {
            return new MeetingAdvancedSettingsScheduleOption[size];
        }
    };

    /**
     * Compares all 27 fields with Objects.equals, which boxes primitives and treats two nulls as
     * equal. The getClass check means a subclass instance never equals an instance of this class.
     * Lists compare element by element in order, so the same options in a different order make two
     * instances unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        MeetingAdvancedSettingsScheduleOption other = (MeetingAdvancedSettingsScheduleOption) obj;

        return (Objects.equals(showCohostOptions, other.showCohostOptions)
                && Objects.equals(cohostOptions, other.cohostOptions)
                && Objects.equals(currentCohostOption, other.currentCohostOption)
                && Objects.equals(cohostInfoButton, other.cohostInfoButton)
                && Objects.equals(showJoinBeforeHost, other.showJoinBeforeHost)
                && Objects.equals(checkJoinBeforeHost, other.checkJoinBeforeHost)
                && Objects.equals(timeJoinBeforeHost, other.timeJoinBeforeHost)
                && Objects.equals(enableJBHTimeOptions, other.enableJBHTimeOptions)
                && Objects.equals(timeOptions, other.timeOptions)
                && Objects.equals(showBreakoutSessions, other.showBreakoutSessions)
                && Objects.equals(checkBreakoutSessions, other.checkBreakoutSessions)
                && Objects.equals(showEditBreakoutSessions, other.showEditBreakoutSessions)
                && Objects.equals(showBOPreAssignment, other.showBOPreAssignment)
                && Objects.equals(breakoutSessionsDescription, other.breakoutSessionsDescription)
                && Objects.equals(showAutoLock, other.showAutoLock)
                && Objects.equals(checkAutoLockMeeting, other.checkAutoLockMeeting)
                && Objects.equals(enableAutoLockTimeOptions, other.enableAutoLockTimeOptions)
                && Objects.equals(timeOfAutoLockMeeting, other.timeOfAutoLockMeeting)
                && Objects.equals(lockTimeOptions, other.lockTimeOptions)
                && Objects.equals(showExcludePassword, other.showExcludePassword)
                && Objects.equals(checkExcludePassword, other.checkExcludePassword)
                && Objects.equals(enableExcludePassword, other.enableExcludePassword)
                && Objects.equals(autoRecording, other.autoRecording)
                && Objects.equals(anonymouseMeeting, other.anonymouseMeeting)
                && Objects.equals(meetingOptions, other.meetingOptions)
                && Objects.equals(editMeetingFromWeb, other.editMeetingFromWeb)
                && Objects.equals(editAIAssistant, other.editAIAssistant)
        );
    }

    /**
     * Starts from 217 plus the first field's term. For each later field, in the same order as
     * equals, the running value is multiplied by 31 and that field's Objects.hash is added, and
     * int overflow wraps. Objects.hash of one value is 31 plus that value's hashCode, or 31 for
     * null. For example, showCohostOptions false has Boolean hash 1237, so the result begins at
     * 217 + 1268 = 1485.
     */
    @Override
    public int hashCode() {
        // each field is hashed separately and folded in with a factor of 31
        int result = 217 + Objects.hash(showCohostOptions);
        result = result * 31 + Objects.hash(cohostOptions);
        result = result * 31 + Objects.hash(currentCohostOption);
        result = result * 31 + Objects.hash(cohostInfoButton);
        result = result * 31 + Objects.hash(showJoinBeforeHost);
        result = result * 31 + Objects.hash(checkJoinBeforeHost);
        result = result * 31 + Objects.hash(timeJoinBeforeHost);
        result = result * 31 + Objects.hash(enableJBHTimeOptions);
        result = result * 31 + Objects.hash(timeOptions);
        result = result * 31 + Objects.hash(showBreakoutSessions);
        result = result * 31 + Objects.hash(checkBreakoutSessions);
        result = result * 31 + Objects.hash(showEditBreakoutSessions);
        result = result * 31 + Objects.hash(showBOPreAssignment);
        result = result * 31 + Objects.hash(breakoutSessionsDescription);
        result = result * 31 + Objects.hash(showAutoLock);
        result = result * 31 + Objects.hash(checkAutoLockMeeting);
        result = result * 31 + Objects.hash(enableAutoLockTimeOptions);
        result = result * 31 + Objects.hash(timeOfAutoLockMeeting);
        result = result * 31 + Objects.hash(lockTimeOptions);
        result = result * 31 + Objects.hash(showExcludePassword);
        result = result * 31 + Objects.hash(checkExcludePassword);
        result = result * 31 + Objects.hash(enableExcludePassword);
        result = result * 31 + Objects.hash(autoRecording);
        result = result * 31 + Objects.hash(anonymouseMeeting);
        result = result * 31 + Objects.hash(meetingOptions);
        result = result * 31 + Objects.hash(editMeetingFromWeb);
        result = result * 31 + Objects.hash(editAIAssistant);
        return result;
    }

    /**
     * Only showCohostOptions appears: LogHelper.debugStringValue gets it with its name, and the
     * result fills the %s slot. Every other field is left out of the string.
     */
    public String toString() {
        return String.format("MeetingAdvancedSettingsScheduleOption{showCohostOptions=%s}",
                LogHelper.debugStringValue(
                        "showCohostOptions", showCohostOptions
                )
        );
    }
}
