/*
 * The group model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Represents a contact group with its type, id, display name and member contacts. It crosses a
 * Parcel as four tagged values, and it compares by all four, including the whole contact list.
 */
public class Group implements Parcelable {

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    public GroupType groupType;
    public String groupId = "";
    public String displayName = "";
    public java.util.List<BuddyContact> contacts;

    /**
     * Values come back in the order they were written. The contact list returns as a new list
     * built by Parcel, with its elements resolved through this class's loader. The generic cast is
     * not checked per element.
     */
    public Group(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.groupType = (GroupType) in.readValue(classLoader);
        this.groupId = (String) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        this.contacts = (java.util.List<BuddyContact>) in.readValue(classLoader);
    }

    public Group() {
        this(true);
    }

    /**
     * With true, the type is Frequents, the first declared GroupType, and contacts is an empty,
     * mutable list. With false, groupType and contacts stay null.
     */
    public Group(boolean initialize) {
        if (initialize) {
            this.groupType = GroupType.values()[0];
            this.groupId = "";
            this.displayName = "";
            this.contacts = new java.util.ArrayList<>();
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
        Group that = (Group) object;
        // List equality compares contacts pairwise in order, so the same members in a different
        // order make two groups unequal.
        return Objects.equals(this.groupType, that.groupType) &&
                Objects.equals(this.groupId, that.groupId) &&
                Objects.equals(this.displayName, that.displayName) &&
                Objects.equals(this.contacts, that.contacts);
    }

    @Override
    public int hashCode() {
        // Hashing walks the whole contact list, so its cost grows with group size, and any change
        // to the list changes the hash.
        int result = 7;
        result = 31 * result + (Objects.hash(this.groupType));
        result = 31 * result + (Objects.hash(this.groupId));
        result = 31 * result + (Objects.hash(this.displayName));
        result = 31 * result + (Objects.hash(this.contacts));
        return result;
    }

    @Override
    public String toString() {
        // Prints only the group type, not the id, name or contacts.
        return String.format(
                "Group{groupType=%s}",
                LogHelper.debugStringValue("groupType", this.groupType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.groupType);
        dest.writeValue(this.groupId);
        dest.writeValue(this.displayName);
        dest.writeValue(this.contacts);
    }
}
