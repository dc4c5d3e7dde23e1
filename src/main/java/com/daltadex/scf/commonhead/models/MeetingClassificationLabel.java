/*
 * A meeting's classification label (its sensitivity level and the text shown), hidden when the
 * meeting has none.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Describes a meeting's classification label: whether it is hidden, its text and its level. All
 * three are boxed and sent through a Parcel in that order.
 */
public class MeetingClassificationLabel implements Parcelable {

    public static final Creator<MeetingClassificationLabel> CREATOR = new Creator<MeetingClassificationLabel>() {
        @Override
        public MeetingClassificationLabel createFromParcel(Parcel in) {
            return new MeetingClassificationLabel(in);
        }

        @Override
        public MeetingClassificationLabel[] newArray(int size) {
            return new MeetingClassificationLabel[size];
        }
    };

    /**
     * These defaults (hidden, empty text, level 0) are what every non-Parcel constructor produces.
     */
    public Boolean isHidden = true;
    public String text = "";
    public Integer level = 0;

    /**
     * The boxed types keep a null written by the sender. A cast throws ClassCastException if the
     * reader's and writer's orders drift apart.
     */
    public MeetingClassificationLabel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.isHidden = (Boolean) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
        this.level = (Integer) in.readValue(classLoader);
    }

    public MeetingClassificationLabel() {
        this(true);
    }

    public MeetingClassificationLabel(boolean initialize) {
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
        MeetingClassificationLabel that = (MeetingClassificationLabel) object;
        return Objects.equals(this.isHidden, that.isHidden)
                && Objects.equals(this.text, that.text)
                && Objects.equals(this.level, that.level);
    }

    @Override
    public int hashCode() {
        // Covers the same three fields as equals. Worked example for the defaults (true, "", 0):
        // ((31 + 1231)*31 + 0)*31 + 0 = 1212782.
        return Objects.hash(isHidden, text, level);
    }

    @Override
    public String toString() {
        // Prints every field unfiltered, text included.
        return "MeetingClassificationLabel{" + "isHidden=" + isHidden + ", " + "text=" + text + ", " + "level=" + level + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.isHidden);
        dest.writeValue(this.text);
        dest.writeValue(this.level);
    }
}
