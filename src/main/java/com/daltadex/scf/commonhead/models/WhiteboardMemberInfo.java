/*
 * The whiteboard member info model of the core, moved through a Parcel field by field: a person a
 * board is shared with (or can be), by contact id and name, and whether they own the board.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;
import java.util.UUID;

public class WhiteboardMemberInfo implements Parcelable {

    /**
     * Android finds this static field by name when it reads a member from a Parcel;
     * createFromParcel passes the Parcel on to the Parcel constructor.
     */
    public static final Creator<WhiteboardMemberInfo> CREATOR = new Creator<WhiteboardMemberInfo>() {
        @Override
        public WhiteboardMemberInfo createFromParcel(Parcel in) {
            return new WhiteboardMemberInfo(in);
        }

        @Override
        public WhiteboardMemberInfo[] newArray(int size) {
            return new WhiteboardMemberInfo[size];
        }
    };

    /**
     * Has no initializer, so contactId stays null until it is set, and that null crosses a Parcel
     * as a null value.
     */
    public UUID contactId;
    public String displayName = "";
    public boolean isOwner;

    /**
     * Reads contactId, displayName and isOwner in the order writeToParcel writes them; changing
     * either order would misread every field after the change.
     */
    public WhiteboardMemberInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // A UUID is Serializable, so Parcel writes it as a serializable value, and readValue
        // rebuilds it with this class loader.
        this.contactId = (UUID) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        // isOwner is always written as a boxed Boolean, so this cast and unboxing get a non-null
        // value.
        this.isOwner = (Boolean) in.readValue(classLoader);
    }

    public WhiteboardMemberInfo() {
        // Delegates to the boolean constructor, where the initializers run, so displayName starts
        // empty, contactId null and isOwner false.
        this(true);
    }

    public WhiteboardMemberInfo(boolean initialize) {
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
        WhiteboardMemberInfo that = (WhiteboardMemberInfo) object;
        // Objects.equals makes the contactId and displayName checks null-safe; isOwner is compared
        // as a primitive.
        return Objects.equals(this.contactId, that.contactId) && Objects.equals(this.displayName, that.displayName)
                && this.isOwner == that.isOwner;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal members share a hash.
        return Objects.hash(contactId, displayName, isOwner);
    }

    @Override
    public String toString() {
        // String concatenation prints a null contactId or displayName as the word null rather than
        // throwing.
        return "WhiteboardMemberInfo{contactId=" + contactId + ", displayName=" + displayName + ", isOwner=" + isOwner + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must stay in step with the reads in the Parcel constructor.
        dest.writeValue(this.contactId);
        dest.writeValue(this.displayName);
        dest.writeValue(this.isOwner);
    }
}
