/*
 * The meeting classification info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the meeting's current classification (its title and id) together with a list of
 * classifications. It writes them to a Parcel in the order title, list, id.
 */
public class MeetingClassificationInfo implements Parcelable {

    public static final Creator<MeetingClassificationInfo> CREATOR = new Creator<MeetingClassificationInfo>() {
        @Override
        public MeetingClassificationInfo createFromParcel(Parcel in) {
            return new MeetingClassificationInfo(in);
        }

        @Override
        public MeetingClassificationInfo[] newArray(int size) {
            return new MeetingClassificationInfo[size];
        }
    };

    public String meetingClassificationTitle = "";
    /**
     * Created here because the Parcel constructor fills this same list in place rather than
     * assigning a new one.
     */
    public java.util.List<MeetingClassification> classifications = new java.util.ArrayList<>();
    public java.util.UUID meetingClassificationId;

    public MeetingClassificationInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingClassificationTitle = (String) in.readValue(classLoader);
        // readList appends into the existing list. Field initializers run before this constructor
        // body, so the list starts empty and ends up holding just the parcelled items. The class
        // loader lets Parcel find each element's CREATOR.
        in.readList(this.classifications, classLoader);
        this.meetingClassificationId = (java.util.UUID) in.readValue(classLoader);
    }

    public MeetingClassificationInfo() {
        this(true);
    }

    /**
     * The flag is ignored: the title is "", the list is empty and the id is null, whatever is
     * passed.
     */
    public MeetingClassificationInfo(boolean initialize) {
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
        MeetingClassificationInfo other = (MeetingClassificationInfo) object;
        return java.util.Objects.equals(meetingClassificationTitle, other.meetingClassificationTitle)
                && java.util.Objects.equals(classifications, other.classifications)
                && java.util.Objects.equals(meetingClassificationId, other.meetingClassificationId);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Hashes the title alone, which stays consistent with equals. Objects that differ only in
        // the list or the id get the same hash.
        result = 31 * result + java.util.Objects.hashCode(meetingClassificationTitle);
        return result;
    }

    @Override
    public String toString() {
        return "MeetingClassificationInfo{meetingClassificationTitle=" + meetingClassificationTitle + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(meetingClassificationTitle);
        // Written between the two single values so it lines up with the reader's order of title,
        // list, id. Swapping any two of these writes breaks reading.
        dest.writeList(classifications);
        dest.writeValue(meetingClassificationId);
    }
}
