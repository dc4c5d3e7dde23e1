/*
 * The meeting transcript item model of the core, moved through a Parcel field by field: who spoke
 * (their contact id and name), when in the meeting (as the transcript shows it), and what was said.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import java.util.UUID;

/**
 * One spoken line of a transcript. Its four values travel through a Parcel in the order contactId,
 * contactName, speakerTime, content, and the Parcel constructor reads them back in that same
 * order.
 */
public class MeetingTranscriptItem implements Parcelable {

    public static final Creator<MeetingTranscriptItem> CREATOR = new Creator<MeetingTranscriptItem>() {
        @Override
        public MeetingTranscriptItem createFromParcel(Parcel in) {
            return new MeetingTranscriptItem(in);
        }

        @Override
        public MeetingTranscriptItem[] newArray(int size) {
            return new MeetingTranscriptItem[size];
        }
    };

    public UUID contactId;
    public String contactName = "";
    public String speakerTime = "";
    public String content = "";

    public MeetingTranscriptItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // UUID is not Parcelable, so writeValue stores it in its Serializable form and readValue
        // deserializes it with this class loader; a null id that was written comes back as null.
        this.contactId = (UUID) in.readValue(classLoader);
        this.contactName = (String) in.readValue(classLoader);
        this.speakerTime = (String) in.readValue(classLoader);
        this.content = (String) in.readValue(classLoader);
    }

    public MeetingTranscriptItem() {
        this(true);
    }

    /**
     * With initialize true every field gets a non-null value: a UUID built from two zero longs and
     * three empty strings. With false, contactId stays null and the strings keep their empty
     * initializers.
     */
    public MeetingTranscriptItem(boolean initialize) {
        if (initialize) {
            this.contactId = new UUID(0L, 0L);
            this.contactName = "";
            this.speakerTime = "";
            this.content = "";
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
        MeetingTranscriptItem that = (MeetingTranscriptItem) object;
        return Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.contactName, that.contactName) &&
                Objects.equals(this.speakerTime, that.speakerTime) &&
                Objects.equals(this.content, that.content);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.contactId));
        // Each step multiplies by 31 and adds 31 plus the field's hash. After contactId with hash
        // h the result is 248 + h, and an empty contactName (hash 0) then makes it 31 * (248 + h)
        // + 31.
        result = 31 * result + (Objects.hash(this.contactName));
        result = 31 * result + (Objects.hash(this.speakerTime));
        result = 31 * result + (Objects.hash(this.content));
        return result;
    }

    @Override
    public String toString() {
        // Prints only the contact id; the name, the time and the spoken content are left out.
        return "MeetingTranscriptItem{contactId=" + contactId + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contactId);
        dest.writeValue(this.contactName);
        dest.writeValue(this.speakerTime);
        dest.writeValue(this.content);
    }
}
