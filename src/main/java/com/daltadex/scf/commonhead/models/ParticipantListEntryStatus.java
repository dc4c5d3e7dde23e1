/*
 * The participant list entry status model of the core, moved through a Parcel field by field: the
 * breakout session panel over a participant list (whether it shows, its status line and that line's
 * spoken form, the countdown, the join button's label, whether it is drawn as a warning, and the
 * button that lists the other sessions with its label). empty is the status that shows nothing.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class ParticipantListEntryStatus implements Parcelable {

    public static final Creator<ParticipantListEntryStatus> CREATOR = new Creator<ParticipantListEntryStatus>() {
        @Override
        public ParticipantListEntryStatus createFromParcel(Parcel in) {
            return new ParticipantListEntryStatus(in);
        }

        @Override
        public ParticipantListEntryStatus[] newArray(int size) {
            return new ParticipantListEntryStatus[size];
        }
    };

    /**
     * A single shared instance with all three booleans false and every string empty; its fields
     * are public and not final, so a write to them reaches every holder of empty.
     */
    public static final ParticipantListEntryStatus empty = new ParticipantListEntryStatus();

    /**
     * The three booleans have no initializer and default to false.
     */
    public boolean showEntryView;
    public String displayText = "";
    public String displayContentDescription = "";
    public String countdownText = "";
    public String joinButtonText = "";
    public boolean showWarningColor;
    public boolean showOtherSessionsButton;
    public String otherSessionsButtonText = "";

    /**
     * Reads eight values in the write order of writeToParcel. The booleans come back as Boolean
     * and are unboxed; writeToParcel always writes them boxed and non-null, but a parcel holding
     * null at one of those positions would throw a NullPointerException here.
     */
    public ParticipantListEntryStatus(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.showEntryView = (Boolean) in.readValue(classLoader);
        this.displayText = (String) in.readValue(classLoader);
        this.displayContentDescription = (String) in.readValue(classLoader);
        this.countdownText = (String) in.readValue(classLoader);
        this.joinButtonText = (String) in.readValue(classLoader);
        this.showWarningColor = (Boolean) in.readValue(classLoader);
        this.showOtherSessionsButton = (Boolean) in.readValue(classLoader);
        this.otherSessionsButtonText = (String) in.readValue(classLoader);
    }

    public ParticipantListEntryStatus() {
        this(true);
    }

    /**
     * Both assignments repeat the values the fields already hold from their initializer or
     * default, so true and false build identical objects: booleans false, strings empty.
     */
    public ParticipantListEntryStatus(boolean initialize) {
        if (initialize) {
            this.displayContentDescription = "";
            this.showOtherSessionsButton = false;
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
        ParticipantListEntryStatus that = (ParticipantListEntryStatus) object;
        // All eight fields take part; Objects.equals autoboxes the booleans and compares the boxes
        // by value.
        return Objects.equals(this.showEntryView, that.showEntryView) &&
                Objects.equals(this.displayText, that.displayText) &&
                Objects.equals(this.displayContentDescription, that.displayContentDescription) &&
                Objects.equals(this.countdownText, that.countdownText) &&
                Objects.equals(this.joinButtonText, that.joinButtonText) &&
                Objects.equals(this.showWarningColor, that.showWarningColor) &&
                Objects.equals(this.showOtherSessionsButton, that.showOtherSessionsButton) &&
                Objects.equals(this.otherSessionsButtonText, that.otherSessionsButtonText);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Boolean hashes are 1231 for true and 1237 for false, so Objects.hash(false) is 1268; for
        // empty, the first step gives 217+1268 = 1485 and the empty displayText then gives
        // 1485*31+31 = 46066.
        result = 31 * result + (Objects.hash(this.showEntryView));
        result = 31 * result + (Objects.hash(this.displayText));
        result = 31 * result + (Objects.hash(this.displayContentDescription));
        result = 31 * result + (Objects.hash(this.countdownText));
        result = 31 * result + (Objects.hash(this.joinButtonText));
        result = 31 * result + (Objects.hash(this.showWarningColor));
        result = 31 * result + (Objects.hash(this.showOtherSessionsButton));
        result = 31 * result + (Objects.hash(this.otherSessionsButtonText));
        return result;
    }

    @Override
    public String toString() {
        // Only four of the eight fields appear; countdownText, joinButtonText, showWarningColor
        // and otherSessionsButtonText don't show in the text.
        return String.format(
                "ParticipantListEntryStatus{showEntryView=%s, displayText=%s, displayContentDescription=%s, showOtherSessionsButton=%s}",
                LogHelper.debugStringValue("showEntryView", this.showEntryView),
                LogHelper.debugStringValue("displayText", this.displayText),
                LogHelper.debugStringValue("displayContentDescription", this.displayContentDescription),
                LogHelper.debugStringValue("showOtherSessionsButton", this.showOtherSessionsButton)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these eight writes must match the reads in the Parcel constructor, since
        // the booleans and strings sit between one another.
        dest.writeValue(this.showEntryView);
        dest.writeValue(this.displayText);
        dest.writeValue(this.displayContentDescription);
        dest.writeValue(this.countdownText);
        dest.writeValue(this.joinButtonText);
        dest.writeValue(this.showWarningColor);
        dest.writeValue(this.showOtherSessionsButton);
        dest.writeValue(this.otherSessionsButtonText);
    }
}
