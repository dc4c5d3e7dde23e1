/*
 * One row of a conversation's message list as the core reports it: a message (its details) or a
 * date banner (its text), moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

public class MessagesListRow implements Parcelable {

    public static final Creator<MessagesListRow> CREATOR = new Creator<MessagesListRow>() {
        @Override
        public MessagesListRow createFromParcel(Parcel in) {
            return new MessagesListRow(in);
        }

        @Override
        public MessagesListRow[] newArray(int size) {
            return new MessagesListRow[size];
        }
    };

    /**
     * type, messageDetails and dateText are set by the boolean constructor with true.
     * scheduledMessageDetails is set only from a Parcel or by a caller, so it is null otherwise.
     */
    public MessagesListRowType type;
    public MessageDetails messageDetails;
    public String dateText;
    /** The day of the row's message (no time of day), for the floating date pill. */
    public String dateStringWithoutTime = "";
    /** The message a scheduled message row shows, waiting for its send time. */
    public ScheduledMessageDetails scheduledMessageDetails;

    /** The label of a date banner row. */
    public String bannerName() {
        // Returns dateText itself, so it is empty for a fresh row and null for one built with
        // false.
        return dateText;
    }

    public MessagesListRow(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads the five values in the order writeToParcel wrote them; adding a field means adding
        // it at the same position in both.
        this.type = (MessagesListRowType) in.readValue(classLoader);
        this.messageDetails = (MessageDetails) in.readValue(classLoader);
        this.dateText = (String) in.readValue(classLoader);
        this.dateStringWithoutTime = (String) in.readValue(classLoader);
        this.scheduledMessageDetails = (ScheduledMessageDetails) in.readValue(classLoader);
    }

    public MessagesListRow() {
        this(true);
    }

    public MessagesListRow(boolean initialize) {
        if (initialize) {
            // values()[0] is Message, the first declared constant, so a new row is a message row
            // with fresh details and an empty dateText.
            this.type = MessagesListRowType.values()[0];
            this.messageDetails = new MessageDetails();
            this.dateText = "";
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
        MessagesListRow that = (MessagesListRow) object;
        // dateStringWithoutTime is left out here and in hashCode, so rows that differ only in it
        // compare equal. The other four fields go through Objects.equals.
        return Objects.equals(this.type, that.type) &&
                Objects.equals(this.messageDetails, that.messageDetails) &&
                Objects.equals(this.dateText, that.dateText) &&
                Objects.equals(this.scheduledMessageDetails, that.scheduledMessageDetails);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step adds 31 plus one field's hash; type contributes an enum identity hash, so the
        // value differs between processes.
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.messageDetails));
        result = 31 * result + (Objects.hash(this.dateText));
        result = 31 * result + (Objects.hash(this.scheduledMessageDetails));
        return result;
    }

    @Override
    public String toString() {
        // Prints only type, messageDetails and dateText.
        return String.format(
                "MessagesListRow{type=%s, messageDetails=%s, dateText=%s}",
                LogHelper.debugStringValue("type", this.type),
                LogHelper.debugStringValue("messageDetails", this.messageDetails),
                LogHelper.debugStringValue("dateText", this.dateText)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts null, so a row without scheduled details writes a null slot that
        // reads back as null.
        dest.writeValue(this.type);
        dest.writeValue(this.messageDetails);
        dest.writeValue(this.dateText);
        dest.writeValue(this.dateStringWithoutTime);
        dest.writeValue(this.scheduledMessageDetails);
    }
}
