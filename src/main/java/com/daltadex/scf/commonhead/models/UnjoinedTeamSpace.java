/*
 * A team space the user has not joined, as the core describes it before a join: its title and\n * whether it is open to join or locked (and why).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Carries one team space across a parcel. writeToParcel puts conversationId, title and state in
 * that order, and the parcel constructor reads them back in the same order, so the two methods
 * must always change together.
 */
public class UnjoinedTeamSpace implements Parcelable {

    public static final Creator<UnjoinedTeamSpace> CREATOR = new Creator<UnjoinedTeamSpace>() {
        @Override
        public UnjoinedTeamSpace createFromParcel(Parcel in) {
            return new UnjoinedTeamSpace(in);
        }

        @Override
        public UnjoinedTeamSpace[] newArray(int size) {
            return new UnjoinedTeamSpace[size];
        }
    };

    public UUID conversationId;
    public String title;
    public UnjoinedTeamSpaceState state;

    public UnjoinedTeamSpace(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Each cast depends on the write order, so a field read out of step would throw
        // ClassCastException. The class loader is passed so readValue can resolve the classes it
        // meets in the parcel.
        this.conversationId = (UUID) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.state = (UnjoinedTeamSpaceState) in.readValue(classLoader);
    }

    public UnjoinedTeamSpace() {
        this(true);
    }

    public UnjoinedTeamSpace(boolean initialize) {
        // When initialize is false, all three fields stay null; equals and hashCode go through
        // Objects, so they still work on such an instance.
        if (initialize) {
            this.conversationId = ModelConstants.EMPTY_UUID;
            this.title = "";
            // values()[0] is the first declared constant, Locked, so reordering
            // UnjoinedTeamSpaceState changes this default.
            this.state = UnjoinedTeamSpaceState.values()[0];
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
        UnjoinedTeamSpace that = (UnjoinedTeamSpace) object;
        return Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.state, that.state);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash of a single value is 31 plus that value's hash. With all fields null, the
        // result runs 7, then 31*7+31=248, then 7719, then 239320.
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.state));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "UnjoinedTeamSpace{conversationId=%s, title=%s, state=%s}",
                LogHelper.debugStringValue("conversationId", this.conversationId),
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("state", this.state)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.conversationId);
        dest.writeValue(this.title);
        dest.writeValue(this.state);
    }
}
