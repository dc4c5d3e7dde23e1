/*
 * The join information of a scheduled meeting, as the core hands it with the meeting details: the
 * meeting number and password with their labels, the panelist password and host key, how to join
 * from a video system (its address and the IP address to dial), and how to join by phone (the
 * toll and toll-free numbers, the access code, the numeric password and the page of global
 * call-in numbers). Moved through a Parcel
 * field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain strings go through writeString and readString, which store no type tag. The three Labels
 * and the nested Video and Audio go through writeValue and readValue. Each field must use the same
 * pair on both sides. No equals or hashCode is defined, so instances compare by identity.
 */
public class MeetingJoinDetail implements Parcelable {

    public static final Creator<MeetingJoinDetail> CREATOR = new Creator<MeetingJoinDetail>() {
        @Override
        public MeetingJoinDetail createFromParcel(Parcel in) {
            return new MeetingJoinDetail(in);
        }

        @Override
        public MeetingJoinDetail[] newArray(int size) {
            return new MeetingJoinDetail[size];
        }
    };

    /** Joining from a video system. */
    public static class Video implements Parcelable {
        /**
         * readValue in the outer Parcel constructor finds this CREATOR by reflection from the
         * class name that writeValue stored, so the field must stay public and static.
         */
        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel in) {
                return new Video(in);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };

        public String videoAddress = "";
        public String dialingIPAddress = "";

        public Video() {
        }

        /**
         * Reads the two strings in the order writeToParcel wrote them. A null written by
         * writeString comes back null.
         */
        public Video(Parcel in) {
            this.videoAddress = in.readString();
            this.dialingIPAddress = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.videoAddress);
            dest.writeString(this.dialingIPAddress);
        }
    }

    /** Joining by phone. */
    public static class Audio implements Parcelable {
        /**
         * Plays the same role for the audio block that Video.CREATOR plays for the video block.
         */
        public static final Creator<Audio> CREATOR = new Creator<Audio>() {
            @Override
            public Audio createFromParcel(Parcel in) {
                return new Audio(in);
            }

            @Override
            public Audio[] newArray(int size) {
                return new Audio[size];
            }
        };

        public String accessCode = "";
        public String audioPassword = "";
        public String globalCallinNumberWebLink = "";
        public String tollNumber = "";
        public String tollFreeNumber = "";

        public Audio() {
        }

        /**
         * The order mirrors writeToParcel. Because each value is a plain untagged string, reading
         * in a different order would silently swap numbers and codes instead of failing.
         */
        public Audio(Parcel in) {
            this.accessCode = in.readString();
            this.audioPassword = in.readString();
            this.globalCallinNumberWebLink = in.readString();
            this.tollNumber = in.readString();
            this.tollFreeNumber = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accessCode);
            dest.writeString(this.audioPassword);
            dest.writeString(this.globalCallinNumberWebLink);
            dest.writeString(this.tollNumber);
            dest.writeString(this.tollFreeNumber);
        }
    }

    /**
     * Defaults are empty strings and fresh nested objects, so a MeetingDetails built without a
     * Parcel already has a complete join detail.
     */
    public String meetingNumber = "";
    public Label meetingNumberLabel = new Label();
    public String password = "";
    public Label meetingPasswordLabel = new Label();
    public String panelistPassword = "";
    public Label meetingPanelistPasswordLabel = new Label();
    public String hostKey = "";
    public Video video = new Video();
    public Audio audio = new Audio();

    public MeetingJoinDetail() {
    }

    /**
     * Switches between readString for plain strings and readValue for Labels and the nested
     * classes, following writeToParcel step for step.
     */
    public MeetingJoinDetail(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.meetingNumber = in.readString();
        this.meetingNumberLabel = (Label) in.readValue(classLoader);
        this.password = in.readString();
        this.meetingPasswordLabel = (Label) in.readValue(classLoader);
        this.panelistPassword = in.readString();
        this.meetingPanelistPasswordLabel = (Label) in.readValue(classLoader);
        this.hostKey = in.readString();
        this.video = (Video) in.readValue(classLoader);
        this.audio = (Audio) in.readValue(classLoader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. Video and Audio are written with their
        // class names so that readValue can find their CREATORs.
        dest.writeString(this.meetingNumber);
        dest.writeValue(this.meetingNumberLabel);
        dest.writeString(this.password);
        dest.writeValue(this.meetingPasswordLabel);
        dest.writeString(this.panelistPassword);
        dest.writeValue(this.meetingPanelistPasswordLabel);
        dest.writeString(this.hostKey);
        dest.writeValue(this.video);
        dest.writeValue(this.audio);
    }
}
