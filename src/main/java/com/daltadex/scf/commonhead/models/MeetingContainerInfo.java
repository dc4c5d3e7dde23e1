/*
 * The meeting container info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Summarises one meeting container for display. It holds ids for the container, its backing space
 * and its meeting chat, plus recordings, three times, a preformatted date range, the space name, a
 * webinar tag label and a list of actions. All twelve entries go to and from a Parcel in one fixed
 * order, two of them as lists.
 */
public class MeetingContainerInfo implements Parcelable {

    public static final Creator<MeetingContainerInfo> CREATOR = new Creator<MeetingContainerInfo>() {
        @Override
        public MeetingContainerInfo createFromParcel(Parcel in) {
            return new MeetingContainerInfo(in);
        }

        @Override
        public MeetingContainerInfo[] newArray(int size) {
            return new MeetingContainerInfo[size];
        }
    };

    /**
     * Reference fields have no initializer. Only the no-argument constructor, or initialize set to
     * true, gives them non-null values.
     */
    public UUID containerId;
    public String containerTitle;
    public UUID backingSpaceId;
    public UUID inMeetingChatConversationId;
    public ArrayList<Recording> recordings;

    /**
     * The three times are primitives, so they are boxed on write and unboxed on read.
     */
    public long startTime;
    public long endTime;
    public long publishedTime;
    public String startDateEndDateString;
    public String backingSpaceName;
    public Label webinarTagLabel;
    public ArrayList<MeetingContainerInfoButtonAction> actions;

    /**
     * Reads the twelve entries in the order writeToParcel writes them. A missing or reordered
     * entry shifts every later read, and the casts then fail.
     */
    public MeetingContainerInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.containerId = (UUID) in.readValue(classLoader);
        this.containerTitle = (String) in.readValue(classLoader);
        this.backingSpaceId = (UUID) in.readValue(classLoader);
        this.inMeetingChatConversationId = (UUID) in.readValue(classLoader);
        this.recordings = in.readArrayList(classLoader);
        // Unboxing a null Long here would throw NullPointerException. This class's own writer
        // never produces one, because it boxes a primitive.
        this.startTime = (Long) in.readValue(classLoader);
        this.endTime = (Long) in.readValue(classLoader);
        this.publishedTime = (Long) in.readValue(classLoader);
        this.startDateEndDateString = (String) in.readValue(classLoader);
        this.backingSpaceName = (String) in.readValue(classLoader);
        this.webinarTagLabel = (Label) in.readValue(classLoader);
        this.actions = in.readArrayList(classLoader);
    }

    public MeetingContainerInfo() {
        this(true);
    }

    /**
     * With false, the three times are still 0, the Java default for long, but every reference
     * field stays null. equals and hashCode cope with those nulls; code that reads the strings or
     * lists must check first.
     */
    public MeetingContainerInfo(boolean initialize) {
        if (initialize) {
            this.startTime = 0L;
            this.endTime = 0L;
            this.publishedTime = 0L;
            this.startDateEndDateString = "";
            this.backingSpaceName = "";
            this.webinarTagLabel = new Label();
            this.actions = new ArrayList<>();
            // The three ids start at ModelConstants.EMPTY_UUID rather than null, so an unset id
            // compares equal to that constant.
            this.containerId = ModelConstants.EMPTY_UUID;
            this.containerTitle = "";
            this.backingSpaceId = ModelConstants.EMPTY_UUID;
            this.inMeetingChatConversationId = ModelConstants.EMPTY_UUID;
            this.recordings = new ArrayList<>();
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
        MeetingContainerInfo that = (MeetingContainerInfo) object;
        // Objects.equals boxes the long fields on both sides, so they compare by value.
        return Objects.equals(this.containerId, that.containerId) &&
                Objects.equals(this.containerTitle, that.containerTitle) &&
                Objects.equals(this.backingSpaceId, that.backingSpaceId) &&
                Objects.equals(this.inMeetingChatConversationId, that.inMeetingChatConversationId) &&
                Objects.equals(this.recordings, that.recordings) &&
                Objects.equals(this.startTime, that.startTime) &&
                Objects.equals(this.endTime, that.endTime) &&
                Objects.equals(this.publishedTime, that.publishedTime) &&
                Objects.equals(this.startDateEndDateString, that.startDateEndDateString) &&
                Objects.equals(this.backingSpaceName, that.backingSpaceName) &&
                Objects.equals(this.webinarTagLabel, that.webinarTagLabel) &&
                Objects.equals(this.actions, that.actions);
    }

    @Override
    public int hashCode() {
        // Each step folds in one field as result = 31*result + Objects.hash(field), where
        // Objects.hash of a single value is 31 plus that value's hash, or 31 for null. Worked
        // example with a null containerId: 31*7 + 31 = 248 after the first step.
        int result = 7;
        result = 31 * result + (Objects.hash(this.containerId));
        result = 31 * result + (Objects.hash(this.containerTitle));
        result = 31 * result + (Objects.hash(this.backingSpaceId));
        result = 31 * result + (Objects.hash(this.inMeetingChatConversationId));
        result = 31 * result + (Objects.hash(this.recordings));
        result = 31 * result + (Objects.hash(this.startTime));
        result = 31 * result + (Objects.hash(this.endTime));
        result = 31 * result + (Objects.hash(this.publishedTime));
        result = 31 * result + (Objects.hash(this.startDateEndDateString));
        result = 31 * result + (Objects.hash(this.backingSpaceName));
        result = 31 * result + (Objects.hash(this.webinarTagLabel));
        result = 31 * result + (Objects.hash(this.actions));
        return result;
    }

    @Override
    public String toString() {
        // Only the first five fields appear, each passed with its name through
        // LogHelper.debugStringValue. The times, names, label and actions are left out of the
        // text.
        return String.format(
                "MeetingContainerInfo{containerId=%s, containerTitle=%s, backingSpaceId=%s, inMeetingChatConversationId=%s, recordings=%s}",
                LogHelper.debugStringValue("containerId", this.containerId),
                LogHelper.debugStringValue("containerTitle", this.containerTitle),
                LogHelper.debugStringValue("backingSpaceId", this.backingSpaceId),
                LogHelper.debugStringValue("inMeetingChatConversationId", this.inMeetingChatConversationId),
                LogHelper.debugStringValue("recordings", this.recordings)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.containerId);
        dest.writeValue(this.containerTitle);
        dest.writeValue(this.backingSpaceId);
        dest.writeValue(this.inMeetingChatConversationId);
        // The reader calls readArrayList at these same positions: recordings fifth, actions last.
        dest.writeList(this.recordings);
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeValue(this.publishedTime);
        dest.writeValue(this.startDateEndDateString);
        dest.writeValue(this.backingSpaceName);
        dest.writeValue(this.webinarTagLabel);
        dest.writeList(this.actions);
    }
}
