/*
 * The lobby customized info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class LobbyCustomizedInfo implements Parcelable {

    public static final Creator<LobbyCustomizedInfo> CREATOR = new Creator<LobbyCustomizedInfo>() {
        @Override
        public LobbyCustomizedInfo createFromParcel(Parcel in) {
            return new LobbyCustomizedInfo(in);
        }

        @Override
        public LobbyCustomizedInfo[] newArray(int size) {
            return new LobbyCustomizedInfo[size];
        }
    };

    /**
     * Starts empty for both the no-arg and the boolean constructor; only the Parcel constructor
     * replaces it, and it may put null here.
     */
    public String lobbyWelcomeText = "";

    public LobbyCustomizedInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readValue hands back whatever writeValue stored, so a null written by writeToParcel
        // comes back null and the cast to String lets it through.
        this.lobbyWelcomeText = (String) in.readValue(classLoader);
    }

    public LobbyCustomizedInfo() {
        this(true);
    }

    public LobbyCustomizedInfo(boolean initialize) {
        // With false the field keeps its initializer's value, so both branches give the same
        // starting text.
        if (initialize) {
            this.lobbyWelcomeText = "";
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
        LobbyCustomizedInfo that = (LobbyCustomizedInfo) object;
        // Objects.equals also treats two null texts as equal, a state the Parcel constructor can
        // produce.
        return Objects.equals(this.lobbyWelcomeText, that.lobbyWelcomeText);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash of one value is 31 plus that value's hash, so the result is 31 * 7 + 31 + h
        // = 248 + h; a null text gives 248.
        result = 31 * result + (Objects.hash(this.lobbyWelcomeText));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "LobbyCustomizedInfo{lobbyWelcomeText=%s}",
                LogHelper.debugStringValue("lobbyWelcomeText", this.lobbyWelcomeText)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one value written here is matched by the one readValue in the Parcel constructor; a
        // new field must be added at the same position in both.
        dest.writeValue(this.lobbyWelcomeText);
    }
}
