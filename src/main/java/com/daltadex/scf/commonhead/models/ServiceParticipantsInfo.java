/*
 * Holds a title and a list of participant entries and carries them between Android components
 * through Parcel. writeToParcel writes title and then participants with writeValue. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two methods
 * must always change together. The no-argument constructor delegates to the boolean one to get an
 * empty title and an empty list.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ServiceParticipantsInfo implements Parcelable {
    public String title = "";
    public List<ParticipantListItem> participants;

    /**
     * Uses this class's own class loader so readValue can resolve the element types of the stored
     * list. A field written as null comes back as null.
     */
    public ServiceParticipantsInfo(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        title = (String) in.readValue(classLoader);
        participants = (List<ParticipantListItem>) in.readValue(classLoader);
    }

    public static final Creator<ServiceParticipantsInfo> CREATOR = new Creator<ServiceParticipantsInfo>() {
        @Override
        public ServiceParticipantsInfo createFromParcel(Parcel in) {
            return new ServiceParticipantsInfo(in);
        }

        @Override
        public ServiceParticipantsInfo[] newArray(int size) {
            return new ServiceParticipantsInfo[size];
        }
    };

    public ServiceParticipantsInfo() {
        this(true);
    }
    /**
     * With false, participants stays null, while title keeps the empty string from its field
     * initializer.
     */
    public ServiceParticipantsInfo(boolean defaults) {
        if (defaults) {
            title = "";
            participants = new ArrayList<>(0);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceParticipantsInfo item = (ServiceParticipantsInfo) o;
        return Objects.equals(title, item.title) && Objects.equals(participants, item.participants);
    }

    @Override
    public int hashCode() {
        // Objects.hash with one argument gives 31 plus that value's hashCode, or 31 for null. A
        // default instance therefore gives 7*31+31 = 248, because "".hashCode() is 0. An empty
        // ArrayList hashes to 1, so the result is 248*31+32 = 7720.
        int result = 7;
        result = 31 * result + Objects.hash(title);
        result = 31 * result + Objects.hash(participants);
        return result;
    }

    @Override
    public String toString() {
        return String.format("ServiceParticipantsInfo{title=%s}",
                LogHelper.debugStringValue("title", title));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(title);
        out.writeValue(participants);
    }
}
