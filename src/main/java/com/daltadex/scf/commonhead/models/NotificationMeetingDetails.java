/*
 * The notification meeting details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A meeting summary for a notification that crosses a Parcel as five values, written by
 * writeToParcel and read back by the Parcel constructor in the same fixed order.
 */
public class NotificationMeetingDetails implements Parcelable {

    /**
     * Parcel.readValue and readParcelable find this static field by its name to rebuild the
     * object, so it must stay public, static and named CREATOR; newArray returns an array of nulls
     * of the size asked for.
     */
    public static final Creator<NotificationMeetingDetails> CREATOR = new Creator<NotificationMeetingDetails>() {
        @Override
        public NotificationMeetingDetails createFromParcel(Parcel in) {
            return new NotificationMeetingDetails(in);
        }

        @Override
        public NotificationMeetingDetails[] newArray(int size) {
            return new NotificationMeetingDetails[size];
        }
    };

    public String meetingId = "";
    public boolean success;
    public String subject = "";
    public long startTime;
    public long endTime;

    /**
     * Reads in exactly the order writeToParcel writes: meetingId, success, subject, startTime,
     * endTime. Parcel positions carry no names, so changing the order in only one of the two
     * methods shifts every later read. The boolean and the longs were written boxed, so readValue
     * returns Boolean and Long objects, and the casts unbox them.
     */
    public NotificationMeetingDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingId = (String) in.readValue(classLoader);
        this.success = (Boolean) in.readValue(classLoader);
        this.subject = (String) in.readValue(classLoader);
        this.startTime = (Long) in.readValue(classLoader);
        this.endTime = (Long) in.readValue(classLoader);
    }

    public NotificationMeetingDetails() {
        this(true);
    }

    /**
     * With false, the field initializers still run, so meetingId and subject are "" and the
     * primitives keep their Java defaults; true sets the same values explicitly.
     */
    public NotificationMeetingDetails(boolean initialize) {
        if (initialize) {
            this.meetingId = "";
            this.success = false;
            this.subject = "";
            this.startTime = 0;
            this.endTime = 0;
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
        NotificationMeetingDetails that = (NotificationMeetingDetails) object;
        // Objects.equals boxes success and the two times, so they compare by value, the same as
        // ==.
        return Objects.equals(this.meetingId, that.meetingId) &&
                Objects.equals(this.success, that.success) &&
                Objects.equals(this.subject, that.subject) &&
                Objects.equals(this.startTime, that.startTime) &&
                Objects.equals(this.endTime, that.endTime);
    }

    @Override
    public int hashCode() {
        // Objects.hash of a single value is 31 plus that value's hash. For a default instance,
        // meetingId "" gives 7*31+31 = 248, and success false (Boolean hash 1237) then gives
        // 248*31+1268 = 8956. Larger values wrap around int without error.
        int result = 7;
        result = 31 * result + (Objects.hash(this.meetingId));
        result = 31 * result + (Objects.hash(this.success));
        result = 31 * result + (Objects.hash(this.subject));
        result = 31 * result + (Objects.hash(this.startTime));
        result = 31 * result + (Objects.hash(this.endTime));
        return result;
    }

    @Override
    public String toString() {
        // Each field passes through LogHelper.debugStringValue with its name before formatting,
        // rather than being formatted directly.
        return String.format(
                "NotificationMeetingDetails{meetingId=%s, success=%s, subject=%s, startTime=%s, endTime=%s}",
                LogHelper.debugStringValue("meetingId", this.meetingId),
                LogHelper.debugStringValue("success", this.success),
                LogHelper.debugStringValue("subject", this.subject),
                LogHelper.debugStringValue("startTime", this.startTime),
                LogHelper.debugStringValue("endTime", this.endTime)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Primitives are boxed here, which is why the constructor reads them back as Boolean and
        // Long.
        dest.writeValue(this.meetingId);
        dest.writeValue(this.success);
        dest.writeValue(this.subject);
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
    }
}
