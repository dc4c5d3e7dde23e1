/*
 * The presence model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Holds one contact's presence. The three fields travel through a Parcel in the order contactId,
 * state, combinedString, and all three take part in equals and hashCode.
 */
public class Presence implements Parcelable {

    public static final Creator<Presence> CREATOR = new Creator<Presence>() {
        @Override
        public Presence createFromParcel(Parcel in) {
            return new Presence(in);
        }

        @Override
        public Presence[] newArray(int size) {
            return new Presence[size];
        }
    };

    public UUID contactId;
    public PresenceState state;
    public String combinedString;

    /**
     * Reads the three values back in the order writeToParcel writes them. Each cast expects the
     * type written at that place, so reordering either side breaks the round trip.
     */
    public Presence(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.contactId = (UUID) in.readValue(classLoader);
        this.state = (PresenceState) in.readValue(classLoader);
        this.combinedString = (String) in.readValue(classLoader);
    }

    /**
     * Starts combinedString as "" rather than null, so getCombinedPresenceString returns "" for a
     * presence made here until the setter changes it.
     */
    public Presence(UUID contactId, PresenceState state) {
        this.contactId = contactId;
        this.state = state;
        this.combinedString = "";
    }

    public Presence() {
        this(true);
    }

    /**
     * With initialize true, state is the first PresenceState constant, Unknown, so reordering that
     * enum changes the default. With false, all three fields stay null.
     */
    public Presence(boolean initialize) {
        if (initialize) {
            this.contactId = ModelConstants.EMPTY_UUID;
            this.state = PresenceState.values()[0];
            this.combinedString = "";
        }
    }

    /** The combined text under the name the list rows read and write. */
    public String getCombinedPresenceString() {
        return combinedString;
    }

    /**
     * Assigns directly with no check, so null is accepted. The new text also changes the result of
     * equals and hashCode.
     */
    public void setCombinedPresenceString(String combinedPresenceString) {
        this.combinedString = combinedPresenceString;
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
        Presence that = (Presence) object;
        // Two presences for the same contact and state still differ when their combined texts
        // differ.
        return Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.state, that.state) &&
                Objects.equals(this.combinedString, that.combinedString);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step multiplies by 31 and adds Objects.hash of one field, which is 31 plus that
        // field's hash, or 31 for null.
        result = 31 * result + (Objects.hash(this.contactId));
        result = 31 * result + (Objects.hash(this.state));
        result = 31 * result + (Objects.hash(this.combinedString));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "Presence{contactId=%s, state=%s, combinedString=%s}",
                LogHelper.debugStringValue("contactId", this.contactId),
                LogHelper.debugStringValue("state", this.state),
                LogHelper.debugStringValue("combinedString", this.combinedString)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor. The enum goes through writeValue as a Serializable
        // value.
        dest.writeValue(this.contactId);
        dest.writeValue(this.state);
        dest.writeValue(this.combinedString);
    }
}
