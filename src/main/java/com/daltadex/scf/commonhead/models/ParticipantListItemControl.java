/*
 * One control shown on a participant's row of the call's participant list (their audio state, a
 * raised hand), as the core describes it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ParticipantListItemControl implements Parcelable {

    public static final Creator<ParticipantListItemControl> CREATOR = new Creator<ParticipantListItemControl>() {
        @Override
        public ParticipantListItemControl createFromParcel(Parcel in) {
            return new ParticipantListItemControl(in);
        }

        @Override
        public ParticipantListItemControl[] newArray(int size) {
            return new ParticipantListItemControl[size];
        }
    };

    public ParticipantListItemControlType itemType = ParticipantListItemControlType.Unmuted;

    public ParticipantListItemControl(Parcel in) {
        this.itemType = (ParticipantListItemControlType) in.readValue(this.getClass().getClassLoader());
    }

    public ParticipantListItemControl() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.itemType);
    }
}
