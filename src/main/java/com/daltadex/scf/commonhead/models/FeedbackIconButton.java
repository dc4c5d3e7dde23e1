/*
 * An icon button of the feedback screens.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Pairs an icon with a visibility state; both are enum constants, so equality comes down to
 * picking the same constants.
 */
public class FeedbackIconButton implements Parcelable {

    /**
     * Parcel finds this public static CREATOR by name when readValue rebuilds a button.
     */
    public static final Creator<FeedbackIconButton> CREATOR = new Creator<FeedbackIconButton>() {
        @Override
        public FeedbackIconButton createFromParcel(Parcel in) {
            return new FeedbackIconButton(in);
        }

        @Override
        public FeedbackIconButton[] newArray(int size) {
            return new FeedbackIconButton[size];
        }
    };

    public FeedbackIconType iconType;
    public FeedbackItemVisibility itemVisibility;

    /**
     * readValue rebuilds each enum from its Serializable form, which resolves to the existing
     * constant by name, so equals and == both hold after a round trip.
     */
    public FeedbackIconButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.iconType = (FeedbackIconType) in.readValue(classLoader);
        this.itemVisibility = (FeedbackItemVisibility) in.readValue(classLoader);
    }

    public FeedbackIconButton() {
        this(true);
    }

    public FeedbackIconButton(boolean initialize) {
        if (initialize) {
            // values()[0] is the first declared constant, None for the icon and Hide for the
            // visibility, so a default button shows no icon and is hidden; reordering either enum
            // changes these defaults.
            this.iconType = FeedbackIconType.values()[0];
            this.itemVisibility = FeedbackItemVisibility.values()[0];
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
        FeedbackIconButton that = (FeedbackIconButton) object;
        // Enum constants are singletons, so Objects.equals here amounts to comparing identity.
        return Objects.equals(this.iconType, that.iconType) &&
                Objects.equals(this.itemVisibility, that.itemVisibility);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // An enum's hashCode is the identity hash of the constant, so equal buttons can hash
        // differently in different processes; the value is only comparable within one run.
        result = 31 * result + (Objects.hash(this.iconType));
        result = 31 * result + (Objects.hash(this.itemVisibility));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "FeedbackIconButton{iconType=%s, itemVisibility=%s}",
                LogHelper.debugStringValue("iconType", this.iconType),
                LogHelper.debugStringValue("itemVisibility", this.itemVisibility)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the icon and then the visibility, matching the read order.
        dest.writeValue(this.iconType);
        dest.writeValue(this.itemVisibility);
    }
}
