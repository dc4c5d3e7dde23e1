/*
 * The lobby info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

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

    public LobbyHostInfo hostInfo;
    public LobbyDisplayState displayState;

    public LobbyInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.hostInfo = (LobbyHostInfo) in.readValue(classLoader);
        this.displayState = (LobbyDisplayState) in.readValue(classLoader);
    }

    public LobbyInfo() {
        this(true);
    }

    public LobbyInfo(boolean initialize) {
        if (initialize) {
            this.hostInfo = new LobbyHostInfo();
            this.displayState = LobbyDisplayState.values()[0];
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
        LobbyInfo that = (LobbyInfo) object;
        return Objects.equals(this.hostInfo, that.hostInfo) &&
                Objects.equals(this.displayState, that.displayState);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.hostInfo));
        result = 31 * result + (Objects.hash(this.displayState));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "LobbyInfo{hostInfo=%s, displayState=%s}",
                LogHelper.debugStringValue("hostInfo", this.hostInfo),
                LogHelper.debugStringValue("displayState", this.displayState)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.hostInfo);
        dest.writeValue(this.displayState);
    }
}
