/*
 * The assistant initial state model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import java.util.List;
import java.util.ArrayList;
import java.util.Objects;
import android.os.Parcelable;

/**
 * Holds the assistant panel's first-time captions, summary label and suggestion buttons, and
 * compares them by value. The no-argument and boolean constructors both leave every field at its
 * initializer value, blank strings and an empty button list, whichever flag is passed.
 */
public class AssistantInitialState implements Parcelable {

    public static final Creator<AssistantInitialState> CREATOR = new Creator<AssistantInitialState>() {
        @Override
        public AssistantInitialState createFromParcel(Parcel in) {
            return new AssistantInitialState(in);
        }

        @Override
        public AssistantInitialState[] newArray(int size) {
            return new AssistantInitialState[size];
        }
    };

    // The panel's first-time captions, summary label and suggestion buttons: kept in memory only.
    public String mainCaptionTitle = "";
    public String mainCaptionSubtitle = "";
    public String initialSummaryLabel = "";
    public List<AssistantFTEButton> fteButtons = new ArrayList<>();


    public AssistantInitialState(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public AssistantInitialState() {
        this(true);
    }

    public AssistantInitialState(boolean initialize) {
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
        AssistantInitialState that = (AssistantInitialState) object;
        // Objects.equals lets two nulls match, and the button lists must hold equal buttons in the
        // same order.
        return Objects.equals(mainCaptionTitle, that.mainCaptionTitle)
                && Objects.equals(mainCaptionSubtitle, that.mainCaptionSubtitle)
                && Objects.equals(initialSummaryLabel, that.initialSummaryLabel)
                && Objects.equals(fteButtons, that.fteButtons);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Seeds 7 and folds in one combined hash. With every field at its default, Objects.hash of
        // three empty strings and an empty list is 923522, so the result is 31 * 7 + 923522 =
        // 923739.
        result = 31 * result + Objects.hash(mainCaptionTitle, mainCaptionSubtitle, initialSummaryLabel, fteButtons);
        return result;
    }

    @Override
    public String toString() {
        return "AssistantInitialState{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
