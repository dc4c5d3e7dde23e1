/*
 * The conversation notification info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Bundles seven string fields, from conversationId to verb. They are compared, hashed, logged and
 * parcelled in one fixed order.
 */
public class ConversationNotificationInfo implements Parcelable {

    public static final Creator<ConversationNotificationInfo> CREATOR = new Creator<ConversationNotificationInfo>() {
        @Override
        public ConversationNotificationInfo createFromParcel(Parcel in) {
            return new ConversationNotificationInfo(in);
        }

        @Override
        public ConversationNotificationInfo[] newArray(int size) {
            return new ConversationNotificationInfo[size];
        }
    };

    /**
     * Every field starts empty rather than null, so a default instance parcels as seven empty
     * strings.
     */
    public String conversationId = "";
    public String conversationUrl = "";
    public String activityId = "";
    public String activityObjectType = "";
    public String targetObjectType = "";
    public String clientTempId = "";
    public String verb = "";

    public ConversationNotificationInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readValue returns whatever was written, so a field set to null before writeToParcel
        // comes back as null, not as an empty string. The String casts accept null.
        this.conversationId = (String) in.readValue(classLoader);
        this.conversationUrl = (String) in.readValue(classLoader);
        this.activityId = (String) in.readValue(classLoader);
        this.activityObjectType = (String) in.readValue(classLoader);
        this.targetObjectType = (String) in.readValue(classLoader);
        this.clientTempId = (String) in.readValue(classLoader);
        // verb is read last because writeToParcel writes it last. Reordering either side shifts
        // every later value into the wrong field.
        this.verb = (String) in.readValue(classLoader);
    }

    public ConversationNotificationInfo() {
        this(true);
    }

    /**
     * With true, each string is set to empty again. With false, the field initializers above still
     * leave them empty.
     */
    public ConversationNotificationInfo(boolean initialize) {
        if (initialize) {
            this.conversationId = "";
            this.conversationUrl = "";
            this.activityId = "";
            this.activityObjectType = "";
            this.targetObjectType = "";
            this.clientTempId = "";
            this.verb = "";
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
        ConversationNotificationInfo that = (ConversationNotificationInfo) object;
        // Objects.equals compares strings by content and treats two nulls as equal, so a null and
        // an empty string differ.
        return Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.conversationUrl, that.conversationUrl) &&
                Objects.equals(this.activityId, that.activityId) &&
                Objects.equals(this.activityObjectType, that.activityObjectType) &&
                Objects.equals(this.targetObjectType, that.targetObjectType) &&
                Objects.equals(this.clientTempId, that.clientTempId) &&
                Objects.equals(this.verb, that.verb);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // For one field, Objects.hash returns 31 plus the string's hash. An empty string hashes to
        // 0, so an all-empty instance steps 7, 248, 7719, and then the value grows with int
        // overflow wrapping.
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.conversationUrl));
        result = 31 * result + (Objects.hash(this.activityId));
        result = 31 * result + (Objects.hash(this.activityObjectType));
        result = 31 * result + (Objects.hash(this.targetObjectType));
        result = 31 * result + (Objects.hash(this.clientTempId));
        result = 31 * result + (Objects.hash(this.verb));
        return result;
    }

    @Override
    public String toString() {
        // Each value goes through LogHelper.debugStringValue with its field name before being
        // placed in the format.
        return String.format(
                "ConversationNotificationInfo{conversationId=%s, conversationUrl=%s, activityId=%s, activityObjectType=%s, targetObjectType=%s, clientTempId=%s, verb=%s}",
                LogHelper.debugStringValue("conversationId", this.conversationId),
                LogHelper.debugStringValue("conversationUrl", this.conversationUrl),
                LogHelper.debugStringValue("activityId", this.activityId),
                LogHelper.debugStringValue("activityObjectType", this.activityObjectType),
                LogHelper.debugStringValue("targetObjectType", this.targetObjectType),
                LogHelper.debugStringValue("clientTempId", this.clientTempId),
                LogHelper.debugStringValue("verb", this.verb)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, including null. readValue in the Parcel
        // constructor reads the entries back in this order.
        dest.writeValue(this.conversationId);
        dest.writeValue(this.conversationUrl);
        dest.writeValue(this.activityId);
        dest.writeValue(this.activityObjectType);
        dest.writeValue(this.targetObjectType);
        dest.writeValue(this.clientTempId);
        dest.writeValue(this.verb);
    }
}
