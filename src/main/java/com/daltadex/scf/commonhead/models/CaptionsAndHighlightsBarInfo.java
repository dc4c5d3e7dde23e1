/*
 * Holds the state of a bar that can be shown or hidden: a description string, a list of
 * HitPosition entries and a button label. Instances are compared and hashed on all four fields and
 * are passed between components as a Parcelable. The Parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CaptionsAndHighlightsBarInfo implements Parcelable {

    public boolean shouldShow = false;
    public String descriptionText = "";
    public List<HitPosition> boldContentPositions;
    public String buttonText = "";

    /**
     * With false, boldContentPositions stays null and both strings keep their field-initializer
     * values; with true, the list starts out empty.
     */
    public CaptionsAndHighlightsBarInfo(boolean allowInitialization) {
        if (allowInitialization) {
            descriptionText = "";
            boldContentPositions = new ArrayList<HitPosition>(0);
            buttonText = "";
        }
    }

    public CaptionsAndHighlightsBarInfo() {
        this(true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CaptionsAndHighlightsBarInfo other = (CaptionsAndHighlightsBarInfo)o;
        return (
            Objects.equals(this.shouldShow, other.shouldShow) &&
            Objects.equals(this.descriptionText, other.descriptionText) &&
            Objects.equals(this.boldContentPositions, other.boldContentPositions) &&
            Objects.equals(this.buttonText, other.buttonText)
        );
    }

    @Override
    public int hashCode() {
        // Worked value for a default instance: the hash is 1485 after shouldShow, because
        // Objects.hash(false) is 31 + 1237. It becomes 46066 after descriptionText, since ""
        // hashes to 0, then 1428078 after the empty list, which hashes to 1, and finally 44270449
        // after buttonText.
        int hash = 7;
        hash = 31 * hash + Objects.hash(shouldShow);
        hash = 31 * hash + Objects.hash(descriptionText);
        hash = 31 * hash + Objects.hash(boldContentPositions);
        hash = 31 * hash + Objects.hash(buttonText);
        return hash;
    }

    @Override
    public String toString() {
        // Only shouldShow appears in the string; the text fields and the list are left out.
        return String.format(
                "CaptionsAndHighlightsBarInfo{"
                + "shouldShow=%s"
                + "}",
                LogHelper.debugStringValue("shouldShow", shouldShow)
        );
    }

    public CaptionsAndHighlightsBarInfo(Parcel in) {
        ClassLoader loader = this.getClass().getClassLoader();
        shouldShow = (Boolean)in.readValue(loader);
        descriptionText = (String)in.readValue(loader);
        // The list is rebuilt by Parcel's generic value encoding, and the element type in the cast
        // is not checked at runtime.
        boldContentPositions = (List<HitPosition>)in.readValue(loader);
        buttonText = (String)in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, so a new field has to go at the same
        // position in both methods.
        dest.writeValue(shouldShow);
        dest.writeValue(descriptionText);
        dest.writeValue(boldContentPositions);
        dest.writeValue(buttonText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CaptionsAndHighlightsBarInfo> CREATOR = new Creator<CaptionsAndHighlightsBarInfo>() {

        @Override
        public CaptionsAndHighlightsBarInfo createFromParcel(Parcel in) {
            return new CaptionsAndHighlightsBarInfo(in);
        }

        @Override
        public CaptionsAndHighlightsBarInfo[] newArray(int size) {
            return new CaptionsAndHighlightsBarInfo[size];
        }
    };
}
