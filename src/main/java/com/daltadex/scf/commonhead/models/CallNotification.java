/*
 * The call notification model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallNotification implements Parcelable {

    public static final Creator<CallNotification> CREATOR = new Creator<CallNotification>() {
        @Override
        public CallNotification createFromParcel(Parcel in) {
            return new CallNotification(in);
        }

        @Override
        public CallNotification[] newArray(int size) {
            return new CallNotification[size];
        }
    };


    /** The notification's title. */
    public String title = "";
    /** Its message. */
    public String message = "";
    /** What it tells of. */
    public CallNotificationType notificationType = null;

    /**
     * Fields are read as title, message, then type, the same order writeToParcel uses; any of them
     * comes back null if null was written, replacing the field defaults.
     */
    public CallNotification(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.message = (String) in.readValue(classLoader);
        this.notificationType = (CallNotificationType) in.readValue(classLoader);
    }

    public CallNotification() {
        this(true);
    }

    /**
     * The flag is ignored, and every constructor starts from an empty title and message and a null
     * type before anything is read.
     */
    public CallNotification(boolean initialize) {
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
        CallNotification that = (CallNotification) object;
        // Each field is compared null-safely, the same as Objects.equals would, so two
        // notifications with null types and equal texts are equal.
        return (title == null ? that.title == null : title.equals(that.title))
                && (message == null ? that.message == null : message.equals(that.message))
                && (notificationType == null ? that.notificationType == null : notificationType.equals(that.notificationType));
    }

    @Override
    public int hashCode() {
        // Every notification hashes to 7, which keeps equal objects' hashes equal whatever their
        // fields hold, though hash-based collections then place all of them in one bucket.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        // No field appears in this text, so any two notifications print alike.
        return "CallNotification{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.message);
        dest.writeValue(this.notificationType);
    }
}
