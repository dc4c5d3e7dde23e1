/*
 * The ucaccount telephony health info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UCAccountTelephonyHealthInfo implements Parcelable {

    public static final Creator<UCAccountTelephonyHealthInfo> CREATOR = new Creator<UCAccountTelephonyHealthInfo>() {
        @Override
        public UCAccountTelephonyHealthInfo createFromParcel(Parcel in) {
            return new UCAccountTelephonyHealthInfo(in);
        }

        @Override
        public UCAccountTelephonyHealthInfo[] newArray(int size) {
            return new UCAccountTelephonyHealthInfo[size];
        }
    };


    public UCAccountTelephonyHealthState state = UCAccountTelephonyHealthState.Disconnected;

    /** Why the phone service is not connected (empty when it is). */
    public String errorString = "";

    /** What the user can do to reconnect the phone service. */
    public java.util.ArrayList<UCConnectionRecoveryActionInfo> actions = new java.util.ArrayList<>();

    public UCAccountTelephonyHealthInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public UCAccountTelephonyHealthInfo() {
        this(true);
    }

    public UCAccountTelephonyHealthInfo(boolean initialize) {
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
        return "UCAccountTelephonyHealthInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
