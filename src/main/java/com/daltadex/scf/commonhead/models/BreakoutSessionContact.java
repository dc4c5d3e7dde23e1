/*
 * A person on the breakout assignment screen, moved through a Parcel field by field: the contact
 * id, the names shown, whether the row may be used and whether the person is in a session.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable base for a person row. BreakoutSessionParticipant extends it, and those six fields
 * always come first in a participant's Parcel image.
 */
public class BreakoutSessionContact implements Parcelable {

    public static final Creator<BreakoutSessionContact> CREATOR = new Creator<BreakoutSessionContact>() {
        @Override
        public BreakoutSessionContact createFromParcel(Parcel in) {
            return new BreakoutSessionContact(in);
        }

        @Override
        public BreakoutSessionContact[] newArray(int size) {
            return new BreakoutSessionContact[size];
        }
    };

    public java.util.UUID contactId = new java.util.UUID(0, 0);
    public String displayName = "";
    public String userSpecifier = "";
    public String secondaryText = "";
    /**
     * A new contact starts enabled and not assigned.
     */
    public boolean enabled = true;
    public boolean assigned;

    /**
     * When called as super(in) from the participant constructor, this reads the six contact fields
     * before the subclass reads its own. getClass() here then returns the subclass, whose class
     * loader is used.
     */
    @SuppressWarnings("unchecked")
    public BreakoutSessionContact(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // UUID has no Parcel type of its own, so writeValue sends it as a Serializable value and
        // it is read back as one.
        this.contactId = (java.util.UUID) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        this.userSpecifier = (String) in.readValue(classLoader);
        this.secondaryText = (String) in.readValue(classLoader);
        // Both flags are unboxed and were written from primitives, so they are non-null.
        this.enabled = (Boolean) in.readValue(classLoader);
        this.assigned = (Boolean) in.readValue(classLoader);
    }

    public BreakoutSessionContact() {
        this(true);
    }

    public BreakoutSessionContact(boolean initialize) {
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
        // The getClass check keeps a participant from equalling a plain contact even when the six
        // contact fields match.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BreakoutSessionContact that = (BreakoutSessionContact) object;
        // Objects.equals on the booleans boxes them and compares by value.
        return java.util.Objects.equals(contactId, that.contactId) && java.util.Objects.equals(displayName, that.displayName) && java.util.Objects.equals(userSpecifier, that.userSpecifier) && java.util.Objects.equals(secondaryText, that.secondaryText) && java.util.Objects.equals(enabled, that.enabled) && java.util.Objects.equals(assigned, that.assigned);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(contactId, displayName, userSpecifier, secondaryText, enabled, assigned);
    }

    @Override
    public String toString() {
        return "BreakoutSessionContact{" + "contactId=" + contactId + ", " + "displayName=" + displayName + ", " + "userSpecifier=" + userSpecifier + ", " + "secondaryText=" + secondaryText + ", " + "enabled=" + enabled + ", " + "assigned=" + assigned + "}";
    }

    /**
     * The participant subclass calls this first and appends its own fields after these six.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contactId);
        dest.writeValue(this.displayName);
        dest.writeValue(this.userSpecifier);
        dest.writeValue(this.secondaryText);
        dest.writeValue(this.enabled);
        dest.writeValue(this.assigned);
    }
}
