/*
 * The whiteboard tab model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WhiteboardTab implements Parcelable {

    public static final Creator<WhiteboardTab> CREATOR = new Creator<WhiteboardTab>() {
        @Override
        public WhiteboardTab createFromParcel(Parcel in) {
            return new WhiteboardTab(in);
        }

        @Override
        public WhiteboardTab[] newArray(int size) {
            return new WhiteboardTab[size];
        }
    };


    public WhiteboardTab(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public WhiteboardTab() {
        this(true);
    }

    public WhiteboardTab(boolean initialize) {
    }

    /** The tab's title, in the user's language. */
    public String title = "";

    /** Whether the tab shows, and whether it is the chosen one (the meeting whiteboard picker's head). */
    public boolean visible = true;
    public boolean selected;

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
        WhiteboardTab other = (WhiteboardTab) object;
        return visible == other.visible && selected == other.selected
                && (title == null ? other.title == null : title.equals(other.title));
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "WhiteboardTab{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
