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
    public LobbyCustomizedInfo customizedLobbyInfo;
    public LobbyWaitingParticipants otherWaitingParticipants;
    public boolean isCustomizedLobby;

    public LobbyInfo(Parcel in) {
        // readValue needs a class loader that can see the nested model classes in order to find
        // their CREATOR fields; this class's own loader is passed for that.
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The five reads follow writeToParcel's order; swapping two of them makes a cast throw
        // ClassCastException or puts a value in the wrong field.
        this.hostInfo = (LobbyHostInfo) in.readValue(classLoader);
        this.displayState = (LobbyDisplayState) in.readValue(classLoader);
        this.customizedLobbyInfo = (LobbyCustomizedInfo) in.readValue(classLoader);
        this.otherWaitingParticipants = (LobbyWaitingParticipants) in.readValue(classLoader);
        // Unboxing throws NullPointerException if a null was written into this slot.
        this.isCustomizedLobby = (Boolean) in.readValue(classLoader);
    }

    public LobbyInfo() {
        this(true);
    }

    public LobbyInfo(boolean initialize) {
        // With false, the four object fields stay null and isCustomizedLobby keeps Java's default
        // of false.
        if (initialize) {
            // Each nested model is made with its own no-arg constructor, so its text field starts
            // empty as well.
            this.hostInfo = new LobbyHostInfo();
            // values()[0] is the first constant declared in LobbyDisplayState, so reordering that
            // enum changes this default.
            this.displayState = LobbyDisplayState.values()[0];
            this.customizedLobbyInfo = new LobbyCustomizedInfo();
            this.otherWaitingParticipants = new LobbyWaitingParticipants();
            this.isCustomizedLobby = false;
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
        // Nested models are compared through their own equals methods; isCustomizedLobby is boxed
        // for Objects.equals, which gives the same answer as == would.
        return Objects.equals(this.hostInfo, that.hostInfo) &&
                Objects.equals(this.displayState, that.displayState) &&
                Objects.equals(this.customizedLobbyInfo, that.customizedLobbyInfo) &&
                Objects.equals(this.otherWaitingParticipants, that.otherWaitingParticipants) &&
                Objects.equals(this.isCustomizedLobby, that.isCustomizedLobby);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step multiplies by 31 and adds Objects.hash of one field, so the order of fields
        // matters; the nested models' hashCode methods feed into the result.
        result = 31 * result + (Objects.hash(this.hostInfo));
        result = 31 * result + (Objects.hash(this.displayState));
        result = 31 * result + (Objects.hash(this.customizedLobbyInfo));
        result = 31 * result + (Objects.hash(this.otherWaitingParticipants));
        result = 31 * result + (Objects.hash(this.isCustomizedLobby));
        return result;
    }

    @Override
    public String toString() {
        // Every field, nested models included, goes through LogHelper.debugStringValue together
        // with its name before it is placed into the format.
        return String.format(
                "LobbyInfo{hostInfo=%s, displayState=%s, customizedLobbyInfo=%s, otherWaitingParticipants=%s, isCustomizedLobby=%s}",
                LogHelper.debugStringValue("hostInfo", this.hostInfo),
                LogHelper.debugStringValue("displayState", this.displayState),
                LogHelper.debugStringValue("customizedLobbyInfo", this.customizedLobbyInfo),
                LogHelper.debugStringValue("otherWaitingParticipants", this.otherWaitingParticipants),
                LogHelper.debugStringValue("isCustomizedLobby", this.isCustomizedLobby)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested model is written whole by writeValue, which runs its own writeToParcel; the
        // order here fixes the layout the Parcel constructor reads back.
        dest.writeValue(this.hostInfo);
        dest.writeValue(this.displayState);
        dest.writeValue(this.customizedLobbyInfo);
        dest.writeValue(this.otherWaitingParticipants);
        dest.writeValue(this.isCustomizedLobby);
    }
}
