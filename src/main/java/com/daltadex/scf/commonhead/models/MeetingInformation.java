/*
 * The meeting information model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bundles a MeetingInfoHeader and a MeetingGeneralInfo. Each one is nested in this object's Parcel
 * as a Parcelable, so changing either class's own field order changes what this parcel holds.
 */
public class MeetingInformation implements Parcelable {

    public static final Creator<MeetingInformation> CREATOR = new Creator<MeetingInformation>() {
        @Override
        public MeetingInformation createFromParcel(Parcel in) {
            return new MeetingInformation(in);
        }

        @Override
        public MeetingInformation[] newArray(int size) {
            return new MeetingInformation[size];
        }
    };

    /**
     * Both parts start as fresh objects, so a newly built instance has no null parts. The Parcel
     * constructor replaces both.
     */
    public MeetingInfoHeader meetingInfoHeader = new MeetingInfoHeader();
    public MeetingGeneralInfo meetingGeneralInfo = new MeetingGeneralInfo();


    public MeetingInformation(Parcel in) {
        // The loader lets readValue find each nested class and its CREATOR from the class name
        // that writeValue stored.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingInfoHeader = (MeetingInfoHeader) in.readValue(classLoader);
        this.meetingGeneralInfo = (MeetingGeneralInfo) in.readValue(classLoader);
    }

    public MeetingInformation() {
        this(true);
    }

    public MeetingInformation(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any two instances of exactly this class compare equal, nested contents included, and
     * hashCode returns the constant 7 to stay consistent.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "MeetingInformation{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header goes first and the general info second, which is the order the Parcel
        // constructor reads them.
        dest.writeValue(this.meetingInfoHeader);
        dest.writeValue(this.meetingGeneralInfo);
    }
}
