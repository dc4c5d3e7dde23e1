/*
 * The team details model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

public class TeamDetails implements Parcelable {

    public static final Creator<TeamDetails> CREATOR = new Creator<TeamDetails>() {
        @Override
        public TeamDetails createFromParcel(Parcel in) {
            return new TeamDetails(in);
        }

        @Override
        public TeamDetails[] newArray(int size) {
            return new TeamDetails[size];
        }
    };

    public UUID teamId;
    public String title;
    public String summary;
    public String teamColor;
    /**
     * The nested section is parcelled whole with writeValue, and it is compared and hashed through
     * its own equals and hashCode.
     */
    public TeamBackingGroupMemberSection backingGroupMemberSection;

    /**
     * Reads the five entries in writeToParcel's order with readValue. The UUID comes back through
     * Serializable handling, and the section through its Parcelable CREATOR, which readValue finds
     * with this class's loader.
     */
    public TeamDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.teamId = (UUID) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.summary = (String) in.readValue(classLoader);
        this.teamColor = (String) in.readValue(classLoader);
        this.backingGroupMemberSection = (TeamBackingGroupMemberSection) in.readValue(classLoader);
    }

    public TeamDetails() {
        this(true);
    }

    /**
     * With initialize true, every field gets a non-null default: ModelConstants.EMPTY_UUID, three
     * empty strings and a fresh section with showHelpInfo false and an empty helpText. With false,
     * all five fields stay null.
     */
    public TeamDetails(boolean initialize) {
        if (initialize) {
            this.teamId = ModelConstants.EMPTY_UUID;
            this.title = "";
            this.summary = "";
            this.teamColor = "";
            this.backingGroupMemberSection = new TeamBackingGroupMemberSection();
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
        TeamDetails that = (TeamDetails) object;
        // Objects.equals makes each comparison null-aware, and the section is compared by its own
        // field values, not by identity.
        return Objects.equals(this.teamId, that.teamId) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.summary, that.summary) &&
                Objects.equals(this.teamColor, that.teamColor) &&
                Objects.equals(this.backingGroupMemberSection, that.backingGroupMemberSection);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each line multiplies the running value by 31 and adds Objects.hash of one field, which
        // is 31 plus that field's hash. Field order therefore matters: swapping the title and
        // summary values changes the result.
        result = 31 * result + (Objects.hash(this.teamId));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.summary));
        result = 31 * result + (Objects.hash(this.teamColor));
        result = 31 * result + (Objects.hash(this.backingGroupMemberSection));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "TeamDetails{teamId=%s, title=%s, summary=%s, teamColor=%s, backingGroupMemberSection=%s}",
                LogHelper.debugStringValue("teamId", this.teamId),
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("summary", this.summary),
                LogHelper.debugStringValue("teamColor", this.teamColor),
                LogHelper.debugStringValue("backingGroupMemberSection", this.backingGroupMemberSection)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.teamId);
        dest.writeValue(this.title);
        dest.writeValue(this.summary);
        dest.writeValue(this.teamColor);
        // writeValue records the section as a Parcelable, writing its class name ahead of its
        // fields so that readValue can find its CREATOR. A null section writes a null marker and
        // reads back as null.
        dest.writeValue(this.backingGroupMemberSection);
    }
}
