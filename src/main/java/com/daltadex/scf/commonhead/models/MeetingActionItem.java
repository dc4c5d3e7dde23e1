/*
 * The action items of a meeting's summary: the text the AI wrote, and the text a user edited it to,
 * with who edited it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

public class MeetingActionItem implements Parcelable {

    public static final Creator<MeetingActionItem> CREATOR = new Creator<MeetingActionItem>() {
        @Override
        public MeetingActionItem createFromParcel(Parcel in) {
            return new MeetingActionItem(in);
        }

        @Override
        public MeetingActionItem[] newArray(int size) {
            return new MeetingActionItem[size];
        }
    };

    /**
     * Both texts default to empty strings and editor to a new MeetingSummaryEditor through the
     * field initializers, whichever constructor runs. The parcel constructor then replaces all
     * three, including with null.
     */
    public String aiGeneratedContent = "";
    public String editedContent = "";
    public MeetingSummaryEditor editor = new MeetingSummaryEditor();

    /**
     * Reads the AI text, the edited text and the editor, the order in which writeToParcel writes
     * them.
     */
    public MeetingActionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.aiGeneratedContent = (String) in.readValue(classLoader);
        this.editedContent = (String) in.readValue(classLoader);
        this.editor = (MeetingSummaryEditor) in.readValue(classLoader);
    }

    public MeetingActionItem() {
        this(true);
    }

    /**
     * The flag is not read; the defaults come only from the field initializers.
     */
    public MeetingActionItem(boolean initialize) {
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
        MeetingActionItem that = (MeetingActionItem) object;
        // All three fields decide equality, and hashCode passes the same three fields to
        // Objects.hash, so equal items always hash alike.
        return Objects.equals(this.aiGeneratedContent, that.aiGeneratedContent)
                && Objects.equals(this.editedContent, that.editedContent)
                && Objects.equals(this.editor, that.editor);
    }

    @Override
    public int hashCode() {
        // For three values this works out to 31*(31*(31+h1)+h2)+h3, where a null value counts as
        // 0.
        return Objects.hash(aiGeneratedContent, editedContent, editor);
    }

    @Override
    public String toString() {
        // Prints both strings and the editor's own toString directly, without LogHelper.
        return "MeetingActionItem{" + "aiGeneratedContent=" + aiGeneratedContent + ", " + "editedContent=" + editedContent + ", " + "editor=" + editor + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.aiGeneratedContent);
        dest.writeValue(this.editedContent);
        dest.writeValue(this.editor);
    }
}
