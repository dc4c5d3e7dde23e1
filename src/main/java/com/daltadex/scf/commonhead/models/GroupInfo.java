/*
 * The group info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Holds only a group's id and display name. It crosses a Parcel as two tagged strings and compares
 * by both.
 */
public class GroupInfo implements Parcelable {

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };

    public String groupId = "";
    public String displayName = "";

    /**
     * The order, id then display name, must match writeToParcel.
     */
    public GroupInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.groupId = (String) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
    }

    public GroupInfo() {
        this(true);
    }

    /**
     * Both fields already hold "" from their initializers, so true and false end in the same
     * state.
     */
    public GroupInfo(boolean initialize) {
        if (initialize) {
            this.groupId = "";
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
        GroupInfo that = (GroupInfo) object;
        // Both the id and the name must match, so the same id under another name is a different
        // value.
        return Objects.equals(this.groupId, that.groupId) &&
                Objects.equals(this.displayName, that.displayName);
    }

    @Override
    public int hashCode() {
        // Example with both fields null: (7*31+31)*31+31 = 7719.
        int result = 7;
        result = 31 * result + (Objects.hash(this.groupId));
        result = 31 * result + (Objects.hash(this.displayName));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "GroupInfo{groupId=%s, displayName=%s}",
                LogHelper.debugStringValue("groupId", this.groupId),
                LogHelper.debugStringValue("displayName", this.displayName)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is what the Parcel constructor reads against.
        dest.writeValue(this.groupId);
        dest.writeValue(this.displayName);
    }
}
