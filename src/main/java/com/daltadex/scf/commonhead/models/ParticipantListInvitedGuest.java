/*
 * A person the user is inviting to the call, as the core lists them: by contact (contactId) or by\n * address (email, SIP address or phone number), with the name shown.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds one invited guest, an invite type plus contact id, address and display name, and moves it
 * between components by Parcel. writeToParcel writes the four fields in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that order, so both sides must
 * change together. equals and hashCode cover all four fields, and toString passes each through
 * LogHelper.debugStringValue.
 */
public class ParticipantListInvitedGuest implements Parcelable {

    public static final Creator<ParticipantListInvitedGuest> CREATOR = new Creator<ParticipantListInvitedGuest>() {
        @Override
        public ParticipantListInvitedGuest createFromParcel(Parcel in) {
            return new ParticipantListInvitedGuest(in);
        }

        @Override
        public ParticipantListInvitedGuest[] newArray(int size) {
            return new ParticipantListInvitedGuest[size];
        }
    };

    public GuestInvitedType inviteType;
    public String contactId;
    public String address;
    public String displayName;

    /**
     * inviteType goes through readValue like the strings, and the cast expects a GuestInvitedType
     * back. Reading out of order would fail that cast or swap the strings.
     */
    public ParticipantListInvitedGuest(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.inviteType = (GuestInvitedType) in.readValue(classLoader);
        this.contactId = (String) in.readValue(classLoader);
        this.address = (String) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
    }

    public ParticipantListInvitedGuest() {
        this(true);
    }

    /**
     * With true, inviteType takes the first constant of GuestInvitedType and the three strings are
     * empty. With false, all four stay null.
     */
    public ParticipantListInvitedGuest(boolean initialize) {
        if (initialize) {
            this.inviteType = GuestInvitedType.values()[0];
            this.contactId = "";
            this.address = "";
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
        ParticipantListInvitedGuest that = (ParticipantListInvitedGuest) object;
        // Objects.equals treats two nulls as equal, so instances built with false compare equal to
        // each other but not to ones built with true.
        return Objects.equals(this.inviteType, that.inviteType) &&
                Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.address, that.address) &&
                Objects.equals(this.displayName, that.displayName);
    }

    @Override
    public int hashCode() {
        // Each step adds Objects.hash of one field, which is 31 plus that field's hash. A null
        // field and an empty string therefore contribute the same 31, even though equals tells
        // them apart.
        int result = 7;
        result = 31 * result + (Objects.hash(this.inviteType));
        result = 31 * result + (Objects.hash(this.contactId));
        result = 31 * result + (Objects.hash(this.address));
        result = 31 * result + (Objects.hash(this.displayName));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ParticipantListInvitedGuest{inviteType=%s, contactId=%s, address=%s, displayName=%s}",
                LogHelper.debugStringValue("inviteType", this.inviteType),
                LogHelper.debugStringValue("contactId", this.contactId),
                LogHelper.debugStringValue("address", this.address),
                LogHelper.debugStringValue("displayName", this.displayName)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.inviteType);
        dest.writeValue(this.contactId);
        dest.writeValue(this.address);
        dest.writeValue(this.displayName);
    }
}
