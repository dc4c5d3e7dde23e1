/*
 * Holds which source a notification came from, plus detail objects for conversation, locus and SMS
 * notifications, as one Parcelable that can be passed between Android components. Instances are
 * built in memory through the constructors or rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor must handle the four fields in the same order. equals and hashCode cover all four
 * fields.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class NotificationInfo implements Parcelable {
    /**
     * Indicates the origin of the notification
     */
    public NotificationOrigin notificationOrigin;

    /**
     * Holds the information specific to the Conversation notification
     */
    public ConversationNotificationInfo conversationNotificationInfo;

    /**
     * Holds the information specific to the locus notifications
     */
    public LocusNotificationInfo locusNotificationInfo;

    /**
     * Holds the information specific to the SMS notifications
     */
    public SmsNotificationInfo smsNotificationInfo;


    public NotificationInfo() {
        this(true);
    }

    /**
     * With setDefaults false every field stays null. With true, the origin is the first enum
     * constant, Unknown, and each detail object is a fresh default instance.
     */
    public NotificationInfo(boolean setDefaults) {
        if (setDefaults) {
            this.notificationOrigin = NotificationOrigin.values()[0];
            this.conversationNotificationInfo = new ConversationNotificationInfo();
            this.locusNotificationInfo = new LocusNotificationInfo();
            this.smsNotificationInfo = new SmsNotificationInfo();
        }
    }

    public NotificationInfo(Parcel in) {
        // Fields are read in the order writeToParcel writes them. The class loader lets readValue
        // resolve the nested model types, and a field written as null comes back null.
        ClassLoader loader = getClass().getClassLoader();
        this.notificationOrigin = (NotificationOrigin) in.readValue(loader);
        this.conversationNotificationInfo = (ConversationNotificationInfo) in.readValue(loader);
        this.locusNotificationInfo = (LocusNotificationInfo) in.readValue(loader);
        this.smsNotificationInfo = (SmsNotificationInfo) in.readValue(loader);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Comparing exact classes means a subclass instance is never equal to a NotificationInfo.
        if (o == null || getClass() != o.getClass())
            return false;

        NotificationInfo notificationInfo = (NotificationInfo) o;
        return Objects.equals(this.notificationOrigin, notificationInfo.notificationOrigin) &&
                Objects.equals(this.conversationNotificationInfo, notificationInfo.conversationNotificationInfo) &&
                Objects.equals(this.locusNotificationInfo, notificationInfo.locusNotificationInfo) &&
                Objects.equals(this.smsNotificationInfo, notificationInfo.smsNotificationInfo);
    }

    @Override
    public int hashCode() {
        // Objects.hash on one value gives 31 plus that value's hashCode, or 31 for null. With all
        // four fields null, the hash runs 7, 248, 7719, 239320, 7418951.
        int hash = 7;
        hash = 31 * hash + Objects.hash(this.notificationOrigin);
        hash = 31 * hash + Objects.hash(this.conversationNotificationInfo);
        hash = 31 * hash + Objects.hash(this.locusNotificationInfo);
        hash = 31 * hash + Objects.hash(this.smsNotificationInfo);

        return hash;
    }

    @Override
    public String toString() {
        // Only the origin appears in the text; the three detail objects are left out.
        return String.format("NotificationInfo{notificationOrigin=%s}",
            LogHelper.debugStringValue("notificationOrigin", this.notificationOrigin));
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.notificationOrigin);
        dest.writeValue(this.conversationNotificationInfo);
        dest.writeValue(this.locusNotificationInfo);
        dest.writeValue(this.smsNotificationInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationInfo> CREATOR = new Parcelable.Creator<NotificationInfo>() {
        @Override
        public NotificationInfo createFromParcel(Parcel in) {
            return new NotificationInfo(in);
        }
        @Override
        public NotificationInfo[] newArray(int size) {
            return new NotificationInfo[size];
        }
    };
}
