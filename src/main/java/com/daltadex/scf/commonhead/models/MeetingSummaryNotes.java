/*
 * The notes of a meeting's summary: the text the AI wrote, and the text a user edited it to, with
 * who edited it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Instances are written to and read back from an Android Parcel, so writeToParcel and the Parcel
 * constructor must keep the same three values in the same order, because readValue takes values
 * strictly in sequence.
 */
public class MeetingSummaryNotes implements Parcelable {

    /**
     * Android rebuilds parcelled objects through this public static field; createFromParcel hands
     * the Parcel to the Parcel constructor, and newArray only makes an empty typed array.
     */
    public static final Creator<MeetingSummaryNotes> CREATOR = new Creator<MeetingSummaryNotes>() {
        @Override
        public MeetingSummaryNotes createFromParcel(Parcel in) {
            return new MeetingSummaryNotes(in);
        }

        @Override
        public MeetingSummaryNotes[] newArray(int size) {
            return new MeetingSummaryNotes[size];
        }
    };

    public String aiGeneratedContent = "";
    public String editedContent = "";
    public MeetingSummaryEditor editor = new MeetingSummaryEditor();

    /**
     * Reads the AI text, the edited text and the editor back in writeToParcel's order. A null
     * written by writeValue comes back as null, so any of the three fields may be null afterwards.
     * The class loader lets readValue recreate the editor object from this app's classes.
     */
    public MeetingSummaryNotes(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.aiGeneratedContent = (String) in.readValue(classLoader);
        this.editedContent = (String) in.readValue(classLoader);
        this.editor = (MeetingSummaryEditor) in.readValue(classLoader);
    }

    public MeetingSummaryNotes() {
        this(true);
    }

    public MeetingSummaryNotes(boolean initialize) {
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
        MeetingSummaryNotes that = (MeetingSummaryNotes) object;
        // Objects.equals treats two null fields as equal, so notes read from a parcel that held
        // nulls still compare field by field without throwing.
        return Objects.equals(this.aiGeneratedContent, that.aiGeneratedContent)
                && Objects.equals(this.editedContent, that.editedContent)
                && Objects.equals(this.editor, that.editor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(aiGeneratedContent, editedContent, editor);
    }

    @Override
    public String toString() {
        return "MeetingSummaryNotes{" + "aiGeneratedContent=" + aiGeneratedContent + ", " + "editedContent=" + editedContent + ", " + "editor=" + editor + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.aiGeneratedContent);
        dest.writeValue(this.editedContent);
        dest.writeValue(this.editor);
    }
}
