/*
 * The query result model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One search hit and what the typed input allows. Only ten fields go through the Parcel, and
 * equals looks at five of them, so a round trip and a comparison each cover their own subsets.
 */
public class QueryResult implements Parcelable {

    public static final Creator<QueryResult> CREATOR = new Creator<QueryResult>() {
        @Override
        public QueryResult createFromParcel(Parcel in) {
            return new QueryResult(in);
        }

        @Override
        public QueryResult[] newArray(int size) {
            return new QueryResult[size];
        }
    };


    public String contactId = "";
    public String displayName = "";
    public String origUserInput = "";
    /**
     * Defaults come only from these initializers, because both non-Parcel constructors leave the
     * fields untouched: empty texts, QueryType.In, all flags false and both ids null.
     */
    public QueryType queryType = QueryType.In;
    public boolean joinable = false;
    public boolean callable = false;
    public boolean messageable = false;
    public boolean smsable = false;
    public java.util.UUID participantId;
    public java.util.UUID conversationId;
    public java.util.ArrayList<HitPosition> secondaryHitPositions = new java.util.ArrayList<>();

    /**
     * Reads ten values in exactly the order writeToParcel writes them: three strings via
     * readValue, the query type as an ordinal, four flags as ints, then the two UUIDs via
     * readSerializable.
     */
    public QueryResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.contactId = (String) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        this.origUserInput = (String) in.readValue(classLoader);
        // The int indexes QueryType.values(), so it must be an ordinal from the same constant
        // order. An index outside the array throws ArrayIndexOutOfBoundsException.
        this.queryType = QueryType.values()[in.readInt()];
        // Any non-zero int reads as true; writeToParcel only ever writes 1 or 0.
        this.joinable = in.readInt() != 0;
        this.callable = in.readInt() != 0;
        this.messageable = in.readInt() != 0;
        this.smsable = in.readInt() != 0;
        this.participantId = (java.util.UUID) in.readSerializable();
        this.conversationId = (java.util.UUID) in.readSerializable();
    }

    /** The contact id as a UUID, under the name the meeting screens use. */
    public java.util.UUID getPrimaryResultId() {
        // A null or empty contactId gives null. Any other text must parse as a UUID, or
        // UUID.fromString throws IllegalArgumentException. After setPrimaryResultId(u), this
        // returns a UUID equal to u.
        return contactId == null || contactId.isEmpty() ? null : java.util.UUID.fromString(contactId);
    }

    public void setPrimaryResultId(java.util.UUID id) {
        // Stores null as "", so a later getPrimaryResultId returns null again instead of failing.
        contactId = id == null ? "" : id.toString();
    }

    /** The display name, under the name the meeting screens use. */
    public String getPrimaryDisplayInfo() {
        return displayName;
    }

    public void setPrimaryDisplayInfo(String info) {
        displayName = info;
    }

    /** Whether the typed input names a meeting that can be joined. */
    public boolean canJoinMeeting() {
        return joinable;
    }

    /** Whether the typed input (a number or an address) can be called. */
    public boolean canCall() {
        return callable;
    }

    /** Whether the typed input (an address) can be messaged. */
    public boolean canMessage() {
        return messageable;
    }

    /** Whether the typed input (a number) can be sent an SMS. */
    public boolean canSMS() {
        return smsable;
    }

    public QueryResult() {
        this(true);
    }

    /**
     * Assigns nothing, so the field initializers alone decide the starting state.
     */
    public QueryResult(boolean initialize) {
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
        QueryResult that = (QueryResult) object;
        // Equality uses contactId, displayName, origUserInput, queryType and joinable only.
        // Results that differ just in callable, messageable, smsable, the two ids or the hit
        // positions compare equal.
        return java.util.Objects.equals(contactId, that.contactId) &&
                java.util.Objects.equals(displayName, that.displayName) &&
                java.util.Objects.equals(origUserInput, that.origUserInput) &&
                queryType == that.queryType && joinable == that.joinable;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal results always hash alike.
        return java.util.Objects.hash(contactId, displayName, origUserInput, queryType, joinable);
    }

    @Override
    public String toString() {
        // Prints only contactId, displayName and queryType.
        return "QueryResult{contactId=" + contactId + ", displayName=" + displayName + ", queryType=" + queryType + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contactId);
        dest.writeValue(this.displayName);
        dest.writeValue(this.origUserInput);
        // Stored as the ordinal, which the Parcel constructor turns back into a constant through
        // QueryType.values().
        dest.writeInt(this.queryType.ordinal());
        // Each flag becomes 1 or 0; the reading side treats any non-zero int as true.
        dest.writeInt(this.joinable ? 1 : 0);
        dest.writeInt(this.callable ? 1 : 0);
        dest.writeInt(this.messageable ? 1 : 0);
        dest.writeInt(this.smsable ? 1 : 0);
        // The UUIDs go through Java serialization, matching readSerializable on the reading side,
        // and a null id stays null.
        dest.writeSerializable(this.participantId);
        dest.writeSerializable(this.conversationId);
    }
}
