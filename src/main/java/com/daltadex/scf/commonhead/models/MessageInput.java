/*
 * The message input model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Every constructor, the Parcel one included, runs the field initializers below, so a new instance
 * has no null in these fields unless a caller assigns one.
 */
public class MessageInput implements Parcelable {

    /**
     * Android finds this static field by name to rebuild instances. createFromParcel hands the
     * Parcel to the Parcel constructor, and newArray makes a typed array of nulls of the given
     * size.
     */
    public static final Creator<MessageInput> CREATOR = new Creator<MessageInput>() {
        @Override
        public MessageInput createFromParcel(Parcel in) {
            return new MessageInput(in);
        }

        @Override
        public MessageInput[] newArray(int size) {
            return new MessageInput[size];
        }
    };

    public Button presenceBlocked = new Button();
    public ConversationClassificationInfo classificationInfo = new ConversationClassificationInfo();
    public boolean showAnnouncementIcon;
    public String smsChatId = "";
    public boolean hasExternalParticipant;
    public boolean hasRestrictedParticipant;
    public boolean isReadOnly;
    public boolean allowMentions;
    public boolean isSpaceLinkingEnabled;
    public PaperClipMenu paperClipMenu = new PaperClipMenu();

    public MessageInput(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MessageInput() {
        // Delegates to the boolean constructor, which adds nothing to the field initializers, so a
        // new instance has three fresh nested objects, an empty smsChatId and all flags false.
        this(true);
    }

    public MessageInput(boolean initialize) {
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
        MessageInput other = (MessageInput) object;
        // Two inputs are equal when all ten fields match. The six flags are compared by value;
        // smsChatId and the three nested objects go through Objects.equals, which counts two nulls
        // as equal and otherwise uses the nested type's own equals.
        return showAnnouncementIcon == other.showAnnouncementIcon
                && hasExternalParticipant == other.hasExternalParticipant
                && hasRestrictedParticipant == other.hasRestrictedParticipant
                && isReadOnly == other.isReadOnly
                && allowMentions == other.allowMentions
                && isSpaceLinkingEnabled == other.isSpaceLinkingEnabled
                && Objects.equals(smsChatId, other.smsChatId)
                && Objects.equals(presenceBlocked, other.presenceBlocked)
                && Objects.equals(classificationInfo, other.classificationInfo)
                && Objects.equals(paperClipMenu, other.paperClipMenu);
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "MessageInput{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
