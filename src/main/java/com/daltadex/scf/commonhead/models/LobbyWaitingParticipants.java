/*
 * The lobby waiting participants model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class LobbyWaitingParticipants implements Parcelable {

    public static final Creator<LobbyWaitingParticipants> CREATOR = new Creator<LobbyWaitingParticipants>() {
        @Override
        public LobbyWaitingParticipants createFromParcel(Parcel in) {
            return new LobbyWaitingParticipants(in);
        }

        @Override
        public LobbyWaitingParticipants[] newArray(int size) {
            return new LobbyWaitingParticipants[size];
        }
    };

    /**
     * Empty unless the Parcel constructor overwrites it with the stored value, which may be null.
     */
    public String waitingLobbyText = "";

    public LobbyWaitingParticipants(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // A null stored by writeToParcel comes back null, and the cast to String keeps it that
        // way.
        this.waitingLobbyText = (String) in.readValue(classLoader);
    }

    public LobbyWaitingParticipants() {
        this(true);
    }

    public LobbyWaitingParticipants(boolean initialize) {
        // The initializer already sets the same value, so this branch changes nothing visible;
        // false and true give equal objects.
        if (initialize) {
            this.waitingLobbyText = "";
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
        LobbyWaitingParticipants that = (LobbyWaitingParticipants) object;
        // Null on both sides counts as equal, so two instances read from Parcels that held null
        // match each other.
        return Objects.equals(this.waitingLobbyText, that.waitingLobbyText);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Equals 248 plus the text's hash, because Objects.hash of one value is 31 plus that hash
        // and 31 * 7 is 217; a null text gives 248.
        result = 31 * result + (Objects.hash(this.waitingLobbyText));
        return result;
    }

    @Override
    public String toString() {
        // The text goes through LogHelper.debugStringValue with its field name before it is
        // formatted.
        return String.format(
                "LobbyWaitingParticipants{waitingLobbyText=%s}",
                LogHelper.debugStringValue("waitingLobbyText", this.waitingLobbyText)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One slot, read back by the one readValue in the Parcel constructor; both must change
        // together.
        dest.writeValue(this.waitingLobbyText);
    }
}
