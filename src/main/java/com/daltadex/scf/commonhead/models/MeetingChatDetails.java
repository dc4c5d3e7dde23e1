/*
 * The meeting chat details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.ModelConstants;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

public class MeetingChatDetails implements Parcelable {

    public static final Creator<MeetingChatDetails> CREATOR = new Creator<MeetingChatDetails>() {
        @Override
        public MeetingChatDetails createFromParcel(Parcel in) {
            return new MeetingChatDetails(in);
        }

        @Override
        public MeetingChatDetails[] newArray(int size) {
            return new MeetingChatDetails[size];
        }
    };


    /** The conversation of the chat shown (the Everyone chat, or one with a person). */
    public UUID conversationId = ModelConstants.EMPTY_UUID;
    /** The name the chat's banner shows ("" for the Everyone chat). */
    public String directChatHeader = "";
    /** The meeting's chats, one tab each. */
    public ArrayList<MeetingChatButton> tabs = new ArrayList<>();
    /** The person the chat is with (the empty id for the Everyone chat). */
    public UUID selectedContactId = ModelConstants.EMPTY_UUID;

    public MeetingChatDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.conversationId = (UUID) in.readValue(classLoader);
        this.directChatHeader = (String) in.readValue(classLoader);
        this.tabs = in.readArrayList(classLoader);
        this.selectedContactId = (UUID) in.readValue(classLoader);
    }

    public MeetingChatDetails() {
        this(true);
    }

    public MeetingChatDetails(boolean initialize) {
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
        MeetingChatDetails that = (MeetingChatDetails) object;
        return Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.directChatHeader, that.directChatHeader) &&
                Objects.equals(this.tabs, that.tabs) &&
                Objects.equals(this.selectedContactId, that.selectedContactId);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.directChatHeader));
        result = 31 * result + (Objects.hash(this.selectedContactId));
        return result;
    }

    @Override
    public String toString() {
        return "MeetingChatDetails{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.conversationId);
        dest.writeValue(this.directChatHeader);
        dest.writeList(this.tabs);
        dest.writeValue(this.selectedContactId);
    }
}
