/*
 * The ucaccount info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UCAccountInfo implements Parcelable {

    public static final Creator<UCAccountInfo> CREATOR = new Creator<UCAccountInfo>() {
        @Override
        public UCAccountInfo createFromParcel(Parcel in) {
            return new UCAccountInfo(in);
        }

        @Override
        public UCAccountInfo[] newArray(int size) {
            return new UCAccountInfo[size];
        }
    };


    public String username = "";

    public String serverAddress = "";

    public boolean showUsername;

    /** The sign-in's state in words. */
    public String statusLabel = "";

    public UCAccountLoginHealthState state = UCAccountLoginHealthState.InProgress;

    /** What the user can do to recover a failed sign-in. */
    public java.util.ArrayList<UCConnectionRecoveryActionInfo> actions = new java.util.ArrayList<>();

    /** Whether the account has a voicemail service to show. */
    public boolean showVoicemailInfo;

    public UCAccountInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public UCAccountInfo() {
        this(true);
    }

    public UCAccountInfo(boolean initialize) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "UCAccountInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
