/*
 * The header of a meeting's recap, as the core gives it: the meeting's title, its webinar tag and
 * classification labels, its date and time, and the space it belongs to.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Six values, each written as a whole through writeValue. The nested Label and
 * MeetingClassificationLabel objects go in as single values, so their own parcel form decides how
 * they are stored.
 */
public class SpaceHeaderInfo implements Parcelable {

    public static final Creator<SpaceHeaderInfo> CREATOR = new Creator<SpaceHeaderInfo>() {
        @Override
        public SpaceHeaderInfo createFromParcel(Parcel in) {
            return new SpaceHeaderInfo(in);
        }

        @Override
        public SpaceHeaderInfo[] newArray(int size) {
            return new SpaceHeaderInfo[size];
        }
    };

    /**
     * All six fields start non-null from their declarations. The Parcel constructor replaces all
     * of them, with null wherever null was written.
     */
    public Label title = new Label();
    public Label webinarTagLabel = new Label();
    public MeetingClassificationLabel meetingClassificationLabel = new MeetingClassificationLabel();
    public String meetingDate = "";
    public String meetingTime = "";
    public Label backingSpace = new Label();

    /**
     * The order must match writeToParcel. title and webinarTagLabel are both Labels, so swapping
     * their reads on one side only would fail no cast and would silently exchange them.
     */
    public SpaceHeaderInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (Label) in.readValue(classLoader);
        this.webinarTagLabel = (Label) in.readValue(classLoader);
        this.meetingClassificationLabel = (MeetingClassificationLabel) in.readValue(classLoader);
        this.meetingDate = (String) in.readValue(classLoader);
        this.meetingTime = (String) in.readValue(classLoader);
        this.backingSpace = (Label) in.readValue(classLoader);
    }

    public SpaceHeaderInfo() {
        this(true);
    }

    /**
     * The flag has no effect: whichever constructor runs, the field declarations supply the
     * defaults.
     */
    public SpaceHeaderInfo(boolean initialize) {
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
        SpaceHeaderInfo that = (SpaceHeaderInfo) object;
        // Compares all six fields null-safely through Objects.equals, so nested Labels are
        // compared by their own equals.
        return Objects.equals(this.title, that.title)
                && Objects.equals(this.webinarTagLabel, that.webinarTagLabel)
                && Objects.equals(this.meetingClassificationLabel, that.meetingClassificationLabel)
                && Objects.equals(this.meetingDate, that.meetingDate)
                && Objects.equals(this.meetingTime, that.meetingTime)
                && Objects.equals(this.backingSpace, that.backingSpace);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal headers hash alike.
        return Objects.hash(title, webinarTagLabel, meetingClassificationLabel, meetingDate, meetingTime, backingSpace);
    }

    @Override
    public String toString() {
        // String concatenation renders each field through its toString and prints "null" for a
        // null field instead of throwing.
        return "SpaceHeaderInfo{" + "title=" + title + ", " + "webinarTagLabel=" + webinarTagLabel + ", " + "meetingClassificationLabel=" + meetingClassificationLabel + ", " + "meetingDate=" + meetingDate + ", " + "meetingTime=" + meetingTime + ", " + "backingSpace=" + backingSpace + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.webinarTagLabel);
        dest.writeValue(this.meetingClassificationLabel);
        dest.writeValue(this.meetingDate);
        dest.writeValue(this.meetingTime);
        dest.writeValue(this.backingSpace);
    }
}
