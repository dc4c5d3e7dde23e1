/*
 * The breakout session participant action button model of the core, moved through a Parcel field by
 * field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionParticipantActionButton implements Parcelable {

    public static final Creator<BreakoutSessionParticipantActionButton> CREATOR = new Creator<BreakoutSessionParticipantActionButton>() {
        @Override
        public BreakoutSessionParticipantActionButton createFromParcel(Parcel in) {
            return new BreakoutSessionParticipantActionButton(in);
        }

        @Override
        public BreakoutSessionParticipantActionButton[] newArray(int size) {
            return new BreakoutSessionParticipantActionButton[size];
        }
    };

    public String title = "";
    public boolean enable = false;

    public BreakoutSessionParticipantActionButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.enable = (Boolean) in.readValue(classLoader);
    }

    public BreakoutSessionParticipantActionButton() {
        this(true);
    }

    public BreakoutSessionParticipantActionButton(boolean initialize) {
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
        BreakoutSessionParticipantActionButton that = (BreakoutSessionParticipantActionButton) object;
        return java.util.Objects.equals(title, that.title) && java.util.Objects.equals(enable, that.enable);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(title, enable);
    }

    @Override
    public String toString() {
        return "BreakoutSessionParticipantActionButton{" + "title=" + title + ", " + "enable=" + enable + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.enable);
    }
}
