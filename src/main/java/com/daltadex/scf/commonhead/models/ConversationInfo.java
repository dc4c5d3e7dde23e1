/*
 * The conversation info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Groups a conversation id, a one-to-one flag and two nested descriptions, roomInfo and
 * oneToOneInfo. All four are compared, hashed and parcelled together in the same fixed order.
 */
public class ConversationInfo implements Parcelable {

    public static final Creator<ConversationInfo> CREATOR = new Creator<ConversationInfo>() {
        @Override
        public ConversationInfo createFromParcel(Parcel in) {
            return new ConversationInfo(in);
        }

        @Override
        public ConversationInfo[] newArray(int size) {
            return new ConversationInfo[size];
        }
    };

    public UUID conversationId;
    public boolean isOneToOne;
    public RoomInfo roomInfo;
    public OneToOneInfo oneToOneInfo;

    public ConversationInfo(Parcel in) {
        // The class's own loader is passed so readValue can load the classes of the nested
        // roomInfo and oneToOneInfo values.
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads must follow writeToParcel's order exactly (conversationId, isOneToOne, roomInfo,
        // oneToOneInfo), since each readValue takes the next tagged value from the stream.
        this.conversationId = (UUID) in.readValue(classLoader);
        // Unboxing needs a non-null Boolean. writeToParcel boxes the primitive flag, so its
        // parcels always hold one.
        this.isOneToOne = (Boolean) in.readValue(classLoader);
        this.roomInfo = (RoomInfo) in.readValue(classLoader);
        this.oneToOneInfo = (OneToOneInfo) in.readValue(classLoader);
    }

    public ConversationInfo() {
        this(true);
    }

    /**
     * With true, both nested models are fresh defaults and the id is ModelConstants.EMPTY_UUID.
     * With false, the three object fields stay null, which equals, hashCode and writeValue all
     * tolerate.
     */
    public ConversationInfo(boolean initialize) {
        if (initialize) {
            this.conversationId = ModelConstants.EMPTY_UUID;
            this.isOneToOne = false;
            this.roomInfo = new RoomInfo();
            this.oneToOneInfo = new OneToOneInfo();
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
        ConversationInfo that = (ConversationInfo) object;
        return Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.isOneToOne, that.isOneToOne) &&
                Objects.equals(this.roomInfo, that.roomInfo) &&
                Objects.equals(this.oneToOneInfo, that.oneToOneInfo);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each field adds 31 times the running total plus Objects.hash of the field, and int
        // overflow simply wraps. A null field contributes Objects.hash of null, which is 31.
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.isOneToOne));
        result = 31 * result + (Objects.hash(this.roomInfo));
        result = 31 * result + (Objects.hash(this.oneToOneInfo));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ConversationInfo{conversationId=%s, isOneToOne=%s, roomInfo=%s, oneToOneInfo=%s}",
                LogHelper.debugStringValue("conversationId", this.conversationId),
                LogHelper.debugStringValue("isOneToOne", this.isOneToOne),
                LogHelper.debugStringValue("roomInfo", this.roomInfo),
                LogHelper.debugStringValue("oneToOneInfo", this.oneToOneInfo)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; a new field must go at the same
        // position in both.
        dest.writeValue(this.conversationId);
        dest.writeValue(this.isOneToOne);
        dest.writeValue(this.roomInfo);
        dest.writeValue(this.oneToOneInfo);
    }
}
