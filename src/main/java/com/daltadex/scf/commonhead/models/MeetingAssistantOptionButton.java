/*
 * The meeting assistant option button model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Wraps one option kind of the meeting assistant menu and carries it through a Parcel as a single
 * boxed value. Equality, hashing and the printed text all follow that one field.
 */
public class MeetingAssistantOptionButton implements Parcelable {

    public static final Creator<MeetingAssistantOptionButton> CREATOR = new Creator<MeetingAssistantOptionButton>() {
        @Override
        public MeetingAssistantOptionButton createFromParcel(Parcel in) {
            return new MeetingAssistantOptionButton(in);
        }

        @Override
        public MeetingAssistantOptionButton[] newArray(int size) {
            return new MeetingAssistantOptionButton[size];
        }
    };

    public MeetingAssistantOptionType itemType;

    public MeetingAssistantOptionButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readValue returns the enum constant that writeValue stored, or null if null was written.
        // The cast throws if a value of another type sits at this position.
        this.itemType = (MeetingAssistantOptionType) in.readValue(classLoader);
    }

    public MeetingAssistantOptionButton() {
        this(true);
    }

    public MeetingAssistantOptionButton(boolean initialize) {
        if (initialize) {
            // values()[0] takes the first declared constant, StartSummary. Reordering the enum
            // therefore changes the kind of every default button.
            this.itemType = MeetingAssistantOptionType.values()[0];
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
        MeetingAssistantOptionButton that = (MeetingAssistantOptionButton) object;
        return Objects.equals(this.itemType, that.itemType);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Worked example: a null itemType makes Objects.hash return 31, so the result is 31*7 + 31
        // = 248.
        result = 31 * result + (Objects.hash(this.itemType));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MeetingAssistantOptionButton{itemType=%s}",
                LogHelper.debugStringValue("itemType", this.itemType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.itemType);
    }
}
