/*
 * A direct chat of the meeting the user had lately, as the core lists it: the other person, their
 * name, and whether the chat has a message or a mention the user has not read.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;
import java.util.UUID;

/**
 * One recent direct chat: the other contact, their name and two unread flags. The four fields
 * travel through a Parcel in declaration order, and all four take part in equals and hashCode.
 */
public class RecentDirectChat implements Parcelable {

    public static final Creator<RecentDirectChat> CREATOR = new Creator<RecentDirectChat>() {
        @Override
        public RecentDirectChat createFromParcel(Parcel in) {
            return new RecentDirectChat(in);
        }

        @Override
        public RecentDirectChat[] newArray(int size) {
            return new RecentDirectChat[size];
        }
    };

    public UUID contactId;
    public String displayName;
    public boolean hasUnread;
    public boolean hasMention;

    /**
     * Reads the four values in the order writeToParcel writes them.
     */
    public RecentDirectChat(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.contactId = (UUID) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        // Both flag casts unbox Booleans, so the Parcel must come from writeToParcel, which always
        // writes them as non-null boxed values.
        this.hasUnread = (Boolean) in.readValue(classLoader);
        this.hasMention = (Boolean) in.readValue(classLoader);
    }

    public RecentDirectChat() {
        this(true);
    }

    /**
     * With initialize true, the contact gets the shared empty id constant and the name is "". Both
     * flags stay false either way; with initialize false, contactId and displayName stay null.
     */
    public RecentDirectChat(boolean initialize) {
        if (initialize) {
            this.contactId = com.daltadex.scf.ModelConstants.EMPTY_UUID;
            this.displayName = "";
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
        RecentDirectChat that = (RecentDirectChat) object;
        // Chats are equal only when contact, name and both flags all match.
        return Objects.equals(contactId, that.contactId) && Objects.equals(displayName, that.displayName)
                && hasUnread == that.hasUnread && hasMention == that.hasMention;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Objects.hash(contactId, displayName, hasUnread, hasMention);
    }

    @Override
    public String toString() {
        // Prints only contactId and hasUnread.
        return "RecentDirectChat{contactId=" + contactId + ", hasUnread=" + hasUnread + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: contactId, displayName, hasUnread, hasMention.
        dest.writeValue(this.contactId);
        dest.writeValue(this.displayName);
        dest.writeValue(this.hasUnread);
        dest.writeValue(this.hasMention);
    }
}
