/*
 * The message input mention model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

public class MessageInputMention implements Parcelable {

    public static final Creator<MessageInputMention> CREATOR = new Creator<MessageInputMention>() {
        @Override
        public MessageInputMention createFromParcel(Parcel in) {
            return new MessageInputMention(in);
        }

        @Override
        public MessageInputMention[] newArray(int size) {
            return new MessageInputMention[size];
        }
    };

    public long start;
    public long end;
    public UUID participantId;
    public MarkerType markerType;

    public MessageInputMention(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.start = (Long) in.readValue(classLoader);
        this.end = (Long) in.readValue(classLoader);
        this.participantId = (UUID) in.readValue(classLoader);
        this.markerType = (MarkerType) in.readValue(classLoader);
    }

    public MessageInputMention() {
        this(true);
    }

    public MessageInputMention(boolean initialize) {
        if (initialize) {
            this.start = 0;
            this.end = 0;
            this.participantId = ModelConstants.EMPTY_UUID;
            this.markerType = MarkerType.values()[0];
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
        MessageInputMention that = (MessageInputMention) object;
        return Objects.equals(this.start, that.start) &&
                Objects.equals(this.end, that.end) &&
                Objects.equals(this.participantId, that.participantId) &&
                Objects.equals(this.markerType, that.markerType);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.start));
        result = 31 * result + (Objects.hash(this.end));
        result = 31 * result + (Objects.hash(this.participantId));
        result = 31 * result + (Objects.hash(this.markerType));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MessageInputMention{start=%s, end=%s, participantId=%s, markerType=%s}",
                LogHelper.debugStringValue("start", this.start),
                LogHelper.debugStringValue("end", this.end),
                LogHelper.debugStringValue("participantId", this.participantId),
                LogHelper.debugStringValue("markerType", this.markerType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.start);
        dest.writeValue(this.end);
        dest.writeValue(this.participantId);
        dest.writeValue(this.markerType);
    }
}
