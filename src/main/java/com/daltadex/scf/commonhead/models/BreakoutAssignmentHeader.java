/*
 * The header of the breakout assignment screen, moved through a Parcel field by field: the info
 * banner, and the status line of open sessions (its type, text and edit button).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder whose six fields are written and read in the same order: info button, flag,
 * header type, text, description, edit button.
 */
public class BreakoutAssignmentHeader implements Parcelable {

    public static final Creator<BreakoutAssignmentHeader> CREATOR = new Creator<BreakoutAssignmentHeader>() {
        @Override
        public BreakoutAssignmentHeader createFromParcel(Parcel in) {
            return new BreakoutAssignmentHeader(in);
        }

        @Override
        public BreakoutAssignmentHeader[] newArray(int size) {
            return new BreakoutAssignmentHeader[size];
        }
    };

    /**
     * This field has no initializer, so it is null on a new header. writeValue and readValue carry
     * a null as null, and equals, hashCode and toString handle it through Objects and string
     * concatenation.
     */
    public Button infoButton;
    public boolean showBreakoutInfo;
    /**
     * The enum crosses the Parcel as a Serializable value and comes back as the same constant.
     */
    public BreakoutAssignmentHeaderType headerType = BreakoutAssignmentHeaderType.None;
    public String breakoutInfoText = "";
    public String breakoutInfoDescription = "";
    public BreakoutActionButton editButton = new BreakoutActionButton();

    /**
     * Each read replaces the field default, in writeToParcel's order. Reading the type before the
     * flag, for example, would cast a Boolean to the enum and throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public BreakoutAssignmentHeader(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.infoButton = (Button) in.readValue(classLoader);
        // Unboxing needs a non-null value, which the primitive field always supplies when written.
        this.showBreakoutInfo = (Boolean) in.readValue(classLoader);
        this.headerType = (BreakoutAssignmentHeaderType) in.readValue(classLoader);
        this.breakoutInfoText = (String) in.readValue(classLoader);
        this.breakoutInfoDescription = (String) in.readValue(classLoader);
        this.editButton = (BreakoutActionButton) in.readValue(classLoader);
    }

    public BreakoutAssignmentHeader() {
        this(true);
    }

    public BreakoutAssignmentHeader(boolean initialize) {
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
        BreakoutAssignmentHeader that = (BreakoutAssignmentHeader) object;
        // All six fields must match. A null infoButton equals only another null.
        return java.util.Objects.equals(infoButton, that.infoButton) && java.util.Objects.equals(showBreakoutInfo, that.showBreakoutInfo) && java.util.Objects.equals(headerType, that.headerType) && java.util.Objects.equals(breakoutInfoText, that.breakoutInfoText) && java.util.Objects.equals(breakoutInfoDescription, that.breakoutInfoDescription) && java.util.Objects.equals(editButton, that.editButton);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(infoButton, showBreakoutInfo, headerType, breakoutInfoText, breakoutInfoDescription, editButton);
    }

    @Override
    public String toString() {
        return "BreakoutAssignmentHeader{" + "infoButton=" + infoButton + ", " + "showBreakoutInfo=" + showBreakoutInfo + ", " + "headerType=" + headerType + ", " + "breakoutInfoText=" + breakoutInfoText + ", " + "breakoutInfoDescription=" + breakoutInfoDescription + ", " + "editButton=" + editButton + "}";
    }

    /**
     * Any field added here needs a matching read at the same place in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.infoButton);
        dest.writeValue(this.showBreakoutInfo);
        dest.writeValue(this.headerType);
        dest.writeValue(this.breakoutInfoText);
        dest.writeValue(this.breakoutInfoDescription);
        dest.writeValue(this.editButton);
    }
}
