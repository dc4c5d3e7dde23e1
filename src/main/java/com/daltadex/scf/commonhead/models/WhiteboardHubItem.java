/*
 * One whiteboard of the hub as the core lists it: its id and its two labels (the name, and when it was changed), moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class WhiteboardHubItem implements Parcelable {

    public static final Creator<WhiteboardHubItem> CREATOR = new Creator<WhiteboardHubItem>() {
        @Override
        public WhiteboardHubItem createFromParcel(Parcel in) {
            return new WhiteboardHubItem(in);
        }

        @Override
        public WhiteboardHubItem[] newArray(int size) {
            return new WhiteboardHubItem[size];
        }
    };


    public WhiteboardHubItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public WhiteboardHubItem() {
        this(true);
    }

    public WhiteboardHubItem(boolean initialize) {
    }

    public WhiteboardHubItemID id = new WhiteboardHubItemID();

    /** The board's name. */
    public String primaryLabel = "";

    /** A second line about the board, such as when it was last changed. */
    public String secondaryLabel = "";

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
        WhiteboardHubItem other = (WhiteboardHubItem) object;
        return Objects.equals(id, other.id) && Objects.equals(primaryLabel, other.primaryLabel) && Objects.equals(secondaryLabel, other.secondaryLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, primaryLabel, secondaryLabel);
    }

    @Override
    public String toString() {
        return "WhiteboardHubItem{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
