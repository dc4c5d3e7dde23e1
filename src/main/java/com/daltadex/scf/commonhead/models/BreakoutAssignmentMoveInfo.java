/*
 * Where breakout participants may be moved, moved through a Parcel field by field: the sessions,
 * and the button that moves them into a new session.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a session list and a button, written and read in that order.
 */
public class BreakoutAssignmentMoveInfo implements Parcelable {

    public static final Creator<BreakoutAssignmentMoveInfo> CREATOR = new Creator<BreakoutAssignmentMoveInfo>() {
        @Override
        public BreakoutAssignmentMoveInfo createFromParcel(Parcel in) {
            return new BreakoutAssignmentMoveInfo(in);
        }

        @Override
        public BreakoutAssignmentMoveInfo[] newArray(int size) {
            return new BreakoutAssignmentMoveInfo[size];
        }
    };

    /**
     * writeValue writes the list element by element, and readValue rebuilds each element through
     * its own class's CREATOR. Each session therefore carries its participant list along with it.
     */
    public java.util.ArrayList<BreakoutSessionItem> sessionList = new java.util.ArrayList<>();
    public BreakoutActionButton newBreakoutButton = new BreakoutActionButton();

    /**
     * The list read back is cast unchecked to session items, and a null list written stays null.
     */
    @SuppressWarnings("unchecked")
    public BreakoutAssignmentMoveInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.sessionList = (java.util.ArrayList<BreakoutSessionItem>) in.readValue(classLoader);
        // The button is read second because it was written second.
        this.newBreakoutButton = (BreakoutActionButton) in.readValue(classLoader);
    }

    public BreakoutAssignmentMoveInfo() {
        this(true);
    }

    public BreakoutAssignmentMoveInfo(boolean initialize) {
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
        BreakoutAssignmentMoveInfo that = (BreakoutAssignmentMoveInfo) object;
        // Lists compare element by element in order, so the same sessions in another order make
        // two objects unequal.
        return java.util.Objects.equals(sessionList, that.sessionList) && java.util.Objects.equals(newBreakoutButton, that.newBreakoutButton);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(sessionList, newBreakoutButton);
    }

    @Override
    public String toString() {
        return "BreakoutAssignmentMoveInfo{" + "sessionList=" + sessionList + ", " + "newBreakoutButton=" + newBreakoutButton + "}";
    }

    /**
     * Any reordering here must be copied to the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.sessionList);
        dest.writeValue(this.newBreakoutButton);
    }
}
