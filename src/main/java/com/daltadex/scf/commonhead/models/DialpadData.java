/*
 * The dial pad model of the core, moved through a Parcel field by field: the label of the mode
 * outgoing calls are placed in, shown on the preferred dialing mode button, and the caller line
 * shortcut's data (the line calls go out from).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class DialpadData implements Parcelable {

    public static final Creator<DialpadData> CREATOR = new Creator<DialpadData>() {
        @Override
        public DialpadData createFromParcel(Parcel in) {
            return new DialpadData(in);
        }

        @Override
        public DialpadData[] newArray(int size) {
            return new DialpadData[size];
        }
    };

    /**
     * The label starts empty, not null.
     */
    public String outgoingCallerModeLabel = "";

    /**
     * Each instance gets its own shortcut object, so separately built instances never share one.
     */
    public CallerLineInfoShortcutData callerLineInfoShortcutData = new CallerLineInfoShortcutData();

    /**
     * Reads the label and then the shortcut data, the order writeToParcel uses. Each cast throws
     * ClassCastException if the parcel holds a different type in that slot.
     */
    public DialpadData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.outgoingCallerModeLabel = (String) in.readValue(classLoader);
        this.callerLineInfoShortcutData = (CallerLineInfoShortcutData) in.readValue(classLoader);
    }

    public DialpadData() {
        this(true);
    }

    /**
     * Only the label is reset here. The shortcut data keeps its fresh initializer object whether
     * the argument is true or false.
     */
    public DialpadData(boolean initialize) {
        if (initialize) {
            this.outgoingCallerModeLabel = "";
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
        DialpadData that = (DialpadData) object;
        // Null-safe on both fields. The shortcut data is compared through its own equals.
        return Objects.equals(this.outgoingCallerModeLabel, that.outgoingCallerModeLabel) &&
                Objects.equals(this.callerLineInfoShortcutData, that.callerLineInfoShortcutData);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Fields are folded in the same way as the other models. For example, an empty label has
        // hash 0, so Objects.hash gives 31 and the first step yields 31 * 7 + 31 = 248.
        result = 31 * result + (Objects.hash(this.outgoingCallerModeLabel));
        result = 31 * result + (Objects.hash(this.callerLineInfoShortcutData));
        return result;
    }

    @Override
    public String toString() {
        // The label goes through LogHelper.debugStringValue. The shortcut data is left out of the
        // string.
        return String.format(
                "DialpadData{outgoingCallerModeLabel=%s}",
                LogHelper.debugStringValue("outgoingCallerModeLabel", this.outgoingCallerModeLabel)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the parcel constructor, or the values
        // land in the wrong fields.
        dest.writeValue(this.outgoingCallerModeLabel);
        dest.writeValue(this.callerLineInfoShortcutData);
    }
}
