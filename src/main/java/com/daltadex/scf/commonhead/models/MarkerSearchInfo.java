/*
 * The marker search info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

public class MarkerSearchInfo implements Parcelable {

    public static final Creator<MarkerSearchInfo> CREATOR = new Creator<MarkerSearchInfo>() {
        @Override
        public MarkerSearchInfo createFromParcel(Parcel in) {
            return new MarkerSearchInfo(in);
        }

        @Override
        public MarkerSearchInfo[] newArray(int size) {
            return new MarkerSearchInfo[size];
        }
    };

    /**
     * UUID implements Serializable, so writeValue stores each id as a serialized object and
     * readValue deserializes it back.
     */
    public UUID participantId;
    public UUID conversationId;
    public String primaryDisplayInfo;
    public String secondaryDisplayInfo;
    public String teamName;
    public String teamColor;

    public MarkerSearchInfo(Parcel in) {
        // The class loader is what readValue uses to resolve the classes of the values it reads
        // back.
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Six reads in writeToParcel's order; moving one shifts every later value into the wrong
        // field or makes a cast throw ClassCastException.
        this.participantId = (UUID) in.readValue(classLoader);
        this.conversationId = (UUID) in.readValue(classLoader);
        this.primaryDisplayInfo = (String) in.readValue(classLoader);
        this.secondaryDisplayInfo = (String) in.readValue(classLoader);
        this.teamName = (String) in.readValue(classLoader);
        this.teamColor = (String) in.readValue(classLoader);
    }

    public MarkerSearchInfo() {
        this(true);
    }

    public MarkerSearchInfo(boolean initialize) {
        // With true, both ids take the shared ModelConstants.EMPTY_UUID and the four strings start
        // empty; with false every field stays null.
        if (initialize) {
            // Both ids then point to the same UUID object, which cannot be altered because UUID is
            // immutable.
            this.participantId = ModelConstants.EMPTY_UUID;
            this.conversationId = ModelConstants.EMPTY_UUID;
            this.primaryDisplayInfo = "";
            this.secondaryDisplayInfo = "";
            this.teamName = "";
            this.teamColor = "";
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
        MarkerSearchInfo that = (MarkerSearchInfo) object;
        // UUID.equals compares by value, so two separate UUID objects holding the same bits count
        // as equal; nulls are handled by Objects.equals.
        return Objects.equals(this.participantId, that.participantId) &&
                Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.primaryDisplayInfo, that.primaryDisplayInfo) &&
                Objects.equals(this.secondaryDisplayInfo, that.secondaryDisplayInfo) &&
                Objects.equals(this.teamName, that.teamName) &&
                Objects.equals(this.teamColor, that.teamColor);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // One 31-multiply step per field, in the order equals checks them; with all fields null
        // each Objects.hash gives 31, so the result runs 31 * 7 + 31 = 248, then 31 * 248 + 31 =
        // 7719, and so on for the remaining four fields.
        result = 31 * result + (Objects.hash(this.participantId));
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.primaryDisplayInfo));
        result = 31 * result + (Objects.hash(this.secondaryDisplayInfo));
        result = 31 * result + (Objects.hash(this.teamName));
        result = 31 * result + (Objects.hash(this.teamColor));
        return result;
    }

    @Override
    public String toString() {
        // Every field, the ids included, goes through LogHelper.debugStringValue with its name
        // before being placed into the format.
        return String.format(
                "MarkerSearchInfo{participantId=%s, conversationId=%s, primaryDisplayInfo=%s, secondaryDisplayInfo=%s, teamName=%s, teamColor=%s}",
                LogHelper.debugStringValue("participantId", this.participantId),
                LogHelper.debugStringValue("conversationId", this.conversationId),
                LogHelper.debugStringValue("primaryDisplayInfo", this.primaryDisplayInfo),
                LogHelper.debugStringValue("secondaryDisplayInfo", this.secondaryDisplayInfo),
                LogHelper.debugStringValue("teamName", this.teamName),
                LogHelper.debugStringValue("teamColor", this.teamColor)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the two ids first, then the four strings, in the order the Parcel constructor
        // reads them back.
        dest.writeValue(this.participantId);
        dest.writeValue(this.conversationId);
        dest.writeValue(this.primaryDisplayInfo);
        dest.writeValue(this.secondaryDisplayInfo);
        dest.writeValue(this.teamName);
        dest.writeValue(this.teamColor);
    }
}
