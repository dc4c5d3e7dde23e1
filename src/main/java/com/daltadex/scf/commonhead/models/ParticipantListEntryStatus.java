/*
 * The participant list entry status model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class ParticipantListEntryStatus implements Parcelable {

    public static final Creator<ParticipantListEntryStatus> CREATOR = new Creator<ParticipantListEntryStatus>() {
        @Override
        public ParticipantListEntryStatus createFromParcel(Parcel in) {
            return new ParticipantListEntryStatus(in);
        }

        @Override
        public ParticipantListEntryStatus[] newArray(int size) {
            return new ParticipantListEntryStatus[size];
        }
    };

    public String displayContentDescription = "";
    public boolean showOtherSessionsButton;

    public ParticipantListEntryStatus(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.displayContentDescription = (String) in.readValue(classLoader);
        this.showOtherSessionsButton = (Boolean) in.readValue(classLoader);
    }

    public ParticipantListEntryStatus() {
        this(true);
    }

    public ParticipantListEntryStatus(boolean initialize) {
        if (initialize) {
            this.displayContentDescription = "";
            this.showOtherSessionsButton = false;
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
        ParticipantListEntryStatus that = (ParticipantListEntryStatus) object;
        return Objects.equals(this.displayContentDescription, that.displayContentDescription) &&
                Objects.equals(this.showOtherSessionsButton, that.showOtherSessionsButton);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.displayContentDescription));
        result = 31 * result + (Objects.hash(this.showOtherSessionsButton));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ParticipantListEntryStatus{displayContentDescription=%s, showOtherSessionsButton=%s}",
                LogHelper.debugStringValue("displayContentDescription", this.displayContentDescription),
                LogHelper.debugStringValue("showOtherSessionsButton", this.showOtherSessionsButton)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.displayContentDescription);
        dest.writeValue(this.showOtherSessionsButton);
    }
}
