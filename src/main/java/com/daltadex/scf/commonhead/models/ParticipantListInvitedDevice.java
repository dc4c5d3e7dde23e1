/*
 * A room device the user is inviting to the call, as the core lists it: its id and name.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds one invited device as two strings and moves it between components by Parcel: writeToParcel
 * writes deviceId then displayName, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Equality and hashing use both fields, and toString hands each
 * field to LogHelper.debugStringValue with its name.
 */
public class ParticipantListInvitedDevice implements Parcelable {

    public static final Creator<ParticipantListInvitedDevice> CREATOR = new Creator<ParticipantListInvitedDevice>() {
        @Override
        public ParticipantListInvitedDevice createFromParcel(Parcel in) {
            return new ParticipantListInvitedDevice(in);
        }

        @Override
        public ParticipantListInvitedDevice[] newArray(int size) {
            return new ParticipantListInvitedDevice[size];
        }
    };

    public String deviceId;
    public String displayName;

    /**
     * Reads in the exact order writeToParcel writes, so swapping either side would put the name
     * into deviceId. A null written by writeValue comes back as null.
     */
    public ParticipantListInvitedDevice(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.deviceId = (String) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
    }

    public ParticipantListInvitedDevice() {
        this(true);
    }

    /**
     * Passing false leaves both fields null, while the no-argument form passes true and gets two
     * empty strings.
     */
    public ParticipantListInvitedDevice(boolean initialize) {
        if (initialize) {
            this.deviceId = "";
            this.displayName = "";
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
        ParticipantListInvitedDevice that = (ParticipantListInvitedDevice) object;
        return Objects.equals(this.deviceId, that.deviceId) &&
                Objects.equals(this.displayName, that.displayName);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus that value's hash, and an empty string hashes to 0,
        // so two empty fields give 31*7+31 = 248, then 31*248+31 = 7719. A null field also adds
        // 31, so null and empty hash alike while still failing equals.
        int result = 7;
        result = 31 * result + (Objects.hash(this.deviceId));
        result = 31 * result + (Objects.hash(this.displayName));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ParticipantListInvitedDevice{deviceId=%s, displayName=%s}",
                LogHelper.debugStringValue("deviceId", this.deviceId),
                LogHelper.debugStringValue("displayName", this.displayName)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.deviceId);
        dest.writeValue(this.displayName);
    }
}
