/*
 * The participant search result model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.UUID;

/**
 * Holds one participant search hit, a contact UUID, name, email and a restriction flag with its
 * message. It moves them by Parcel in declaration order and reads them back in the same order
 * through CREATOR.
 */
public class ParticipantSearchResult implements Parcelable {

    public static final Creator<ParticipantSearchResult> CREATOR = new Creator<ParticipantSearchResult>() {
        @Override
        public ParticipantSearchResult createFromParcel(Parcel in) {
            return new ParticipantSearchResult(in);
        }

        @Override
        public ParticipantSearchResult[] newArray(int size) {
            return new ParticipantSearchResult[size];
        }
    };


    public UUID contactId = com.daltadex.scf.ModelConstants.EMPTY_UUID;
    public String name = "";
    public String email = "";
    public boolean isRestricted;
    public String restrictedMessage = "";

    public ParticipantSearchResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // UUID is Serializable, so writeValue stores it by serialization and readValue rebuilds
        // it. This Parcel value replaces the initializer default.
        this.contactId = (UUID) in.readValue(classLoader);
        this.name = (String) in.readValue(classLoader);
        this.email = (String) in.readValue(classLoader);
        // writeValue boxes the primitive into a Boolean, so the value read back here is a Boolean
        // that unboxes into the field.
        this.isRestricted = (Boolean) in.readValue(classLoader);
        this.restrictedMessage = (String) in.readValue(classLoader);
    }

    public ParticipantSearchResult() {
        this(true);
    }

    /**
     * The flag is ignored, because the initializers already set contactId to
     * ModelConstants.EMPTY_UUID, the strings to empty and isRestricted to false.
     */
    public ParticipantSearchResult(boolean initialize) {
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
        ParticipantSearchResult other = (ParticipantSearchResult) object;
        return same(this.contactId, other.contactId)
                && same(this.name, other.name)
                && same(this.email, other.email)
                && this.isRestricted == other.isRestricted
                && same(this.restrictedMessage, other.restrictedMessage);
    }

    /**
     * Compares two values with nulls allowed: two nulls match, and otherwise the left value's
     * equals decides.
     */
    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Every instance returns 7, so equal instances always share a hash, and hash-based
        // collections tell entries apart by equals alone.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "ParticipantSearchResult{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contactId);
        dest.writeValue(this.name);
        dest.writeValue(this.email);
        dest.writeValue(this.isRestricted);
        dest.writeValue(this.restrictedMessage);
    }
}
