/*
 * The team member model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

public class TeamMember implements Parcelable {

    public static final Creator<TeamMember> CREATOR = new Creator<TeamMember>() {
        @Override
        public TeamMember createFromParcel(Parcel in) {
            return new TeamMember(in);
        }

        @Override
        public TeamMember[] newArray(int size) {
            return new TeamMember[size];
        }
    };

    /**
     * Null only after the boolean constructor with initialize false, or when the Parcel held a
     * null UUID.
     */
    public UUID contactId;
    public String name;
    public boolean isSelfContact;
    public boolean isModerator;

    /**
     * The order is contact id, name, then the two flags as ints. writeToParcel writes them in this
     * order, and the reads must follow it, or the ints would be read from UUID or string data.
     */
    public TeamMember(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.contactId = (UUID) in.readValue(classLoader);
        this.name = (String) in.readValue(classLoader);
        // Any non-zero int reads as true; writeToParcel writes only 1 or 0.
        this.isSelfContact = in.readInt() != 0;
        this.isModerator = in.readInt() != 0;
    }

    public TeamMember() {
        this(true);
    }

    /**
     * With initialize false, contactId and name stay null and both flags stay at Java's default of
     * false.
     */
    public TeamMember(boolean initialize) {
        if (initialize) {
            this.contactId = ModelConstants.EMPTY_UUID;
            this.name = "";
            this.isSelfContact = false;
            this.isModerator = false;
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
        TeamMember that = (TeamMember) object;
        // All four fields take part. Objects.equals boxes the flags and compares them by their
        // boolean values, and the UUID and name null-aware.
        return Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.name, that.name) &&
                Objects.equals(this.isSelfContact, that.isSelfContact) &&
                Objects.equals(this.isModerator, that.isModerator);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.contactId));
        result = 31 * result + (Objects.hash(this.name));
        // For a member who is not the self contact, this adds Objects.hash(false) = 31 + 1237 =
        // 1268; a moderator then adds Objects.hash(true) = 31 + 1231 = 1262, each time after the
        // running value is multiplied by 31.
        result = 31 * result + (Objects.hash(this.isSelfContact));
        result = 31 * result + (Objects.hash(this.isModerator));
        return result;
    }

    @Override
    public String toString() {
        // Each field is passed with its name to LogHelper.debugStringValue, and the result fills
        // the matching %s in the order the fields are listed.
        return String.format(
                "TeamMember{contactId=%s, name=%s, isSelfContact=%s, isModerator=%s}",
                LogHelper.debugStringValue("contactId", this.contactId),
                LogHelper.debugStringValue("name", this.name),
                LogHelper.debugStringValue("isSelfContact", this.isSelfContact),
                LogHelper.debugStringValue("isModerator", this.isModerator)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contactId);
        dest.writeValue(this.name);
        // Both flags are written as ints, 1 or 0, right after the name, to match the readInt calls
        // in the Parcel constructor.
        dest.writeInt(this.isSelfContact ? 1 : 0);
        dest.writeInt(this.isModerator ? 1 : 0);
    }
}
