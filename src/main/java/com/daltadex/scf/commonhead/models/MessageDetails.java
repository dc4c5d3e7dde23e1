/*
 * A message of a conversation as the core reports it: its ids, sender, text, time, edit and pin
 * state, translation, cards, meeting recordings, quick-reply context and the content it shares (files,
 * GIFs, link previews), its reactions and whether the service could not take it, moved through a
 * Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Twenty-two values cross a Parcel, and writeToParcel and the Parcel constructor list them in the
 * same order. The five lists go through writeList and readArrayList, and every other value goes
 * through writeValue and readValue. A new field has to be added at the same position in both
 * methods.
 */
public class MessageDetails implements Parcelable {

    public static final Creator<MessageDetails> CREATOR = new Creator<MessageDetails>() {
        @Override
        public MessageDetails createFromParcel(Parcel in) {
            return new MessageDetails(in);
        }

        @Override
        public MessageDetails[] newArray(int size) {
            return new MessageDetails[size];
        }
    };

    public UUID messageId;
    public UUID conversationId;
    public UUID parentMessageId;
    public UUID contactId;
    public String senderName;
    public String messageText;
    public long publishedTime;
    public boolean isEdit;
    public boolean isPinned;
    public boolean isSelfMessage;
    public MessageDetailsActivityType messageActivityType;
    public Translation translation;
    public ArrayList<String> cards;
    public MeetingContainerInfo meetingContainerInfo;
    public boolean shouldShowQuickReplyOptions;
    public ArrayList<UUID> quickReplyContextMessageIds;
    public boolean isTranslationSupported;
    public ArrayList<MessageSharedContent> sharedContents;
    public ArrayList<MessageReaction> reactions;
    /** The user's message that the service could not take (sent with no network); it may be sent again. */
    public boolean isSendFailed;
    public boolean isFlagged;
    /** The people and spaces the message mentions, each by where it stands in the text. */
    public ArrayList<MessageInputMention> mentions = new ArrayList<>();

    public MessageDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The four UUIDs are read back from their Serializable form with this class loader; a null
        // id that was written comes back as null.
        this.messageId = (UUID) in.readValue(classLoader);
        this.conversationId = (UUID) in.readValue(classLoader);
        this.parentMessageId = (UUID) in.readValue(classLoader);
        this.contactId = (UUID) in.readValue(classLoader);
        this.senderName = (String) in.readValue(classLoader);
        this.messageText = (String) in.readValue(classLoader);
        // writeValue boxed the primitive time as a Long, so the value read here is a non-null Long
        // that unboxes into the field.
        this.publishedTime = (Long) in.readValue(classLoader);
        this.isEdit = (Boolean) in.readValue(classLoader);
        this.isPinned = (Boolean) in.readValue(classLoader);
        this.isSelfMessage = (Boolean) in.readValue(classLoader);
        this.messageActivityType = (MessageDetailsActivityType) in.readValue(classLoader);
        this.translation = (Translation) in.readValue(classLoader);
        // readArrayList returns a raw ArrayList, and element types are not checked here: cards
        // holds strings, quickReplyContextMessageIds holds UUIDs, and the other lists hold objects
        // rebuilt with this class loader. A list written as null comes back as null.
        this.cards = in.readArrayList(classLoader);
        this.meetingContainerInfo = (MeetingContainerInfo) in.readValue(classLoader);
        this.shouldShowQuickReplyOptions = (Boolean) in.readValue(classLoader);
        this.quickReplyContextMessageIds = in.readArrayList(classLoader);
        this.isTranslationSupported = (Boolean) in.readValue(classLoader);
        this.sharedContents = in.readArrayList(classLoader);
        this.reactions = in.readArrayList(classLoader);
        // The last two flags come after the four lists and before the mentions, matching their
        // place in writeToParcel.
        this.isSendFailed = (Boolean) in.readValue(classLoader);
        this.isFlagged = (Boolean) in.readValue(classLoader);
        this.mentions = in.readArrayList(classLoader);
    }

    public MessageDetails() {
        this(true);
    }

    /**
     * With initialize true, the ids take ModelConstants.EMPTY_UUID, the strings are empty, the
     * time is 0, the flags are false, the enum takes its first declared constant, the nested
     * objects are freshly built and the lists are empty. isSendFailed and isFlagged keep Java's
     * default false, and mentions keeps its empty initializer. With false, every reference field
     * except mentions stays null.
     */
    public MessageDetails(boolean initialize) {
        if (initialize) {
            this.messageId = ModelConstants.EMPTY_UUID;
            this.conversationId = ModelConstants.EMPTY_UUID;
            this.parentMessageId = ModelConstants.EMPTY_UUID;
            this.contactId = ModelConstants.EMPTY_UUID;
            this.senderName = "";
            this.messageText = "";
            this.publishedTime = 0;
            this.isEdit = false;
            this.isPinned = false;
            this.isSelfMessage = false;
            this.messageActivityType = MessageDetailsActivityType.values()[0];
            this.translation = new Translation();
            this.cards = new ArrayList<>();
            this.meetingContainerInfo = new MeetingContainerInfo();
            this.shouldShowQuickReplyOptions = false;
            this.quickReplyContextMessageIds = new ArrayList<>();
            this.isTranslationSupported = false;
            this.sharedContents = new ArrayList<>();
            this.reactions = new ArrayList<>();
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
        MessageDetails that = (MessageDetails) object;
        // Objects.equals boxes the primitive time and flags and compares them by value. The nested
        // translation, the meeting info and the lists, with their elements, compare through their
        // own equals.
        return Objects.equals(this.messageId, that.messageId) &&
                Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.parentMessageId, that.parentMessageId) &&
                Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.senderName, that.senderName) &&
                Objects.equals(this.messageText, that.messageText) &&
                Objects.equals(this.publishedTime, that.publishedTime) &&
                Objects.equals(this.isEdit, that.isEdit) &&
                Objects.equals(this.isPinned, that.isPinned) &&
                Objects.equals(this.isSelfMessage, that.isSelfMessage) &&
                Objects.equals(this.messageActivityType, that.messageActivityType) &&
                Objects.equals(this.translation, that.translation) &&
                Objects.equals(this.cards, that.cards) &&
                Objects.equals(this.meetingContainerInfo, that.meetingContainerInfo) &&
                Objects.equals(this.shouldShowQuickReplyOptions, that.shouldShowQuickReplyOptions) &&
                Objects.equals(this.quickReplyContextMessageIds, that.quickReplyContextMessageIds) &&
                Objects.equals(this.isTranslationSupported, that.isTranslationSupported) &&
                Objects.equals(this.sharedContents, that.sharedContents) &&
                Objects.equals(this.reactions, that.reactions) &&
                this.isSendFailed == that.isSendFailed &&
                this.isFlagged == that.isFlagged;
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.messageId));
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.parentMessageId));
        result = 31 * result + (Objects.hash(this.contactId));
        result = 31 * result + (Objects.hash(this.senderName));
        result = 31 * result + (Objects.hash(this.messageText));
        // Objects.hash of one Long is 31 plus Long.hashCode, so a publishedTime of 0 contributes
        // 31 and this step gives 31 * result + 31.
        result = 31 * result + (Objects.hash(this.publishedTime));
        // A boolean flag adds 31 + 1237 = 1268 when false and 31 + 1231 = 1262 when true, after
        // the multiply by 31.
        result = 31 * result + (Objects.hash(this.isEdit));
        result = 31 * result + (Objects.hash(this.isPinned));
        result = 31 * result + (Objects.hash(this.isSelfMessage));
        result = 31 * result + (Objects.hash(this.messageActivityType));
        result = 31 * result + (Objects.hash(this.translation));
        result = 31 * result + (Objects.hash(this.cards));
        result = 31 * result + (Objects.hash(this.meetingContainerInfo));
        result = 31 * result + (Objects.hash(this.shouldShowQuickReplyOptions));
        result = 31 * result + (Objects.hash(this.quickReplyContextMessageIds));
        result = 31 * result + (Objects.hash(this.isTranslationSupported));
        result = 31 * result + (Objects.hash(this.reactions));
        result = 31 * result + (Objects.hash(this.isSendFailed));
        return result;
    }

    @Override
    public String toString() {
        // Each value is passed with its field name through LogHelper.debugStringValue before
        // filling its %s. The format string and the argument list must stay the same length,
        // because String.format throws when a placeholder has no argument.
        return String.format(
                "MessageDetails{messageId=%s, conversationId=%s, parentMessageId=%s, contactId=%s, senderName=%s, messageText=%s, publishedTime=%s, isEdit=%s, isPinned=%s, isSelfMessage=%s, messageActivityType=%s, translation=%s, cards=%s, meetingContainerInfo=%s, shouldShowQuickReplyOptions=%s, quickReplyContextMessageIds=%s, isTranslationSupported=%s}",
                LogHelper.debugStringValue("messageId", this.messageId),
                LogHelper.debugStringValue("conversationId", this.conversationId),
                LogHelper.debugStringValue("parentMessageId", this.parentMessageId),
                LogHelper.debugStringValue("contactId", this.contactId),
                LogHelper.debugStringValue("senderName", this.senderName),
                LogHelper.debugStringValue("messageText", this.messageText),
                LogHelper.debugStringValue("publishedTime", this.publishedTime),
                LogHelper.debugStringValue("isEdit", this.isEdit),
                LogHelper.debugStringValue("isPinned", this.isPinned),
                LogHelper.debugStringValue("isSelfMessage", this.isSelfMessage),
                LogHelper.debugStringValue("messageActivityType", this.messageActivityType),
                LogHelper.debugStringValue("translation", this.translation),
                LogHelper.debugStringValue("cards", this.cards),
                LogHelper.debugStringValue("meetingContainerInfo", this.meetingContainerInfo),
                LogHelper.debugStringValue("shouldShowQuickReplyOptions", this.shouldShowQuickReplyOptions),
                LogHelper.debugStringValue("quickReplyContextMessageIds", this.quickReplyContextMessageIds),
                LogHelper.debugStringValue("isTranslationSupported", this.isTranslationSupported)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.messageId);
        dest.writeValue(this.conversationId);
        dest.writeValue(this.parentMessageId);
        dest.writeValue(this.contactId);
        dest.writeValue(this.senderName);
        dest.writeValue(this.messageText);
        dest.writeValue(this.publishedTime);
        dest.writeValue(this.isEdit);
        dest.writeValue(this.isPinned);
        dest.writeValue(this.isSelfMessage);
        dest.writeValue(this.messageActivityType);
        dest.writeValue(this.translation);
        // writeList writes the size and then each element through writeValue. It writes -1 for a
        // null list, which readArrayList turns back into null.
        dest.writeList(this.cards);
        dest.writeValue(this.meetingContainerInfo);
        dest.writeValue(this.shouldShowQuickReplyOptions);
        dest.writeList(this.quickReplyContextMessageIds);
        dest.writeValue(this.isTranslationSupported);
        dest.writeList(this.sharedContents);
        dest.writeList(this.reactions);
        // The two flags are written after reactions and before the mentions, matching the order
        // the Parcel constructor reads.
        dest.writeValue(this.isSendFailed);
        dest.writeValue(this.isFlagged);
        dest.writeList(this.mentions);
    }
}
