/*
 * The team bricklet model of the core, moved through a Parcel field by field: a team's name, its
 * colour, its unread count, and whether it is archived and comes from an office suite's team; teamId
 * is the team the team screen opens.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TeamBricklet implements Parcelable {

    public static final Creator<TeamBricklet> CREATOR = new Creator<TeamBricklet>() {
        @Override
        public TeamBricklet createFromParcel(Parcel in) {
            return new TeamBricklet(in);
        }

        @Override
        public TeamBricklet[] newArray(int size) {
            return new TeamBricklet[size];
        }
    };

    /**
     * Null after both non-Parcel constructors, which set nothing. The other fields keep their
     * initialisers: empty name and colour, 0 unread and both flags false.
     */
    public java.util.UUID teamId;
    public String teamName = "";
    public String teamColor = "";
    public int unreadCount;
    public boolean isArchived;
    public boolean isOffice365Team;

    /**
     * The fields use different calls: readValue for the UUID, which writeValue stored as a
     * Serializable, readString for the strings and single bytes for the flags. Each read must use
     * the call that matches writeToParcel and follow its order, or later fields are read from the
     * wrong place.
     */
    public TeamBricklet(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.teamId = (java.util.UUID) in.readValue(classLoader);
        this.teamName = in.readString();
        this.teamColor = in.readString();
        this.unreadCount = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        this.isArchived = in.readByte() != 0;
        this.isOffice365Team = in.readByte() != 0;
    }

    public TeamBricklet() {
        this(true);
    }

    public TeamBricklet(boolean initialize) {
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
        TeamBricklet other = (TeamBricklet) object;
        // The primitives are compared directly first, then the UUID and the strings null-aware.
        // hashCode takes the same six fields, so equal bricklets hash alike.
        return unreadCount == other.unreadCount && isArchived == other.isArchived && isOffice365Team == other.isOffice365Team
                && Objects.equals(teamId, other.teamId) && Objects.equals(teamName, other.teamName) && Objects.equals(teamColor, other.teamColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(teamId, teamName, teamColor, unreadCount, isArchived, isOffice365Team);
    }

    @Override
    public String toString() {
        // Only the name and the archived flag appear; the id, colour, unread count and office flag
        // are left out.
        return "TeamBricklet{teamName=" + teamName + ", isArchived=" + isArchived + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(teamId);
        dest.writeString(teamName);
        dest.writeString(teamColor);
        dest.writeInt(unreadCount);
        dest.writeByte((byte) (isArchived ? 1 : 0));
        dest.writeByte((byte) (isOffice365Team ? 1 : 0));
    }
}
