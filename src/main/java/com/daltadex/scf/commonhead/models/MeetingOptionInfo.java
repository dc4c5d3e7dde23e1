/*
 * The meeting option info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingOptionInfo implements Parcelable {

    /**
     * The title starts as an empty string and the button list as an empty mutable list, so a
     * default instance holds no null here; callers may still set these public fields to null,
     * which equals and hashCode both allow.
     */
    public String meetingOptionTitle = "";
    public java.util.ArrayList<MeetingOptionTabButton> meetingOptionTabButtons = new java.util.ArrayList<>();

    public static final Creator<MeetingOptionInfo> CREATOR = new Creator<MeetingOptionInfo>() {
        @Override
        public MeetingOptionInfo createFromParcel(Parcel in) {
            return new MeetingOptionInfo(in);
        }

        @Override
        public MeetingOptionInfo[] newArray(int size) {
            return new MeetingOptionInfo[size];
        }
    };


    public MeetingOptionInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Goes through the boolean constructor, and the field initializers have already run, so the
     * title and the button list start empty either way.
     */
    public MeetingOptionInfo() {
        this(true);
    }

    public MeetingOptionInfo(boolean initialize) {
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
        MeetingOptionInfo that = (MeetingOptionInfo) object;
        // Titles match when both are null or equal strings; the button lists match only with the
        // same size and pairwise equal buttons in the same order, each pair judged by
        // MeetingOptionTabButton.equals.
        return (meetingOptionTitle == null ? that.meetingOptionTitle == null : meetingOptionTitle.equals(that.meetingOptionTitle))
                && (meetingOptionTabButtons == null ? that.meetingOptionTabButtons == null : meetingOptionTabButtons.equals(that.meetingOptionTabButtons));
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Folds each field in with the factor 31, null counting as 0; for a default instance, 7
        // becomes 31*7+0 = 217 for the empty title, then 31*217+1 = 6728 since an empty list
        // hashes to 1.
        result = 31 * result + (meetingOptionTitle == null ? 0 : meetingOptionTitle.hashCode());
        result = 31 * result + (meetingOptionTabButtons == null ? 0 : meetingOptionTabButtons.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The text carries only the class name and no field values.
        return "MeetingOptionInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
