/*
 * The meeting details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class MeetingDetails implements Parcelable {

    public static final Creator<MeetingDetails> CREATOR = new Creator<MeetingDetails>() {
        @Override
        public MeetingDetails createFromParcel(Parcel in) {
            return new MeetingDetails(in);
        }

        @Override
        public MeetingDetails[] newArray(int size) {
            return new MeetingDetails[size];
        }
    };

    public String title = "";
    public long startTime;
    public long endTime;
    public boolean allDayEvent;
    public String meetingLink = "";

    public MeetingDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.startTime = (Long) in.readValue(classLoader);
        this.endTime = (Long) in.readValue(classLoader);
        this.allDayEvent = (Boolean) in.readValue(classLoader);
        this.meetingLink = (String) in.readValue(classLoader);
    }

    public MeetingDetails() {
        this(true);
    }

    public MeetingDetails(boolean initialize) {
        if (initialize) {
            this.title = "";
            this.startTime = 0;
            this.endTime = 0;
            this.allDayEvent = false;
            this.meetingLink = "";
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
        MeetingDetails that = (MeetingDetails) object;
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.startTime, that.startTime) &&
                Objects.equals(this.endTime, that.endTime) &&
                Objects.equals(this.allDayEvent, that.allDayEvent) &&
                Objects.equals(this.meetingLink, that.meetingLink);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.startTime));
        result = 31 * result + (Objects.hash(this.endTime));
        result = 31 * result + (Objects.hash(this.allDayEvent));
        result = 31 * result + (Objects.hash(this.meetingLink));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MeetingDetails{title=%s, startTime=%s, endTime=%s, allDayEvent=%s, meetingLink=%s}",
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("startTime", this.startTime),
                LogHelper.debugStringValue("endTime", this.endTime),
                LogHelper.debugStringValue("allDayEvent", this.allDayEvent),
                LogHelper.debugStringValue("meetingLink", this.meetingLink)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeValue(this.allDayEvent);
        dest.writeValue(this.meetingLink);
    }
}
