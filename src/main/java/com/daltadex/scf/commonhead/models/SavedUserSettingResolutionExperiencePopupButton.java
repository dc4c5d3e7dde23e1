/*
 * Holds one saved resolution choice on top of the fields SavedValue carries, and moves both
 * through an Android Parcel. The superclass part is always written and read first, then
 * selectedResolution, so both directions must keep that order. Equality and hashing fold in the
 * superclass result, so two instances match only when both layers match.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class SavedUserSettingResolutionExperiencePopupButton extends SavedValue implements Parcelable {
    public String selectedResolution = "";

    @Override
    public String toString() {
        return String.format("SavedUserSettingResolutionExperiencePopupButton{selectedResolution=%s}", LogHelper.debugStringValue("selectedResolution", selectedResolution));
    }

    /**
     * Either flag leaves selectedResolution as the empty string, because the field initializer
     * already sets it before this body runs.
     */
    public SavedUserSettingResolutionExperiencePopupButton(boolean initAll) {
        if (initAll) {
            selectedResolution = "";
        }
    }

    public SavedUserSettingResolutionExperiencePopupButton() {
        this(true);
    }

    public SavedUserSettingResolutionExperiencePopupButton(Parcel in) {
        // Reads the superclass fields first so the stream position lines up with the value written
        // after super.writeToParcel.
        super(in);
        selectedResolution = (String)in.readValue(getClass().getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a parcel;
     * newArray sizes arrays of this type.
     */
    public static final Parcelable.Creator<SavedUserSettingResolutionExperiencePopupButton> CREATOR = new Parcelable.Creator<SavedUserSettingResolutionExperiencePopupButton>() {
        @Override
        public SavedUserSettingResolutionExperiencePopupButton createFromParcel(Parcel source) {
            return new SavedUserSettingResolutionExperiencePopupButton(source);
        }

        @Override
        public SavedUserSettingResolutionExperiencePopupButton[] newArray(int size) {
            return new SavedUserSettingResolutionExperiencePopupButton[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SavedUserSettingResolutionExperiencePopupButton that = (SavedUserSettingResolutionExperiencePopupButton) o;
        return super.equals(that) &&
                Objects.equals(selectedResolution, that.selectedResolution);
    }

    @Override
    public int hashCode() {
        // Objects.hash of a single value is 31 plus that value's hash, and it is added after the
        // superclass hash is scaled by 31.
        return super.hashCode() * 31 + Objects.hash(selectedResolution);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(selectedResolution);
    }
}
