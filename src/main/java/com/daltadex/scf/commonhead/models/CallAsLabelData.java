/*
 * Carries the display state of the call-as label in the call view. That state is made up of
 * visibility flags, label text, a badge color with the start and end indices of the text range it
 * covers, two accessibility strings and two layout flags. It is Parcelable so it can be passed
 * between Android components. writeToParcel writes all ten fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order. equals and hashCode
 * cover all ten fields, while toString reports only the label visibility flag.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

/**
 *  Data Model for the call as label in the call view.
 */
public class CallAsLabelData implements Parcelable {
    /**
     *
     * Visibility status of label
     */
    public boolean isLabelVisible = false;
    /**
     *
     * Is badge view should be hidden/visible. Visible at the end of label.
     */
    public boolean isLineBadgeVisible = false;
    /**
     *
     * Line badge color that should be used for label text.
     */
    public int lineBadgeColor = 0;
    /**
     *
     * Text to be set on label
     */
    public String labelText = "";
    /**
     *
     * Starting index of text from where line badge color should be applied.  -1 indiactes no need to apply line badge color
     */
    public long badgeStartIndex = 0;
    /**
     *
     * Ending index of text till where line badge color should be applied
     */
    public long badgeEndIndex = 0;
    /**
     *
     * accessible label of call as label
     */
    public String accessibleLabel = "";
    /**
     *
     * Calling as label string for accessible
     */
    public String callingAsA11yLabel = "";
    /**
     *
     * Help to determine if we need to hide label text to avoid double UI when showing call slide in title, but hidding it otherwise. Using this because the callas view is moved out, callviewtitle goes to ZERO height and propagates it's layout with gone/0 width to caller lables having LineBadges. This corrupts UI by showing broken/altered line badges
     */
    public boolean shouldHideLabelToShowItInTitle = false;
    /**
     *
     * Help to determine if we are showing extra four dots(....) on callingAs label.
     */
    public boolean isCallDisplayStateConnecting = false;

    /**
     * Constructor called by the Parcelable Creator.
     * @param in Parcelable from which to get the model values.
     */
    public CallAsLabelData(Parcel in) {
        // This class's loader is passed to each readValue call so the stored values can be
        // rebuilt.
        ClassLoader loader = getClass().getClassLoader();

        // Each cast matches the boxed type writeValue produced for that field (boolean to Boolean,
        // int to Integer, long to Long), so changing a field's type means changing its cast too.
        // Moving one read shifts every later read onto the wrong value.
        this.isLabelVisible = (Boolean)in.readValue(loader);
        this.isLineBadgeVisible = (Boolean)in.readValue(loader);
        this.lineBadgeColor = (Integer)in.readValue(loader);
        this.labelText = (String)in.readValue(loader);
        this.badgeStartIndex = (Long)in.readValue(loader);
        this.badgeEndIndex = (Long)in.readValue(loader);
        this.accessibleLabel = (String)in.readValue(loader);
        this.callingAsA11yLabel = (String)in.readValue(loader);
        this.shouldHideLabelToShowItInTitle = (Boolean)in.readValue(loader);
        this.isCallDisplayStateConnecting = (Boolean)in.readValue(loader);
    }

    /**
     * Public constructor.
     */
    public CallAsLabelData() {
        this(true);
    }

    /**
     * Public constructor.
     * @param initialize Whether or not to initialize the model with default values.
     */
    public CallAsLabelData(boolean initialize) {
        // All three strings already default to "" through their field initializers, and the
        // primitives keep false and 0 either way, so true and false produce the same object state.
        if (initialize) {
            this.labelText = "";
            this.accessibleLabel = "";
            this.callingAsA11yLabel = "";
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Exact class comparison keeps subclass instances from ever matching.
        if (obj == null || getClass() != obj.getClass())
            return false;

        CallAsLabelData other = (CallAsLabelData) obj;
        // Primitive fields are boxed for Objects.equals and compared by value, so two labels are
        // equal only when all ten fields match.
        return Objects.equals(this.isLabelVisible, other.isLabelVisible) &&
            Objects.equals(this.isLineBadgeVisible, other.isLineBadgeVisible) &&
            Objects.equals(this.lineBadgeColor, other.lineBadgeColor) &&
            Objects.equals(this.labelText, other.labelText) &&
            Objects.equals(this.badgeStartIndex, other.badgeStartIndex) &&
            Objects.equals(this.badgeEndIndex, other.badgeEndIndex) &&
            Objects.equals(this.accessibleLabel, other.accessibleLabel) &&
            Objects.equals(this.callingAsA11yLabel, other.callingAsA11yLabel) &&
            Objects.equals(this.shouldHideLabelToShowItInTitle, other.shouldHideLabelToShowItInTitle) &&
            Objects.equals(this.isCallDisplayStateConnecting, other.isCallDisplayStateConnecting);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Boolean false hashes to 1237, so Objects.hash(false) is 31 + 1237 = 1268 and this step
        // gives 31*7 + 1268 = 1485; each later step multiplies by 31, adds the next field and
        // wraps on int overflow.
        result = 31 * result + Objects.hash(this.isLabelVisible);
        result = 31 * result + Objects.hash(this.isLineBadgeVisible);
        result = 31 * result + Objects.hash(this.lineBadgeColor);
        result = 31 * result + Objects.hash(this.labelText);
        result = 31 * result + Objects.hash(this.badgeStartIndex);
        result = 31 * result + Objects.hash(this.badgeEndIndex);
        result = 31 * result + Objects.hash(this.accessibleLabel);
        result = 31 * result + Objects.hash(this.callingAsA11yLabel);
        result = 31 * result + Objects.hash(this.shouldHideLabelToShowItInTitle);
        result = 31 * result + Objects.hash(this.isCallDisplayStateConnecting);
        return result;
    }

    @Override
    public String toString() {
        // Only isLabelVisible appears here; the label text and accessibility strings never show up
        // in this string.
        return String.format("CallAsLabelData{isLabelVisible=%s}",
            LogHelper.debugStringValue("isLabelVisible",this.isLabelVisible));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order of these ten writes is the wire format the Parcel constructor reads, so both
        // lists must change together.
        out.writeValue(this.isLabelVisible);
        out.writeValue(this.isLineBadgeVisible);
        out.writeValue(this.lineBadgeColor);
        out.writeValue(this.labelText);
        out.writeValue(this.badgeStartIndex);
        out.writeValue(this.badgeEndIndex);
        out.writeValue(this.accessibleLabel);
        out.writeValue(this.callingAsA11yLabel);
        out.writeValue(this.shouldHideLabelToShowItInTitle);
        out.writeValue(this.isCallDisplayStateConnecting);
    }

    /**
     * Android finds this field by the name CREATOR; newArray supplies typed arrays when arrays of
     * this class are unparcelled.
     */
    public static final Parcelable.Creator<CallAsLabelData> CREATOR = new Parcelable.Creator<CallAsLabelData>() {

        /**
         * Required public Creator to enable de-serialization.
         */
        @Override
        public CallAsLabelData createFromParcel(Parcel in) {
            return new CallAsLabelData(in);
        }

        /**
         * Required public Creator to enable de-serialization.
         */
        @Override
        public CallAsLabelData[] newArray(int size) {
            return new CallAsLabelData[size];
        }
    };
}
