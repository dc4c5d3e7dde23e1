/*
 * The team space model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * A team space entry with its conversation and team ids, title, color and three flags, carried
 * across Android component boundaries in a Parcel. writeToParcel and the Parcel constructor handle
 * the fields in one fixed order, four values then three ints, and equals, hashCode and toString
 * cover all seven.
 */
public class TeamSpace implements Parcelable {

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel defers to the
     * Parcel constructor.
     */
    public static final Creator<TeamSpace> CREATOR = new Creator<TeamSpace>() {
        @Override
        public TeamSpace createFromParcel(Parcel in) {
            return new TeamSpace(in);
        }

        @Override
        public TeamSpace[] newArray(int size) {
            return new TeamSpace[size];
        }
    };

    public UUID conversationId;
    public UUID teamId;
    public String title;
    public String teamColor;
    public boolean isGeneral;
    public boolean isLocked;
    public boolean isJoined;

    public TeamSpace(Parcel in) {
        // The class loader lets readValue resolve the stored types; every read must match the
        // order of writeToParcel, or values land in the wrong fields and the casts fail.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.conversationId = (UUID) in.readValue(classLoader);
        this.teamId = (UUID) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.teamColor = (String) in.readValue(classLoader);
        // Booleans travel as ints, so any nonzero value reads back as true.
        this.isGeneral = in.readInt() != 0;
        this.isLocked = in.readInt() != 0;
        this.isJoined = in.readInt() != 0;
    }

    public TeamSpace() {
        this(true);
    }

    /**
     * With initialize false the ids and strings stay null and the flags false; with true the ids
     * take ModelConstants.EMPTY_UUID and the strings become empty.
     */
    public TeamSpace(boolean initialize) {
        if (initialize) {
            this.conversationId = ModelConstants.EMPTY_UUID;
            this.teamId = ModelConstants.EMPTY_UUID;
            this.title = "";
            this.teamColor = "";
            this.isGeneral = false;
            this.isLocked = false;
            this.isJoined = false;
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
        TeamSpace that = (TeamSpace) object;
        // Objects.equals keeps each check null-safe; the flags are boxed for it, which still
        // compares them by value.
        return Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.teamId, that.teamId) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.teamColor, that.teamColor) &&
                Objects.equals(this.isGeneral, that.isGeneral) &&
                Objects.equals(this.isLocked, that.isLocked) &&
                Objects.equals(this.isJoined, that.isJoined);
    }

    @Override
    public int hashCode() {
        // Each field adds through Objects.hash, which for one argument is 31 plus that argument's
        // hash (31 for null); a true flag adds 31 + 1231 = 1262 and a false one 31 + 1237 = 1268.
        int result = 7;
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.teamId));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.teamColor));
        result = 31 * result + (Objects.hash(this.isGeneral));
        result = 31 * result + (Objects.hash(this.isLocked));
        result = 31 * result + (Objects.hash(this.isJoined));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "TeamSpace{conversationId=%s, teamId=%s, title=%s, teamColor=%s, isGeneral=%s, isLocked=%s, isJoined=%s}",
                LogHelper.debugStringValue("conversationId", this.conversationId),
                LogHelper.debugStringValue("teamId", this.teamId),
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("teamColor", this.teamColor),
                LogHelper.debugStringValue("isGeneral", this.isGeneral),
                LogHelper.debugStringValue("isLocked", this.isLocked),
                LogHelper.debugStringValue("isJoined", this.isJoined)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.conversationId);
        dest.writeValue(this.teamId);
        dest.writeValue(this.title);
        dest.writeValue(this.teamColor);
        // Each flag is written as 1 or 0, in the order the constructor reads the flags back.
        dest.writeInt(this.isGeneral ? 1 : 0);
        dest.writeInt(this.isLocked ? 1 : 0);
        dest.writeInt(this.isJoined ? 1 : 0);
    }
}
