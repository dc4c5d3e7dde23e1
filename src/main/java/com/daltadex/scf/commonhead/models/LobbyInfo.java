/*
 * The lobby info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LobbyInfo implements Parcelable {

    public static final Creator<LobbyInfo> CREATOR = new Creator<LobbyInfo>() {
        @Override
        public LobbyInfo createFromParcel(Parcel in) {
            return new LobbyInfo(in);
        }

        @Override
        public LobbyInfo[] newArray(int size) {
            return new LobbyInfo[size];
        }
    };


    public LobbyInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public LobbyInfo() {
        this(true);
    }

    public LobbyInfo(boolean initialize) {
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
        return "LobbyInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
