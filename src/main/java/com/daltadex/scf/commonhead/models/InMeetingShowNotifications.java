/*
 * Holds the display settings for the in-meeting event notifications section and passes them
 * between Android components as a Parcelable. These are a visibility flag, title and tooltip
 * strings, three Button checkboxes and a description label. The seven fields are written and read
 * back in one fixed order. equals and hashCode cover all seven, while toString exposes only
 * isVisible.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;

import java.util.Objects;

/**
 * Settings for "Show in-meeting event notifications" section
 */
public class InMeetingShowNotifications implements Parcelable {
    /**
     * Controls the visibility of the section
     */
    public boolean isVisible;
    /**
     * Section title
     */
    public String sectionTitle = "";

    /**
     * Section tooltip text
     */
    public String sectionTooltipText = "";

    /**
     * Checkbox for showing chat message notifications
     */
    public Button showChatMessageCheckbox;

    /**
     * Checkbox for showing raise hand notifications
     */
    public Button showRaiseHandCheckbox;

    /**
     * Checkbox for showing user role change notifications
     */
    public Button showUserRoleChangesCheckbox;
    
    /**
     * Description label for the user role changes option
     */
    public String userRoleChangesDescriptionLabel;

    public InMeetingShowNotifications() {
        this(true);
    }

    /**
     * isVisible and the description label are reset whatever the flag is. With the flag false, the
     * three Button fields stay null, while the title and tooltip keep the empty strings from their
     * field initializers.
     */
    public InMeetingShowNotifications(boolean applyDefaultValues) {
        isVisible = false;
        userRoleChangesDescriptionLabel = "";
        if (applyDefaultValues) {
            sectionTitle = "";
            sectionTooltipText = "";
            // All three checkboxes are given the same ModelConstants.EMPTY_BUTTON reference, not
            // three separate objects.
            showChatMessageCheckbox = ModelConstants.EMPTY_BUTTON;
            showRaiseHandCheckbox = ModelConstants.EMPTY_BUTTON;
            showUserRoleChangesCheckbox = ModelConstants.EMPTY_BUTTON;
            userRoleChangesDescriptionLabel = "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        InMeetingShowNotifications that = (InMeetingShowNotifications) o;
        // Objects.equals autoboxes the primitive isVisible, so this compares Boolean values, which
        // gives the same result as ==.
        return (Objects.equals(isVisible, that.isVisible) &&
                Objects.equals(sectionTitle, that.sectionTitle) &&
                Objects.equals(sectionTooltipText, that.sectionTooltipText) &&
                Objects.equals(showChatMessageCheckbox, that.showChatMessageCheckbox) &&
                Objects.equals(showRaiseHandCheckbox, that.showRaiseHandCheckbox) &&
                Objects.equals(showUserRoleChangesCheckbox, that.showUserRoleChangesCheckbox) &&
                Objects.equals(userRoleChangesDescriptionLabel, that.userRoleChangesDescriptionLabel));
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash on a boolean yields 31 plus Boolean.hashCode, that is 31 + 1231 for true or
        // 31 + 1237 for false.
        result = 31 * result + Objects.hash(isVisible);
        result = 31 * result + Objects.hash(sectionTitle);
        result = 31 * result + Objects.hash(sectionTooltipText);
        result = 31 * result + Objects.hash(showChatMessageCheckbox);
        result = 31 * result + Objects.hash(showRaiseHandCheckbox);
        result = 31 * result + Objects.hash(showUserRoleChangesCheckbox);
        result = 31 * result + Objects.hash(userRoleChangesDescriptionLabel);
        return result;
    }

    @Override
    public String toString() {
        // Only the visibility flag goes through LogHelper; the strings and buttons are left out of
        // the output.
        return String.format("InMeetingShowNotifications{isVisible=%s}",
                LogHelper.debugStringValue("isVisible", isVisible));
    }

    //------------------- Methods used with Parcelable---------------------------
    public InMeetingShowNotifications(final Parcel parcel) {
        // The order here must match writeToParcel; each cast assumes the value at that position
        // has that type.
        ClassLoader loader = this.getClass().getClassLoader();
        // The Boolean is unboxed into the primitive field; this is safe because writeToParcel
        // always writes a boxed, non-null boolean here.
        isVisible = (Boolean) parcel.readValue(loader);
        sectionTitle = (String) parcel.readValue(loader);
        sectionTooltipText = (String) parcel.readValue(loader);
        showChatMessageCheckbox = (Button) parcel.readValue(loader);
        showRaiseHandCheckbox = (Button) parcel.readValue(loader);
        showUserRoleChangesCheckbox = (Button) parcel.readValue(loader);
        userRoleChangesDescriptionLabel = (String) parcel.readValue(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // Autoboxes the primitive before writing, so the reader gets a Boolean back.
        parcel.writeValue(isVisible);
        parcel.writeValue(sectionTitle);
        parcel.writeValue(sectionTooltipText);
        parcel.writeValue(showChatMessageCheckbox);
        parcel.writeValue(showRaiseHandCheckbox);
        parcel.writeValue(showUserRoleChangesCheckbox);
        parcel.writeValue(userRoleChangesDescriptionLabel);
    }

    public static final Creator<InMeetingShowNotifications> CREATOR = new Creator<InMeetingShowNotifications>() {
        @Override
        public InMeetingShowNotifications createFromParcel(final Parcel parcel) {
            return new InMeetingShowNotifications(parcel);
        }

        @Override
        public InMeetingShowNotifications[] newArray(final int i) {
            return new InMeetingShowNotifications[i];
        }
    };
}
