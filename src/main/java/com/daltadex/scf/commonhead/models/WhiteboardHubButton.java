/*
 * A button of the whiteboard hub as the core describes it: whether it shows, and what it says to accessibility services.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one hub button by its visibility and its accessibility label. WhiteboardHubHeaderInfo
 * holds one as its refresh button and compares it through this equals.
 */
public class WhiteboardHubButton implements Parcelable {

    public static final Creator<WhiteboardHubButton> CREATOR = new Creator<WhiteboardHubButton>() {
        @Override
        public WhiteboardHubButton createFromParcel(Parcel in) {
            return new WhiteboardHubButton(in);
        }

        @Override
        public WhiteboardHubButton[] newArray(int size) {
            return new WhiteboardHubButton[size];
        }
    };


    public WhiteboardHubButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public WhiteboardHubButton() {
        this(true);
    }

    public WhiteboardHubButton(boolean initialize) {
    }

    /**
     * Defaults to false, so a new button reads as not visible until this field is set.
     */
    public boolean visible;

    public String accessibilityLabelText = "";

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
        WhiteboardHubButton other = (WhiteboardHubButton) object;
        // Visibility is compared with ==, and the label is compared null-safely, so a null label
        // equals only a null label.
        return visible == other.visible
                && (accessibilityLabelText == null ? other.accessibilityLabelText == null : accessibilityLabelText.equals(other.accessibilityLabelText));
    }

    @Override
    public int hashCode() {
        // All buttons hash to 7, which stays consistent with equals whatever the fields hold.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "WhiteboardHubButton{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
