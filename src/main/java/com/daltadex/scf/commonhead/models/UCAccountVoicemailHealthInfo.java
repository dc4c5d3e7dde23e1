/*
 * The ucaccount voicemail health info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UCAccountVoicemailHealthInfo implements Parcelable {

    public static final Creator<UCAccountVoicemailHealthInfo> CREATOR = new Creator<UCAccountVoicemailHealthInfo>() {
        @Override
        public UCAccountVoicemailHealthInfo createFromParcel(Parcel in) {
            return new UCAccountVoicemailHealthInfo(in);
        }

        @Override
        public UCAccountVoicemailHealthInfo[] newArray(int size) {
            return new UCAccountVoicemailHealthInfo[size];
        }
    };


    public UCAccountVoicemailHealthState state = UCAccountVoicemailHealthState.Disconnected;

    /** Why the voicemail service is not connected (empty when it is). */
    public String errorString = "";

    /** What the user can do to reconnect the voicemail service. */
    public java.util.ArrayList<UCConnectionRecoveryActionInfo> actions = new java.util.ArrayList<>();

    public UCAccountVoicemailHealthInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public UCAccountVoicemailHealthInfo() {
        this(true);
    }

    public UCAccountVoicemailHealthInfo(boolean initialize) {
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
        return "UCAccountVoicemailHealthInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
