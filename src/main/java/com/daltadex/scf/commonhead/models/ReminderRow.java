/*
 * One row of the reminders list as the core lays it out: a section header (overdue or pending, its\n * title) or a reminder on a message (the message's text as title, its space, and when it is due).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Carries one row of the reminders list: a ReminderRowType, a title, conversation and message
 * UUIDs, a space name and a reminder time held as a long. writeToParcel writes the five object
 * fields with writeValue and then reminderTime with writeLong. The Parcel constructor, reached
 * through CREATOR, reads them in exactly that order, so the long must stay the final read. The
 * default constructor fills empty strings, ModelConstants.EMPTY_UUID for both ids, the first
 * ReminderRowType constant and 0 for the time; passing false leaves the object fields null and the
 * time 0. Equality, hashing and toString cover all six fields.
 */
public class ReminderRow implements Parcelable {

    public static final Creator<ReminderRow> CREATOR = new Creator<ReminderRow>() {
        @Override
        public ReminderRow createFromParcel(Parcel in) {
            return new ReminderRow(in);
        }

        @Override
        public ReminderRow[] newArray(int size) {
            return new ReminderRow[size];
        }
    };

    public ReminderRowType rowType;
    public String title;
    public UUID conversationId;
    public UUID messageId;
    public String spaceName;
    public long reminderTime;

    public ReminderRow(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.rowType = (ReminderRowType) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.conversationId = (UUID) in.readValue(classLoader);
        this.messageId = (UUID) in.readValue(classLoader);
        this.spaceName = (String) in.readValue(classLoader);
        // readLong reads raw bytes with no type tag, unlike readValue, so it lines up only because
        // writeToParcel also uses writeLong in the last position.
        this.reminderTime = in.readLong();
    }

    public ReminderRow() {
        this(true);
    }

    public ReminderRow(boolean initialize) {
        if (initialize) {
            // values()[0] is Pending_Header, the constant declared first, so a default row is a
            // section header rather than a reminder.
            this.rowType = ReminderRowType.values()[0];
            this.title = "";
            this.conversationId = ModelConstants.EMPTY_UUID;
            this.messageId = ModelConstants.EMPTY_UUID;
            this.spaceName = "";
            this.reminderTime = 0L;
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
        ReminderRow that = (ReminderRow) object;
        // reminderTime is boxed to Long for Objects.equals, which still compares the numeric
        // values.
        return Objects.equals(this.rowType, that.rowType) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.messageId, that.messageId) &&
                Objects.equals(this.spaceName, that.spaceName) &&
                Objects.equals(this.reminderTime, that.reminderTime);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.rowType));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.messageId));
        result = 31 * result + (Objects.hash(this.spaceName));
        // Objects.hash boxes the long; its contribution is 31 plus Long.hashCode, which XORs the
        // high and low 32 bits together, so a time of 0 adds 31.
        result = 31 * result + (Objects.hash(this.reminderTime));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ReminderRow{rowType=%s, title=%s, conversationId=%s, messageId=%s, spaceName=%s, reminderTime=%s}",
                LogHelper.debugStringValue("rowType", this.rowType),
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("conversationId", this.conversationId),
                LogHelper.debugStringValue("messageId", this.messageId),
                LogHelper.debugStringValue("spaceName", this.spaceName),
                LogHelper.debugStringValue("reminderTime", this.reminderTime)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.rowType);
        dest.writeValue(this.title);
        dest.writeValue(this.conversationId);
        dest.writeValue(this.messageId);
        dest.writeValue(this.spaceName);
        dest.writeLong(this.reminderTime);
    }
}
