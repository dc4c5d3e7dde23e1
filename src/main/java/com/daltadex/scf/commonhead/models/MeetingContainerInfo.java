/*
 * The meeting container info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.ArrayList;
import java.util.UUID;

public class MeetingContainerInfo implements Parcelable {

    public static final Creator<MeetingContainerInfo> CREATOR = new Creator<MeetingContainerInfo>() {
        @Override
        public MeetingContainerInfo createFromParcel(Parcel in) {
            return new MeetingContainerInfo(in);
        }

        @Override
        public MeetingContainerInfo[] newArray(int size) {
            return new MeetingContainerInfo[size];
        }
    };

    public UUID containerId;
    public String containerTitle;
    public UUID backingSpaceId;
    public UUID inMeetingChatConversationId;
    public ArrayList<Recording> recordings;

    public MeetingContainerInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.containerId = (UUID) in.readValue(classLoader);
        this.containerTitle = (String) in.readValue(classLoader);
        this.backingSpaceId = (UUID) in.readValue(classLoader);
        this.inMeetingChatConversationId = (UUID) in.readValue(classLoader);
        this.recordings = in.readArrayList(classLoader);
    }

    public MeetingContainerInfo() {
        this(true);
    }

    public MeetingContainerInfo(boolean initialize) {
        if (initialize) {
            this.containerId = ModelConstants.EMPTY_UUID;
            this.containerTitle = "";
            this.backingSpaceId = ModelConstants.EMPTY_UUID;
            this.inMeetingChatConversationId = ModelConstants.EMPTY_UUID;
            this.recordings = new ArrayList<>();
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
        MeetingContainerInfo that = (MeetingContainerInfo) object;
        return Objects.equals(this.containerId, that.containerId) &&
                Objects.equals(this.containerTitle, that.containerTitle) &&
                Objects.equals(this.backingSpaceId, that.backingSpaceId) &&
                Objects.equals(this.inMeetingChatConversationId, that.inMeetingChatConversationId) &&
                Objects.equals(this.recordings, that.recordings);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.containerId));
        result = 31 * result + (Objects.hash(this.containerTitle));
        result = 31 * result + (Objects.hash(this.backingSpaceId));
        result = 31 * result + (Objects.hash(this.inMeetingChatConversationId));
        result = 31 * result + (Objects.hash(this.recordings));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MeetingContainerInfo{containerId=%s, containerTitle=%s, backingSpaceId=%s, inMeetingChatConversationId=%s, recordings=%s}",
                LogHelper.debugStringValue("containerId", this.containerId),
                LogHelper.debugStringValue("containerTitle", this.containerTitle),
                LogHelper.debugStringValue("backingSpaceId", this.backingSpaceId),
                LogHelper.debugStringValue("inMeetingChatConversationId", this.inMeetingChatConversationId),
                LogHelper.debugStringValue("recordings", this.recordings)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.containerId);
        dest.writeValue(this.containerTitle);
        dest.writeValue(this.backingSpaceId);
        dest.writeValue(this.inMeetingChatConversationId);
        dest.writeList(this.recordings);
    }
}
