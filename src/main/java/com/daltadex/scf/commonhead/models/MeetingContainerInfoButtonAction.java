/*
 * The meeting container info button action model of the core, moved through a Parcel field by
 * field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Pairs an action kind with the button that offers it, carried through a Parcel as two values with
 * the kind first.
 */
public class MeetingContainerInfoButtonAction implements Parcelable {

    public static final Creator<MeetingContainerInfoButtonAction> CREATOR = new Creator<MeetingContainerInfoButtonAction>() {
        @Override
        public MeetingContainerInfoButtonAction createFromParcel(Parcel in) {
            return new MeetingContainerInfoButtonAction(in);
        }

        @Override
        public MeetingContainerInfoButtonAction[] newArray(int size) {
            return new MeetingContainerInfoButtonAction[size];
        }
    };


    public MeetingContainerInfoButtonActionType actionType;
    /**
     * Declared as the base Button type. readValue rebuilds the class that was written, so a
     * subclass such as MeetingChatButton comes back as itself and the cast still holds.
     */
    public Button buttonInfo;

    public MeetingContainerInfoButtonAction(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.actionType = (MeetingContainerInfoButtonActionType) in.readValue(classLoader);
        // The class loader lets readValue find the written Button class and its CREATOR.
        this.buttonInfo = (Button) in.readValue(classLoader);
    }

    public MeetingContainerInfoButtonAction() {
        this(true);
    }

    public MeetingContainerInfoButtonAction(boolean initialize) {
        if (initialize) {
            // Defaults use the Undefined constant rather than the first one, and a new Button
            // rather than null.
            this.actionType = MeetingContainerInfoButtonActionType.Undefined;
            this.buttonInfo = new Button();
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
        MeetingContainerInfoButtonAction that = (MeetingContainerInfoButtonAction) object;
        return Objects.equals(this.actionType, that.actionType) &&
                Objects.equals(this.buttonInfo, that.buttonInfo);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Worked example with both fields null: the first step gives 31*7 + 31 = 248, and the
        // second gives 31*248 + 31 = 7719.
        result = 31 * result + (Objects.hash(this.actionType));
        result = 31 * result + (Objects.hash(this.buttonInfo));
        return result;
    }

    @Override
    public String toString() {
        // The text shows no field values.
        return "MeetingContainerInfoButtonAction{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.actionType);
        dest.writeValue(this.buttonInfo);
    }
}
