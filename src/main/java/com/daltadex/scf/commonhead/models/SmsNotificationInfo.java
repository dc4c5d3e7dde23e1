/*
 * The sms notification info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Seven fields describing one SMS notification, flattened by writeToParcel in declaration order
 * and rebuilt in that same order. equals, hashCode and toString each cover all seven, so a new
 * field belongs in all five of these methods.
 */
public class SmsNotificationInfo implements Parcelable {

    public static final Creator<SmsNotificationInfo> CREATOR = new Creator<SmsNotificationInfo>() {
        @Override
        public SmsNotificationInfo createFromParcel(Parcel in) {
            return new SmsNotificationInfo(in);
        }

        @Override
        public SmsNotificationInfo[] newArray(int size) {
            return new SmsNotificationInfo[size];
        }
    };

    /**
     * Not set by its declaration. It stays null unless the no-argument or initialize=true
     * constructor assigns ModelConstants.EMPTY_UUID, or a parcel supplies a value.
     */
    public UUID smsChatId;
    public String smsChatUrl = "";
    public String activityId = "";
    public String activityObjectType = "";
    public String targetObjectType = "";
    public String clientTempId = "";
    public String verb = "";

    /**
     * Each read casts the next value in writeToParcel's order. Swapping two writes but not the
     * reads would put, for example, activityId into smsChatUrl without any error, since both are
     * Strings.
     */
    public SmsNotificationInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.smsChatId = (UUID) in.readValue(classLoader);
        this.smsChatUrl = (String) in.readValue(classLoader);
        this.activityId = (String) in.readValue(classLoader);
        this.activityObjectType = (String) in.readValue(classLoader);
        this.targetObjectType = (String) in.readValue(classLoader);
        this.clientTempId = (String) in.readValue(classLoader);
        this.verb = (String) in.readValue(classLoader);
    }

    public SmsNotificationInfo() {
        this(true);
    }

    /**
     * With initialize true every field is set explicitly. With false, only smsChatId differs from
     * that case and stays null, because the String fields already start as "" from their
     * declarations.
     */
    public SmsNotificationInfo(boolean initialize) {
        if (initialize) {
            this.smsChatId = ModelConstants.EMPTY_UUID;
            this.smsChatUrl = "";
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
        SmsNotificationInfo that = (SmsNotificationInfo) object;
        // Objects.equals keeps each comparison null-safe, so a null read from a parcel matches
        // only another null.
        return Objects.equals(this.smsChatId, that.smsChatId) &&
                Objects.equals(this.smsChatUrl, that.smsChatUrl) &&
                Objects.equals(this.activityId, that.activityId) &&
                Objects.equals(this.activityObjectType, that.activityObjectType) &&
                Objects.equals(this.targetObjectType, that.targetObjectType) &&
                Objects.equals(this.clientTempId, that.clientTempId) &&
                Objects.equals(this.verb, that.verb);
    }

    @Override
    public int hashCode() {
        // Each step folds in one field as result = 31 * result + Objects.hash(field), where
        // Objects.hash of a single value is 31 + its hashCode, or 31 for null. With all seven
        // fields null, the first step gives 31 * 7 + 31 = 248. Any field compared in equals
        // belongs here too.
        int result = 7;
        result = 31 * result + (Objects.hash(this.smsChatId));
        result = 31 * result + (Objects.hash(this.smsChatUrl));
        result = 31 * result + (Objects.hash(this.activityId));
        result = 31 * result + (Objects.hash(this.activityObjectType));
        result = 31 * result + (Objects.hash(this.targetObjectType));
        result = 31 * result + (Objects.hash(this.clientTempId));
        result = 31 * result + (Objects.hash(this.verb));
        return result;
    }

    @Override
    public String toString() {
        // Each field is passed through LogHelper.debugStringValue with its name before formatting,
        // so the log text is whatever that helper returns for it.
        return String.format(
                "SmsNotificationInfo{smsChatId=%s, smsChatUrl=%s, activityId=%s, activityObjectType=%s, targetObjectType=%s, clientTempId=%s, verb=%s}",
                LogHelper.debugStringValue("smsChatId", this.smsChatId),
                LogHelper.debugStringValue("smsChatUrl", this.smsChatUrl),
                LogHelper.debugStringValue("activityId", this.activityId),
                LogHelper.debugStringValue("activityObjectType", this.activityObjectType),
                LogHelper.debugStringValue("targetObjectType", this.targetObjectType),
                LogHelper.debugStringValue("clientTempId", this.clientTempId),
                LogHelper.debugStringValue("verb", this.verb)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.smsChatId);
        dest.writeValue(this.smsChatUrl);
        dest.writeValue(this.activityId);
        dest.writeValue(this.activityObjectType);
        dest.writeValue(this.targetObjectType);
        dest.writeValue(this.clientTempId);
        dest.writeValue(this.verb);
    }
}
