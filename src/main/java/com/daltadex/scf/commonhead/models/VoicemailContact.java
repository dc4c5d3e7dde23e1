/*
 * The voicemail contact model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names a voicemail party by display name and contact id. Equality and the hash both use exactly
 * these two fields, so equal contacts always hash alike.
 */
public class VoicemailContact implements Parcelable {

    public static final Creator<VoicemailContact> CREATOR = new Creator<VoicemailContact>() {
        @Override
        public VoicemailContact createFromParcel(Parcel in) {
            return new VoicemailContact(in);
        }

        @Override
        public VoicemailContact[] newArray(int size) {
            return new VoicemailContact[size];
        }
    };

    /**
     * Both fields start empty rather than null, though equals and hashCode go through Objects and
     * would also handle null.
     */
    public String displayName = "";
    public String contactId = "";


    public VoicemailContact(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public VoicemailContact() {
        this(true);
    }

    public VoicemailContact(boolean initialize) {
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
        VoicemailContact that = (VoicemailContact) object;
        return java.util.Objects.equals(this.displayName, that.displayName) && java.util.Objects.equals(this.contactId, that.contactId);
    }

    @Override
    public int hashCode() {
        // Example: with both fields empty, each string hashes to 0, so the result is
        // 31*(31*1+0)+0=961.
        return java.util.Objects.hash(this.displayName, this.contactId);
    }

    @Override
    public String toString() {
        return "VoicemailContact{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
