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

    /**
     * start and end are kept as given; nothing here checks that start is not after end or that
     * either is non-negative.
     */
    public long start;
    public long end;
    public UUID contactId;
    public MarkerType type;

    public MessageInputMention(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads must follow the write order in writeToParcel (start, end, contactId, type). The
        // casts unbox the Long values, so a null read back for start or end throws
        // NullPointerException.
        this.start = (Long) in.readValue(classLoader);
        this.end = (Long) in.readValue(classLoader);
        this.contactId = (UUID) in.readValue(classLoader);
        this.type = (MarkerType) in.readValue(classLoader);
    }

    public MessageInputMention() {
        this(true);
    }

    public MessageInputMention(boolean initialize) {
        // With false, contactId and type stay null and start and end stay 0. With true, type takes
        // MarkerType's first declared constant, so reordering that enum changes the default.
        if (initialize) {
            this.start = 0;
            this.end = 0;
            this.contactId = ModelConstants.EMPTY_UUID;
            this.type = MarkerType.values()[0];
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
        // Objects.equals boxes the long positions and compares them by value.
        return Objects.equals(this.start, that.start) &&
                Objects.equals(this.end, that.end) &&
                Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.type, that.type);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step adds Objects.hash of one field, which is 31 plus that field's hash. For start
        // 0 this gives 31*7 + 31 = 248, and end 0 then gives 31*248 + 31 = 7719; int overflow
        // wraps silently on larger values.
        result = 31 * result + (Objects.hash(this.start));
        result = 31 * result + (Objects.hash(this.end));
        result = 31 * result + (Objects.hash(this.contactId));
        result = 31 * result + (Objects.hash(this.type));
        return result;
    }

    @Override
    public String toString() {
        // Each field's text comes from LogHelper.debugStringValue, given the field's name and
        // value.
        return String.format(
                "MessageInputMention{start=%s, end=%s, contactId=%s, type=%s}",
                LogHelper.debugStringValue("start", this.start),
                LogHelper.debugStringValue("end", this.end),
                LogHelper.debugStringValue("contactId", this.contactId),
                LogHelper.debugStringValue("type", this.type)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.start);
        dest.writeValue(this.end);
        dest.writeValue(this.contactId);
        dest.writeValue(this.type);
    }
}
