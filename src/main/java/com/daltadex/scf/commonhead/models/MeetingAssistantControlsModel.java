/*
 * The meeting assistant controls model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the meeting assistant's menu option buttons as one list and carries that list through a
 * Parcel. Equality, hashing and the printed text all depend on that list alone.
 */
public class MeetingAssistantControlsModel implements Parcelable {

    /**
     * Android finds this public static field by its name to rebuild instances from a Parcel. It is
     * also used when this model is nested inside another object through writeValue or writeList.
     */
    public static final Creator<MeetingAssistantControlsModel> CREATOR = new Creator<MeetingAssistantControlsModel>() {
        @Override
        public MeetingAssistantControlsModel createFromParcel(Parcel in) {
            return new MeetingAssistantControlsModel(in);
        }

        @Override
        public MeetingAssistantControlsModel[] newArray(int size) {
            return new MeetingAssistantControlsModel[size];
        }
    };

    public List<MeetingAssistantOptionButton> menuOptionsButtons;

    /**
     * Reads back the list that writeToParcel wrote. The class loader lets Parcel find each
     * element's own CREATOR. If a null list was written, this field comes back null.
     */
    public MeetingAssistantControlsModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.menuOptionsButtons = in.readArrayList(classLoader);
    }

    public MeetingAssistantControlsModel() {
        this(true);
    }

    /**
     * With false, the list is left null. equals, hashCode and writeToParcel all accept a null
     * list.
     */
    public MeetingAssistantControlsModel(boolean initialize) {
        if (initialize) {
            this.menuOptionsButtons = new ArrayList<>();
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
        MeetingAssistantControlsModel that = (MeetingAssistantControlsModel) object;
        return Objects.equals(this.menuOptionsButtons, that.menuOptionsButtons);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Worked example: an empty list hashes to 1, so Objects.hash returns 31 + 1 = 32, and the
        // result is 31*7 + 32 = 249.
        result = 31 * result + (Objects.hash(this.menuOptionsButtons));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MeetingAssistantControlsModel{menuOptionsButtons=%s}",
                LogHelper.debugStringValue("menuOptionsButtons", this.menuOptionsButtons)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.menuOptionsButtons);
    }
}
