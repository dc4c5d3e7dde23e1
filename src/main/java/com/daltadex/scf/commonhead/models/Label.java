/*
 * The label model of the core, moved through a Parcel field by field: whether it is hidden, and its text.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A label's hidden flag and text travel through the Parcel in that order. a11yLabelText is neither
 * written nor read, so after unparceling it is "" from its initializer.
 */
public class Label implements Parcelable {

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };

    public boolean isHidden;
    /**
     * Both string fields start as "" from their initializers, before any constructor body runs.
     */
    public String text = "";

    /** What a screen reader says for the label. */
    public String a11yLabelText = "";

    @SuppressWarnings("unchecked")
    public Label(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The flag is read first, then the text, matching writeToParcel.
        this.isHidden = (Boolean) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
    }

    public Label() {
        this(true);
    }

    /**
     * With initialize false, isHidden keeps its default of false and text keeps "".
     */
    public Label(boolean initialize) {
        if (initialize) {
            // A label built with defaults starts hidden, with empty text.
            this.isHidden = true;
            this.text = "";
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
        Label that = (Label) object;
        // Only isHidden and text are compared. Two labels that differ only in a11yLabelText are
        // equal, and hashCode likewise ignores it.
        return Objects.equals(this.isHidden, that.isHidden) &&
                Objects.equals(this.text, that.text);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.isHidden));
        result = 31 * result + (Objects.hash(this.text));
        return result;
    }

    @Override
    public String toString() {
        // LogHelper formats each value, and the pieces are joined into the form
        // Label{isHidden=..., text=...}.
        return "Label{" +
                "isHidden=" + LogHelper.debugStringValue("isHidden", this.isHidden) + ", " +
                "text=" + LogHelper.debugStringValue("text", this.text) + "" + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor.
        dest.writeValue(this.isHidden);
        dest.writeValue(this.text);
    }
}
