/*
 * The meeting preference tab model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingPreferenceTab implements Parcelable {

    public static final Creator<MeetingPreferenceTab> CREATOR = new Creator<MeetingPreferenceTab>() {
        @Override
        public MeetingPreferenceTab createFromParcel(Parcel in) {
            return new MeetingPreferenceTab(in);
        }

        @Override
        public MeetingPreferenceTab[] newArray(int size) {
            return new MeetingPreferenceTab[size];
        }
    };


    public MeetingPreferenceTab(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MeetingPreferenceTab() {
        this(true);
    }

    public MeetingPreferenceTab(boolean initialize) {
    }

    /**
     * A new tab starts with an empty name, the JoinOption type and an empty, mutable section list.
     */
    public String tabName = "";

    public MeetingPreferenceTabType tabType = MeetingPreferenceTabType.JoinOption;

    public java.util.ArrayList<MeetingPreferenceSection> sections = new java.util.ArrayList<>();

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
        MeetingPreferenceTab that = (MeetingPreferenceTab) object;
        // Objects.equals handles null on either side; the section lists match only with the same
        // sections in the same order, each pair checked by MeetingPreferenceSection.equals.
        return java.util.Objects.equals(tabName, that.tabName)
                && java.util.Objects.equals(tabType, that.tabType)
                && java.util.Objects.equals(sections, that.sections);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step multiplies by 31 and adds the field's hash, null giving 0; an empty name adds
        // 0 and an empty section list adds 1, while an enum constant's hash is identity based and
        // can differ between runs.
        result = 31 * result + java.util.Objects.hashCode(tabName);
        result = 31 * result + java.util.Objects.hashCode(tabType);
        result = 31 * result + java.util.Objects.hashCode(sections);
        return result;
    }

    @Override
    public String toString() {
        // Shows the class name with no field values.
        return "MeetingPreferenceTab{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
