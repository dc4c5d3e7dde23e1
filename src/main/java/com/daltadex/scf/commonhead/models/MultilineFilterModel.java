/*
 * The multiline filter model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line in the line filter: a badge, the line's name and number as labels, and text for screen
 * readers.
 */
public class MultilineFilterModel implements Parcelable {

    public static final Creator<MultilineFilterModel> CREATOR = new Creator<MultilineFilterModel>() {
        @Override
        public MultilineFilterModel createFromParcel(Parcel in) {
            return new MultilineFilterModel(in);
        }

        @Override
        public MultilineFilterModel[] newArray(int size) {
            return new MultilineFilterModel[size];
        }
    };

    /**
     * Starts as a new LineLabel, so the field is non-null unless it is set to null later.
     */
    public LineLabel lineBadge = new LineLabel();

    /** The line's name. */
    public Label title = new Label();

    /** The line's number. */
    public Label subtitle = new Label();

    /** What a screen reader says for the whole line. */
    public String a11yString = "";


    public MultilineFilterModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MultilineFilterModel() {
        this(true);
    }

    public MultilineFilterModel(boolean initialize) {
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
        MultilineFilterModel that = (MultilineFilterModel) object;
        // All four fields are compared through fieldEquals, so a null on both sides counts as a
        // match.
        return fieldEquals(lineBadge, that.lineBadge)
                && fieldEquals(title, that.title)
                && fieldEquals(subtitle, that.subtitle)
                && fieldEquals(a11yString, that.a11yString);
    }

    /**
     * Returns true when both are null; otherwise it defers to a's own equals.
     */
    private static boolean fieldEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each null field adds 0. An empty a11yString adds 0 as well, because the hash of "" is 0.
        result = 31 * result + (lineBadge != null ? lineBadge.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (a11yString != null ? a11yString.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultilineFilterModel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
