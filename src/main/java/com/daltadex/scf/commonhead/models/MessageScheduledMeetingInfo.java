/*
 * The message scheduled meeting info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class MessageScheduledMeetingInfo implements Parcelable {

    public static final Creator<MessageScheduledMeetingInfo> CREATOR = new Creator<MessageScheduledMeetingInfo>() {
        @Override
        public MessageScheduledMeetingInfo createFromParcel(Parcel in) {
            return new MessageScheduledMeetingInfo(in);
        }

        @Override
        public MessageScheduledMeetingInfo[] newArray(int size) {
            return new MessageScheduledMeetingInfo[size];
        }
    };


    /** The line that tells what changed, when the meeting was updated (isUpdate). */
    public String updateMessage;
    /**
     * Starts false in every constructor unless read from a Parcel.
     */
    public boolean isUpdate;

    public MessageScheduledMeetingInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads follow the write order. writeValue keeps a null updateMessage as null, so it reads
        // back null, while isUpdate is unboxed and always present.
        this.updateMessage = (String) in.readValue(classLoader);
        this.isUpdate = (Boolean) in.readValue(classLoader);
    }

    public MessageScheduledMeetingInfo() {
        this(true);
    }

    public MessageScheduledMeetingInfo(boolean initialize) {
        // With false, updateMessage stays null instead of empty.
        if (initialize) {
            this.updateMessage = "";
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
        MessageScheduledMeetingInfo that = (MessageScheduledMeetingInfo) object;
        // Objects.equals lets two null messages compare equal.
        return Objects.equals(this.updateMessage, that.updateMessage) && this.isUpdate == that.isUpdate;
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash folds both fields as 31*(31*1 + hash(updateMessage)) + hash(isUpdate). For
        // an empty message and false that is 31*31 + 1237 = 2198, and the result is 31*7 + 2198 =
        // 2415.
        result = 31 * result + Objects.hash(this.updateMessage, this.isUpdate);
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints the word null when updateMessage is unset.
        return "MessageScheduledMeetingInfo{updateMessage=" + this.updateMessage + ", isUpdate=" + this.isUpdate + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.updateMessage);
        dest.writeValue(this.isUpdate);
    }
}
