/*
 * A breakout session, moved through a Parcel field by field: its id, name, whether it is locked,
 * and the participants in it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one session, written and read as id, name, locked flag, participants.
 */
public class BreakoutSessionItem implements Parcelable {

    public static final Creator<BreakoutSessionItem> CREATOR = new Creator<BreakoutSessionItem>() {
        @Override
        public BreakoutSessionItem createFromParcel(Parcel in) {
            return new BreakoutSessionItem(in);
        }

        @Override
        public BreakoutSessionItem[] newArray(int size) {
            return new BreakoutSessionItem[size];
        }
    };

    /**
     * The id crosses the Parcel as a Serializable UUID.
     */
    public java.util.UUID sessionId = new java.util.UUID(0, 0);
    public String name = "";
    public boolean locked;
    /**
     * A new session has an empty participant list. Each participant in it is written with its
     * class name, so it comes back as a participant.
     */
    public java.util.ArrayList<BreakoutSessionParticipant> participants = new java.util.ArrayList<>();

    /**
     * Reads replace the defaults in the write order, and the participant list is cast unchecked.
     */
    @SuppressWarnings("unchecked")
    public BreakoutSessionItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.sessionId = (java.util.UUID) in.readValue(classLoader);
        this.name = (String) in.readValue(classLoader);
        // The locked flag is unboxed from a value that was always written from a primitive.
        this.locked = (Boolean) in.readValue(classLoader);
        this.participants = (java.util.ArrayList<BreakoutSessionParticipant>) in.readValue(classLoader);
    }

    public BreakoutSessionItem() {
        this(true);
    }

    public BreakoutSessionItem(boolean initialize) {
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
        BreakoutSessionItem that = (BreakoutSessionItem) object;
        // Participant lists compare in order and element by element through
        // BreakoutSessionParticipant.equals.
        return java.util.Objects.equals(sessionId, that.sessionId) && java.util.Objects.equals(name, that.name) && java.util.Objects.equals(locked, that.locked) && java.util.Objects.equals(participants, that.participants);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(sessionId, name, locked, participants);
    }

    @Override
    public String toString() {
        return "BreakoutSessionItem{" + "sessionId=" + sessionId + ", " + "name=" + name + ", " + "locked=" + locked + ", " + "participants=" + participants + "}";
    }

    /**
     * Keep this order identical to the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.sessionId);
        dest.writeValue(this.name);
        dest.writeValue(this.locked);
        dest.writeValue(this.participants);
    }
}
