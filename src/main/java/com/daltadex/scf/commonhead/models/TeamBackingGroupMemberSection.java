/*
 * The member section of a team whose members come from a directory group: whether the team screen\n * shows the group's help line instead of its own member controls, and that line.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class TeamBackingGroupMemberSection implements Parcelable {

    public static final Creator<TeamBackingGroupMemberSection> CREATOR = new Creator<TeamBackingGroupMemberSection>() {
        @Override
        public TeamBackingGroupMemberSection createFromParcel(Parcel in) {
            return new TeamBackingGroupMemberSection(in);
        }

        @Override
        public TeamBackingGroupMemberSection[] newArray(int size) {
            return new TeamBackingGroupMemberSection[size];
        }
    };

    public boolean showHelpInfo;
    /**
     * The default constructor sets this to an empty string. It is null only after the boolean
     * constructor with initialize false, or when the Parcel held a null.
     */
    public String helpText;

    public TeamBackingGroupMemberSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The flag travels as an int, 1 for true and 0 for false, and any non-zero value reads
        // back as true. It has to stay the first entry because writeToParcel writes it first.
        this.showHelpInfo = in.readInt() != 0;
        this.helpText = (String) in.readValue(classLoader);
    }

    public TeamBackingGroupMemberSection() {
        this(true);
    }

    /**
     * With initialize false, both assignments are skipped, leaving showHelpInfo false and helpText
     * null.
     */
    public TeamBackingGroupMemberSection(boolean initialize) {
        if (initialize) {
            this.showHelpInfo = false;
            this.helpText = "";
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
        TeamBackingGroupMemberSection that = (TeamBackingGroupMemberSection) object;
        // Objects.equals boxes the flag and compares Boolean values, which gives the same result
        // as comparing the primitives; helpText is compared null-aware.
        return Objects.equals(this.showHelpInfo, that.showHelpInfo) &&
                Objects.equals(this.helpText, that.helpText);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // For the defaults, Objects.hash(false) is 31 + 1237 = 1268, so the running value becomes
        // 31 * 7 + 1268 = 1485. An empty helpText then adds Objects.hash("") = 31, giving 31 *
        // 1485 + 31 = 46066.
        result = 31 * result + (Objects.hash(this.showHelpInfo));
        result = 31 * result + (Objects.hash(this.helpText));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "TeamBackingGroupMemberSection{showHelpInfo=%s, helpText=%s}",
                LogHelper.debugStringValue("showHelpInfo", this.showHelpInfo),
                LogHelper.debugStringValue("helpText", this.helpText)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.showHelpInfo ? 1 : 0);
        dest.writeValue(this.helpText);
    }
}
