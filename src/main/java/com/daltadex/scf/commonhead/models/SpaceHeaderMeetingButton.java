/*
 * The space header meeting button model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SpaceHeaderMeetingButton implements Parcelable {

    public static final Creator<SpaceHeaderMeetingButton> CREATOR = new Creator<SpaceHeaderMeetingButton>() {
        @Override
        public SpaceHeaderMeetingButton createFromParcel(Parcel in) {
            return new SpaceHeaderMeetingButton(in);
        }

        @Override
        public SpaceHeaderMeetingButton[] newArray(int size) {
            return new SpaceHeaderMeetingButton[size];
        }
    };


    public SpaceHeaderMeetingButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SpaceHeaderMeetingButton() {
        this(true);
    }

    public SpaceHeaderMeetingButton(boolean initialize) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SpaceHeaderMeetingButton{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
