/*
 * A meeting's AI summary: its notes and action items, and whether the user may edit them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MeetingSummaryContent implements Parcelable {

    public static final Creator<MeetingSummaryContent> CREATOR = new Creator<MeetingSummaryContent>() {
        @Override
        public MeetingSummaryContent createFromParcel(Parcel in) {
            return new MeetingSummaryContent(in);
        }

        @Override
        public MeetingSummaryContent[] newArray(int size) {
            return new MeetingSummaryContent[size];
        }
    };

    /**
     * The defaults give empty ids, a fresh notes object, an empty mutable action list and no edit
     * right; the boxed hasEditPrivilege can still become null through a Parcel or a caller.
     */
    public String meetingContainerId = "";
    public String summaryId = "";
    public MeetingSummaryNotes meetingNotes = new MeetingSummaryNotes();
    public List<MeetingActionItem> actionItems = new ArrayList<>();
    public Boolean hasEditPrivilege = false;

    /**
     * Reads the five values in the order writeToParcel writes them; the list is read with
     * readArrayList because it was written with writeList rather than writeValue, and mixing the
     * two would misalign every later field.
     */
    public MeetingSummaryContent(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingContainerId = (String) in.readValue(classLoader);
        this.summaryId = (String) in.readValue(classLoader);
        this.meetingNotes = (MeetingSummaryNotes) in.readValue(classLoader);
        // readArrayList returns null when a null list was written; otherwise it fills a new
        // ArrayList element by element with the given class loader.
        this.actionItems = in.readArrayList(classLoader);
        this.hasEditPrivilege = (Boolean) in.readValue(classLoader);
    }

    public MeetingSummaryContent() {
        this(true);
    }

    public MeetingSummaryContent(boolean initialize) {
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
        MeetingSummaryContent that = (MeetingSummaryContent) object;
        // Each field is compared through Objects.equals, so null on both sides matches; the notes
        // and the action items rely on their own equals, and the items must match in order.
        return Objects.equals(this.meetingContainerId, that.meetingContainerId)
                && Objects.equals(this.summaryId, that.summaryId)
                && Objects.equals(this.meetingNotes, that.meetingNotes)
                && Objects.equals(this.actionItems, that.actionItems)
                && Objects.equals(this.hasEditPrivilege, that.hasEditPrivilege);
    }

    @Override
    public int hashCode() {
        // Objects.hash folds the five values with the factor 31, nulls counting as 0, so the hash
        // follows exactly the fields that equals compares.
        return Objects.hash(meetingContainerId, summaryId, meetingNotes, actionItems, hasEditPrivilege);
    }

    @Override
    public String toString() {
        return "MeetingSummaryContent{" + "meetingContainerId=" + meetingContainerId + ", " + "summaryId=" + summaryId + ", " + "meetingNotes=" + meetingNotes + ", " + "actionItems=" + actionItems + ", " + "hasEditPrivilege=" + hasEditPrivilege + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.meetingContainerId);
        dest.writeValue(this.summaryId);
        dest.writeValue(this.meetingNotes);
        // writeList writes the size, then each element through writeValue, so each action item
        // must be a type writeValue accepts.
        dest.writeList(this.actionItems);
        dest.writeValue(this.hasEditPrivilege);
    }
}
