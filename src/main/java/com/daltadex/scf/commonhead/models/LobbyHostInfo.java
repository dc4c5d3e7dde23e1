/*
 * The lobby host info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class LobbyHostInfo implements Parcelable {

    public static final Creator<LobbyHostInfo> CREATOR = new Creator<LobbyHostInfo>() {
        @Override
        public LobbyHostInfo createFromParcel(Parcel in) {
            return new LobbyHostInfo(in);
        }

        @Override
        public LobbyHostInfo[] newArray(int size) {
            return new LobbyHostInfo[size];
        }
    };

    /**
     * Empty after the no-arg or boolean constructor; after the Parcel constructor it holds
     * whatever was written, null included.
     */
    public String hostMeetingTitle = "";

    public LobbyHostInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The cast to String passes a null through unchanged; the class loader is only used by
        // readValue to resolve the stored type.
        this.hostMeetingTitle = (String) in.readValue(classLoader);
    }

    public LobbyHostInfo() {
        this(true);
    }

    public LobbyHostInfo(boolean initialize) {
        // The initializer already gives the same value, so false and true start the title alike.
        if (initialize) {
            this.hostMeetingTitle = "";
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
        LobbyHostInfo that = (LobbyHostInfo) object;
        // Two null titles count as equal here, as Objects.equals handles null on either side.
        return Objects.equals(this.hostMeetingTitle, that.hostMeetingTitle);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Works out to 248 plus the title's hash, since Objects.hash of one value is 31 plus its
        // hash; a null title gives 248.
        result = 31 * result + (Objects.hash(this.hostMeetingTitle));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "LobbyHostInfo{hostMeetingTitle=%s}",
                LogHelper.debugStringValue("hostMeetingTitle", this.hostMeetingTitle)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sole slot of the Parcel layout; the Parcel constructor reads it back with a single
        // readValue.
        dest.writeValue(this.hostMeetingTitle);
    }
}
