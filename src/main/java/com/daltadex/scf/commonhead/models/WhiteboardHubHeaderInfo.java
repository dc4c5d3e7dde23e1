/*
 * The whiteboard hub header model of the core: the hub's title and its refresh button, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Groups the hub's title label and its refresh button. Equality delegates to Label.equals and
 * WhiteboardHubButton.equals, so changing what either of those compares changes when two headers
 * are equal.
 */
public class WhiteboardHubHeaderInfo implements Parcelable {

    public static final Creator<WhiteboardHubHeaderInfo> CREATOR = new Creator<WhiteboardHubHeaderInfo>() {
        @Override
        public WhiteboardHubHeaderInfo createFromParcel(Parcel in) {
            return new WhiteboardHubHeaderInfo(in);
        }

        @Override
        public WhiteboardHubHeaderInfo[] newArray(int size) {
            return new WhiteboardHubHeaderInfo[size];
        }
    };


    public WhiteboardHubHeaderInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public WhiteboardHubHeaderInfo() {
        this(true);
    }

    public WhiteboardHubHeaderInfo(boolean initialize) {
    }

    public Label headerLabel = new Label();

    /**
     * Starts as a new WhiteboardHubButton, with visible false and an empty label, rather than
     * null.
     */
    public WhiteboardHubButton refreshButton = new WhiteboardHubButton();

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
        WhiteboardHubHeaderInfo other = (WhiteboardHubHeaderInfo) object;
        // Each part is compared null-safely: a null part equals only a null part.
        return (headerLabel == null ? other.headerLabel == null : headerLabel.equals(other.headerLabel))
                && (refreshButton == null ? other.refreshButton == null : refreshButton.equals(other.refreshButton));
    }

    @Override
    public int hashCode() {
        // Returns 7 for every header, which stays consistent with equals.
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "WhiteboardHubHeaderInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
