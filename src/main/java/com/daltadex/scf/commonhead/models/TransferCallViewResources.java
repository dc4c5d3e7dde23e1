/*
 * The transfer call view resources model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The data behind the call transfer screen: the list of ongoing calls and the party being
 * transferred, parcelled as the list first, then the party.
 */
public class TransferCallViewResources implements Parcelable {

    public static final Creator<TransferCallViewResources> CREATOR = new Creator<TransferCallViewResources>() {
        @Override
        public TransferCallViewResources createFromParcel(Parcel in) {
            return new TransferCallViewResources(in);
        }

        @Override
        public TransferCallViewResources[] newArray(int size) {
            return new TransferCallViewResources[size];
        }
    };

    /**
     * The list is empty with the default constructors and null when initialize is false; a null
     * list survives a round trip as null, since writeList marks it with -1 and readArrayList
     * returns null for that.
     */
    public List<OngoingCallInfo> ongoingCalls;
    /** The party whose call is transferred (the transfer screen shows its avatar). */
    public ParticipantListItem fromParticipant;

    public TransferCallViewResources(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readArrayList builds an untyped ArrayList whose elements come from readValue, so each
        // element must be a type writeValue can store and the class loader can find.
        this.ongoingCalls = in.readArrayList(classLoader);
        this.fromParticipant = (ParticipantListItem) in.readValue(classLoader);
    }

    public TransferCallViewResources() {
        this(true);
    }

    /**
     * Only the list gets a default; fromParticipant stays null until it is set.
     */
    public TransferCallViewResources(boolean initialize) {
        if (initialize) {
            this.ongoingCalls = new ArrayList<>();
        }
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
        TransferCallViewResources that = (TransferCallViewResources) object;
        return Objects.equals(this.ongoingCalls, that.ongoingCalls) && Objects.equals(this.fromParticipant, that.fromParticipant);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // A single Objects.hash covers both fields, matching the two fields that equals compares.
        result = 31 * result + (Objects.hash(this.ongoingCalls, this.fromParticipant));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "TransferCallViewResources{ongoingCalls=%s}",
                LogHelper.debugStringValue("ongoingCalls", this.ongoingCalls)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.ongoingCalls);
        dest.writeValue(this.fromParticipant);
    }
}
