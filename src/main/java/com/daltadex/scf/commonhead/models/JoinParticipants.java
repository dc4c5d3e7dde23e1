/*
 * Groups call participants into a joined list and a waiting list, each with a header. It adds a
 * header for an empty group, a flag for whether to show that header, and a flag that the
 * participant count exceeds a limit. Instances travel between Android components as Parcelables,
 * with the seven fields read in the same order they are written. equals and hashCode cover every
 * field, and the lists compare element by element.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Value holder whose equality and hash depend on every field, including the full contents of both
 * participant lists.
 */
public class JoinParticipants implements Parcelable {
    /**
     * Null only when built with applyDefaultValues false; otherwise it starts as an empty list.
     */
    public List<CallParticipant> joinedCallParticipants;
    public String joinedCallHeader = "";
    public List<CallParticipant> waitingCallParticipants;
    public String waitingCallHeader = "";
    public String headerForEmptyGroup = "";
    /**
     * Starts false on every construction path.
     */
    public boolean displayHeaderForEmptyGroup;
    public boolean participantCountExceedsLimit;

    public JoinParticipants() {
        this(true);
    }

    /**
     * The two boolean flags are reset on every path. With applyDefaultValues false, both lists
     * stay null, while the three headers keep their empty-string initializers.
     */
    public JoinParticipants(boolean applyDefaultValues) {
        displayHeaderForEmptyGroup = false;
        participantCountExceedsLimit = false;
        if (applyDefaultValues) {
            // Initial capacity 0 creates an empty list without allocating room ahead of time.
            joinedCallParticipants = new ArrayList<CallParticipant>(0);
            joinedCallHeader = "";
            waitingCallParticipants = new ArrayList<CallParticipant>(0);
            waitingCallHeader = "";
            headerForEmptyGroup = "";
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
        JoinParticipants that = (JoinParticipants) o;
        // List equality depends on order: two lists holding the same participants in a different
        // order are not equal.
        return (Objects.equals(joinedCallParticipants, that.joinedCallParticipants) &&
                Objects.equals(joinedCallHeader, that.joinedCallHeader) &&
                Objects.equals(waitingCallParticipants, that.waitingCallParticipants) &&
                Objects.equals(waitingCallHeader, that.waitingCallHeader) &&
                Objects.equals(headerForEmptyGroup, that.headerForEmptyGroup) &&
                Objects.equals(displayHeaderForEmptyGroup, that.displayHeaderForEmptyGroup) &&
                Objects.equals(participantCountExceedsLimit, that.participantCountExceedsLimit));
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash calls the list's hashCode, which walks every element, so hashing costs time
        // in proportion to the participant count.
        result = 31 * result + Objects.hash(joinedCallParticipants);
        result = 31 * result + Objects.hash(joinedCallHeader);
        result = 31 * result + Objects.hash(waitingCallParticipants);
        result = 31 * result + Objects.hash(waitingCallHeader);
        result = 31 * result + Objects.hash(headerForEmptyGroup);
        result = 31 * result + Objects.hash(displayHeaderForEmptyGroup);
        result = 31 * result + Objects.hash(participantCountExceedsLimit);
        return result;
    }

    @Override
    public String toString() {
        // Only the joined list is formatted through LogHelper; the waiting list, headers and flags
        // are left out.
        return String.format("JoinParticipants{joinedCallParticipants=%s}",
                LogHelper.debugStringValue("joinedCallParticipants", joinedCallParticipants));
    }

    //------------------- Methods used with Parcelable---------------------------
    public JoinParticipants(final Parcel parcel) {
        ClassLoader loader = this.getClass().getClassLoader();
        // This is a raw List cast, so the element type is not checked here. A wrong element type
        // would surface only when an element is used as CallParticipant.
        joinedCallParticipants = (List) parcel.readValue(loader);
        joinedCallHeader = (String) parcel.readValue(loader);
        waitingCallParticipants = (List) parcel.readValue(loader);
        waitingCallHeader = (String) parcel.readValue(loader);
        headerForEmptyGroup = (String) parcel.readValue(loader);
        // The Boolean is unboxed into the primitive; writeToParcel always writes a non-null value
        // at this position.
        displayHeaderForEmptyGroup = (Boolean) parcel.readValue(loader);
        participantCountExceedsLimit = (Boolean) parcel.readValue(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // writeValue writes a List element by element, so every CallParticipant must be a type
        // that Parcel can write.
        parcel.writeValue(joinedCallParticipants);
        parcel.writeValue(joinedCallHeader);
        parcel.writeValue(waitingCallParticipants);
        parcel.writeValue(waitingCallHeader);
        parcel.writeValue(headerForEmptyGroup);
        parcel.writeValue(displayHeaderForEmptyGroup);
        parcel.writeValue(participantCountExceedsLimit);
    }

    public static final Creator<JoinParticipants> CREATOR = new Creator<JoinParticipants>() {
        @Override
        public JoinParticipants createFromParcel(final Parcel parcel) {
            return new JoinParticipants(parcel);
        }

        @Override
        public JoinParticipants[] newArray(final int i) {
            return new JoinParticipants[i];
        }
    };
}
