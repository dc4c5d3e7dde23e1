/*
 * The scheduled message details model of the core (its id, text and send time), moved through a
 * Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Value object for one scheduled message; the Parcel constructor and writeToParcel move its three
 * fields in the same order, and equals and hashCode use all three.
 */
public class ScheduledMessageDetails implements Parcelable {

    public static final Creator<ScheduledMessageDetails> CREATOR = new Creator<ScheduledMessageDetails>() {
        @Override
        public ScheduledMessageDetails createFromParcel(Parcel in) {
            return new ScheduledMessageDetails(in);
        }

        @Override
        public ScheduledMessageDetails[] newArray(int size) {
            return new ScheduledMessageDetails[size];
        }
    };

    public UUID scheduledMessageId;
    /** The message's text. */
    public String messageText;
    /** When the message is to be sent (milliseconds since the epoch). */
    public long sendTime;

    public ScheduledMessageDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Fields are read in the order writeToParcel writes them: id, text, then time; changing
        // one side without the other misreads the parcel.
        this.scheduledMessageId = (UUID) in.readValue(classLoader);
        // readValue uses the type tag that writeValue stored, so a null id or text that was
        // written comes back as null.
        this.messageText = (String) in.readValue(classLoader);
        this.sendTime = in.readLong();
    }

    public ScheduledMessageDetails() {
        this(true);
    }

    /**
     * With true, the id gets ModelConstants.EMPTY_UUID and the text gets an empty string; with
     * false both stay null; sendTime is 0 either way.
     */
    public ScheduledMessageDetails(boolean initialize) {
        if (initialize) {
            this.scheduledMessageId = ModelConstants.EMPTY_UUID;
            this.messageText = "";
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
        ScheduledMessageDetails that = (ScheduledMessageDetails) object;
        // Objects.equals treats two nulls as equal, so two objects built with false compare equal.
        return Objects.equals(this.scheduledMessageId, that.scheduledMessageId) &&
                Objects.equals(this.messageText, that.messageText) &&
                this.sendTime == that.sendTime;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each Objects.hash call wraps one value and yields 31 plus that value's hash; for
        // example, sendTime 5 boxes to a Long with hash 5, so its line adds 36.
        result = 31 * result + (Objects.hash(this.scheduledMessageId));
        result = 31 * result + (Objects.hash(this.messageText));
        result = 31 * result + (Objects.hash(this.sendTime));
        return result;
    }

    @Override
    public String toString() {
        // Only the id appears, passed through LogHelper.debugStringValue; the text and time are
        // left out.
        return String.format(
                "ScheduledMessageDetails{scheduledMessageId=%s}",
                LogHelper.debugStringValue("scheduledMessageId", this.scheduledMessageId)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.scheduledMessageId);
        dest.writeValue(this.messageText);
        dest.writeLong(this.sendTime);
    }
}
