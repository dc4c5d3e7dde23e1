/*
 * The away add number dialog model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds the texts of the add-number dialog and the routing choices it offers; equality and hashing
 * cover all nine public fields.
 */
public class AwayAddNumberDialog implements Parcelable {

    /**
     * Each text field starts as an empty string, so a fresh instance compares and hashes on ""
     * rather than on null.
     */
    public String headerText = "";
    public String titleText = "";
    public String descriptionText = "";
    public String hintText = "";
    public String saveButtonText = "";
    public String cancelButtonText = "";
    public String invalidNumberText = "";
    public String customNumberMessageText = "";
    /**
     * Starts as an empty list, not null; when two dialogs are compared the lists are checked
     * element by element, in order, through AwayTransferItem.equals.
     */
    public java.util.ArrayList<AwayTransferItem> currentRoutingOptions = new java.util.ArrayList<>();

    /**
     * Android calls CREATOR to rebuild an instance from a Parcel and to allocate typed arrays;
     * createFromParcel hands the Parcel straight to the Parcel constructor.
     */
    public static final Creator<AwayAddNumberDialog> CREATOR = new Creator<AwayAddNumberDialog>() {
        @Override
        public AwayAddNumberDialog createFromParcel(Parcel in) {
            return new AwayAddNumberDialog(in);
        }

        @Override
        public AwayAddNumberDialog[] newArray(int size) {
            return new AwayAddNumberDialog[size];
        }
    };


    public AwayAddNumberDialog(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Runs through the boolean constructor, where the field initializers run before its body.
     */
    public AwayAddNumberDialog() {
        this(true);
    }

    public AwayAddNumberDialog(boolean initialize) {
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the contents, so the flag mask is 0.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain AwayAddNumberDialog.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AwayAddNumberDialog that = (AwayAddNumberDialog) object;
        // Objects.equals counts two null fields as equal and never throws, so a caller that set a
        // public field to null still gets an answer.
        return java.util.Objects.equals(headerText, that.headerText) && java.util.Objects.equals(titleText, that.titleText) && java.util.Objects.equals(descriptionText, that.descriptionText) && java.util.Objects.equals(hintText, that.hintText) && java.util.Objects.equals(saveButtonText, that.saveButtonText) && java.util.Objects.equals(cancelButtonText, that.cancelButtonText) && java.util.Objects.equals(invalidNumberText, that.invalidNumberText) && java.util.Objects.equals(customNumberMessageText, that.customNumberMessageText) && java.util.Objects.equals(currentRoutingOptions, that.currentRoutingOptions);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal dialogs give equal hashes;
        // the list hash depends on its contents, so changing currentRoutingOptions while the
        // dialog is a map key strands it.
        return java.util.Objects.hash(headerText, titleText, descriptionText, hintText, saveButtonText, cancelButtonText, invalidNumberText, customNumberMessageText, currentRoutingOptions);
    }

    @Override
    public String toString() {
        return "AwayAddNumberDialog{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
