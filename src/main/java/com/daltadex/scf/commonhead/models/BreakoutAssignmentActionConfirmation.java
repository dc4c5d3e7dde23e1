/*
 * What the breakout assignment screen asks before an action, moved through a Parcel field by
 * field: the title, the text (with the start and end of each bold run in boldContentPositions),
 * the confirm and cancel buttons, and whether the action asks at all.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder whose six public fields cross a Parcel in one fixed order: title, content,
 * bold positions, confirm button, cancel button, flag. writeToParcel and the Parcel constructor
 * must list them the same way, or each later read gets the wrong value.
 */
public class BreakoutAssignmentActionConfirmation implements Parcelable {

    /**
     * Parcel looks up this static CREATOR to rebuild an object, both when it is read on its own
     * and when readValue meets one nested inside another model.
     */
    public static final Creator<BreakoutAssignmentActionConfirmation> CREATOR = new Creator<BreakoutAssignmentActionConfirmation>() {
        @Override
        public BreakoutAssignmentActionConfirmation createFromParcel(Parcel in) {
            return new BreakoutAssignmentActionConfirmation(in);
        }

        @Override
        public BreakoutAssignmentActionConfirmation[] newArray(int size) {
            return new BreakoutAssignmentActionConfirmation[size];
        }
    };

    public String displayTitle = "";
    public String displayContent = "";
    /**
     * The unchecked cast in the Parcel constructor does not check each element, so an element of
     * the wrong type fails only where it is used as an Integer.
     */
    public java.util.ArrayList<Integer> boldContentPositions = new java.util.ArrayList<>();
    public BreakoutActionButton confirmButton = new BreakoutActionButton();
    public BreakoutActionButton cancelButton = new BreakoutActionButton();
    public boolean showConfirmationDialog;

    /**
     * Field initializers run before this body, so each default is replaced by the value read. A
     * field written as null comes back null, not as its default.
     */
    @SuppressWarnings("unchecked")
    public BreakoutAssignmentActionConfirmation(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.displayTitle = (String) in.readValue(classLoader);
        this.displayContent = (String) in.readValue(classLoader);
        this.boldContentPositions = (java.util.ArrayList<Integer>) in.readValue(classLoader);
        this.confirmButton = (BreakoutActionButton) in.readValue(classLoader);
        this.cancelButton = (BreakoutActionButton) in.readValue(classLoader);
        // Unboxing throws NullPointerException if null was read, which a value written from the
        // primitive field cannot produce.
        this.showConfirmationDialog = (Boolean) in.readValue(classLoader);
    }

    /**
     * The boolean argument is ignored, so a new object holds only the field defaults: empty
     * strings, an empty list, two new buttons and false.
     */
    public BreakoutAssignmentActionConfirmation() {
        this(true);
    }

    public BreakoutAssignmentActionConfirmation(boolean initialize) {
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
        BreakoutAssignmentActionConfirmation that = (BreakoutAssignmentActionConfirmation) object;
        // Objects.equals counts two nulls as equal. Because of the getClass check above, an
        // instance of a subclass never equals a plain instance.
        return java.util.Objects.equals(displayTitle, that.displayTitle) && java.util.Objects.equals(displayContent, that.displayContent) && java.util.Objects.equals(boldContentPositions, that.boldContentPositions) && java.util.Objects.equals(confirmButton, that.confirmButton) && java.util.Objects.equals(cancelButton, that.cancelButton) && java.util.Objects.equals(showConfirmationDialog, that.showConfirmationDialog);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(displayTitle, displayContent, boldContentPositions, confirmButton, cancelButton, showConfirmationDialog);
    }

    @Override
    public String toString() {
        return "BreakoutAssignmentActionConfirmation{" + "displayTitle=" + displayTitle + ", " + "displayContent=" + displayContent + ", " + "boldContentPositions=" + boldContentPositions + ", " + "confirmButton=" + confirmButton + ", " + "cancelButton=" + cancelButton + ", " + "showConfirmationDialog=" + showConfirmationDialog + "}";
    }

    /**
     * This write order is the read order in the Parcel constructor, so a change to one needs the
     * same change to the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.displayTitle);
        dest.writeValue(this.displayContent);
        dest.writeValue(this.boldContentPositions);
        dest.writeValue(this.confirmButton);
        dest.writeValue(this.cancelButton);
        dest.writeValue(this.showConfirmationDialog);
    }
}
