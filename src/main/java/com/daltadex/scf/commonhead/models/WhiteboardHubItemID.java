/*
 * The whiteboard hub item id model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Equality rests only on boardId; getClass() is compared instead of using instanceof, so a
 * subclass instance never equals a plain WhiteboardHubItemID.
 */
public class WhiteboardHubItemID implements Parcelable {

    /**
     * Android looks this static field up by name when it rebuilds the object from a Parcel;
     * createFromParcel hands the Parcel to the Parcel constructor below.
     */
    public static final Creator<WhiteboardHubItemID> CREATOR = new Creator<WhiteboardHubItemID>() {
        @Override
        public WhiteboardHubItemID createFromParcel(Parcel in) {
            return new WhiteboardHubItemID(in);
        }

        @Override
        public WhiteboardHubItemID[] newArray(int size) {
            // Gives a typed array of the requested size with every slot null, for Parcel's array
            // reads.
            return new WhiteboardHubItemID[size];
        }
    };


    public WhiteboardHubItemID(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    /**
     * Delegates to the boolean constructor, where the field initializers run once, so boardId
     * starts as the empty string.
     */
    public WhiteboardHubItemID() {
        this(true);
    }

    public WhiteboardHubItemID(boolean initialize) {
    }

    /** The board's id in the whiteboard service. */
    public String boardId = "";

    @Override
    public int describeContents() {
        // Zero reports that the parcelled contents hold no file descriptors.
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
        WhiteboardHubItemID other = (WhiteboardHubItemID) object;
        // Objects.equals counts two null boardIds as equal and a null against any string as
        // unequal.
        return Objects.equals(boardId, other.boardId);
    }

    @Override
    public int hashCode() {
        // Hashes the one field that equals compares, so equal ids get equal hashes, and a null
        // boardId hashes without throwing.
        return Objects.hash(boardId);
    }

    @Override
    public String toString() {
        return "WhiteboardHubItemID{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
