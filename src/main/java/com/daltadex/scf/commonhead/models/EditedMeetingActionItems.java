/*
 * The action items of a meeting's summary as the user edited them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class EditedMeetingActionItems implements Parcelable {

    public static final Creator<EditedMeetingActionItems> CREATOR = new Creator<EditedMeetingActionItems>() {
        @Override
        public EditedMeetingActionItems createFromParcel(Parcel in) {
            return new EditedMeetingActionItems(in);
        }

        @Override
        public EditedMeetingActionItems[] newArray(int size) {
            return new EditedMeetingActionItems[size];
        }
    };

    /**
     * The two ids and the content all start empty rather than null.
     */
    public String meetingContainerId = "";
    public String meetingSummaryId = "";
    public String content = "";

    /**
     * Reads container id, then summary id, then content, the same order writeToParcel writes them.
     * A non-String value in any slot makes its cast throw ClassCastException.
     */
    public EditedMeetingActionItems(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingContainerId = (String) in.readValue(classLoader);
        this.meetingSummaryId = (String) in.readValue(classLoader);
        this.content = (String) in.readValue(classLoader);
    }

    /**
     * Delegates to the boolean constructor. Both constructors leave the field initializers in
     * place.
     */
    public EditedMeetingActionItems() {
        this(true);
    }

    public EditedMeetingActionItems(boolean initialize) {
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
        EditedMeetingActionItems that = (EditedMeetingActionItems) object;
        // Null-safe on every field, so two edits with null content compare equal when their ids
        // match.
        return Objects.equals(this.meetingContainerId, that.meetingContainerId)
                && Objects.equals(this.meetingSummaryId, that.meetingSummaryId)
                && Objects.equals(this.content, that.content);
    }

    @Override
    public int hashCode() {
        // Objects.hash folds the three fields in order, starting from 1 and multiplying by 31 each
        // step. With all three fields empty, each hashing to 0, this gives 31, then 961, then
        // 29791.
        return Objects.hash(meetingContainerId, meetingSummaryId, content);
    }

    @Override
    public String toString() {
        // Unlike the other models, this string prints all three fields in full, including the
        // content.
        return "EditedMeetingActionItems{" + "meetingContainerId=" + meetingContainerId + ", " + "meetingSummaryId=" + meetingSummaryId + ", " + "content=" + content + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the parcel constructor, or values land in
        // the wrong fields.
        dest.writeValue(this.meetingContainerId);
        dest.writeValue(this.meetingSummaryId);
        dest.writeValue(this.content);
    }
}
