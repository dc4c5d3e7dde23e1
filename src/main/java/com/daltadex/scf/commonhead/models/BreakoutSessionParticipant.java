/*
 * A participant on the breakout assignment screen, moved through a Parcel field by field: the
 * people paired with them, whether their row is checked or shows a checkbox, whether they may be
 * moved, the actions on them and the session they are in.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extends BreakoutSessionContact, so its Parcel image is the six contact fields followed by six
 * fields of its own.
 */
public class BreakoutSessionParticipant extends BreakoutSessionContact {

    /**
     * This static CREATOR hides the parent's. Because Parcel records the concrete class name and
     * looks up that class's CREATOR, a participant is rebuilt as a participant and not as a plain
     * contact.
     */
    public static final Creator<BreakoutSessionParticipant> CREATOR = new Creator<BreakoutSessionParticipant>() {
        @Override
        public BreakoutSessionParticipant createFromParcel(Parcel in) {
            return new BreakoutSessionParticipant(in);
        }

        @Override
        public BreakoutSessionParticipant[] newArray(int size) {
            return new BreakoutSessionParticipant[size];
        }
    };

    public java.util.ArrayList<BreakoutSessionContact> pairedParticipants = new java.util.ArrayList<>();
    public boolean checked;
    public boolean showCheckbox;
    /**
     * A new participant may be moved, is unchecked, shows no checkbox and has empty lists.
     */
    public boolean movable = true;
    public java.util.ArrayList<BreakoutSessionParticipantActionButton> actionButtons = new java.util.ArrayList<>();
    /**
     * Unlike the session item's id, this has no initializer, so it is null until set. A null is
     * written and read back as null.
     */
    public java.util.UUID sessionId;

    /**
     * super(in) must run first, because writeToParcel writes the contact fields before these.
     */
    @SuppressWarnings("unchecked")
    public BreakoutSessionParticipant(Parcel in) {
        super(in);
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.pairedParticipants = (java.util.ArrayList<BreakoutSessionContact>) in.readValue(classLoader);
        this.checked = (Boolean) in.readValue(classLoader);
        this.showCheckbox = (Boolean) in.readValue(classLoader);
        this.movable = (Boolean) in.readValue(classLoader);
        this.actionButtons = (java.util.ArrayList<BreakoutSessionParticipantActionButton>) in.readValue(classLoader);
        // The last read matches the last value written in writeToParcel.
        this.sessionId = (java.util.UUID) in.readValue(classLoader);
    }

    public BreakoutSessionParticipant() {
        this(true);
    }

    public BreakoutSessionParticipant(boolean initialize) {
        super(initialize);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // super.equals also compares the six contact fields, so equality covers all twelve fields.
        if (object == null || getClass() != object.getClass() || !super.equals(object)) {
            return false;
        }
        BreakoutSessionParticipant that = (BreakoutSessionParticipant) object;
        return java.util.Objects.equals(pairedParticipants, that.pairedParticipants) && java.util.Objects.equals(checked, that.checked) && java.util.Objects.equals(showCheckbox, that.showCheckbox) && java.util.Objects.equals(movable, that.movable) && java.util.Objects.equals(actionButtons, that.actionButtons) && java.util.Objects.equals(sessionId, that.sessionId);
    }

    @Override
    public int hashCode() {
        // Folding in super.hashCode keeps the hash consistent with the twelve-field equals.
        return java.util.Objects.hash(super.hashCode(), pairedParticipants, checked, showCheckbox, movable, actionButtons, sessionId);
    }

    @Override
    public String toString() {
        // The text lists only this class's six fields and leaves out the contact fields.
        return "BreakoutSessionParticipant{" + "pairedParticipants=" + pairedParticipants + ", " + "checked=" + checked + ", " + "showCheckbox=" + showCheckbox + ", " + "movable=" + movable + ", " + "actionButtons=" + actionButtons + ", " + "sessionId=" + sessionId + "}";
    }

    /**
     * Calling super first writes the contact fields in the position the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.pairedParticipants);
        dest.writeValue(this.checked);
        dest.writeValue(this.showCheckbox);
        dest.writeValue(this.movable);
        dest.writeValue(this.actionButtons);
        dest.writeValue(this.sessionId);
    }
}
