/*
 * The meeting invitee model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

public class MeetingInvitee implements Parcelable {

    public static final Creator<MeetingInvitee> CREATOR = new Creator<MeetingInvitee>() {
        @Override
        public MeetingInvitee createFromParcel(Parcel in) {
            return new MeetingInvitee(in);
        }

        @Override
        public MeetingInvitee[] newArray(int size) {
            return new MeetingInvitee[size];
        }
    };

    public UUID contactId;

    public MeetingInvitee(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.contactId = (UUID) in.readValue(classLoader);
    }

    public MeetingInvitee() {
        this(true);
    }

    public MeetingInvitee(boolean initialize) {
        if (initialize) {
            this.contactId = ModelConstants.EMPTY_UUID;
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
        MeetingInvitee that = (MeetingInvitee) object;
        return Objects.equals(this.contactId, that.contactId);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.contactId));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MeetingInvitee{contactId=%s}",
                LogHelper.debugStringValue("contactId", this.contactId)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contactId);
    }
}
