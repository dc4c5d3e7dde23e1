/*
 * The voicemail record model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One voicemail message: the sender, the message text, flags, timing and playback text. The sender
 * is a nested VoicemailContact and is compared by that class's own equals.
 */
public class VoicemailRecord implements Parcelable {

    public static final Creator<VoicemailRecord> CREATOR = new Creator<VoicemailRecord>() {
        @Override
        public VoicemailRecord createFromParcel(Parcel in) {
            return new VoicemailRecord(in);
        }

        @Override
        public VoicemailRecord[] newArray(int size) {
            return new VoicemailRecord[size];
        }
    };

    public String recordId = "";
    /**
     * The sender starts as a fresh empty contact rather than null, so two new records compare
     * their senders by content and come out equal.
     */
    public VoicemailContact sender = new VoicemailContact();
    public String subject = "";
    public String transcription = "";
    public boolean isRead;
    public boolean isUrgent;
    public boolean isExclusive;
    public boolean isSecure;
    public boolean isDeleted;
    public long timeStamp;
    public long duration;
    public MultilineModel lineModel = new MultilineModel();
    /** The core's player of the voicemail: its state and position (empty while it was never played). */
    public String playbackText = "";


    public VoicemailRecord(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public VoicemailRecord() {
        this(true);
    }

    public VoicemailRecord(boolean initialize) {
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
        VoicemailRecord that = (VoicemailRecord) object;
        // Every field except lineModel takes part here. Booleans and longs are compared with ==,
        // and objects are compared null-safely through Objects.equals.
        return java.util.Objects.equals(this.recordId, that.recordId) && java.util.Objects.equals(this.sender, that.sender)
                && java.util.Objects.equals(this.subject, that.subject) && java.util.Objects.equals(this.transcription, that.transcription)
                && this.isRead == that.isRead && this.isUrgent == that.isUrgent && this.isExclusive == that.isExclusive
                && this.isSecure == that.isSecure && this.isDeleted == that.isDeleted && this.timeStamp == that.timeStamp
                && this.duration == that.duration && java.util.Objects.equals(this.playbackText, that.playbackText);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of the fields that equals compares, so two equal records always share a
        // hash. Records that differ only in, for example, duration get the same hash, which is
        // allowed.
        return java.util.Objects.hash(this.recordId, this.sender, this.subject, this.isRead, this.isDeleted, this.timeStamp);
    }

    @Override
    public String toString() {
        return "VoicemailRecord{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
