/*
 * The line label of a call for an account with several phone lines, as the core gives it: the
 * line's badge (its number, which picks the badge's colour) and the line's name.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A line's badge number and its name. Equality, the hash and the parcel layout all cover those two
 * fields, badgeColor first.
 */
public class MultilineLabelData implements Parcelable {

    public static final Creator<MultilineLabelData> CREATOR = new Creator<MultilineLabelData>() {
        @Override
        public MultilineLabelData createFromParcel(Parcel in) {
            return new MultilineLabelData(in);
        }

        @Override
        public MultilineLabelData[] newArray(int size) {
            return new MultilineLabelData[size];
        }
    };

    /**
     * Kept as the int the core gives; no colour value is worked out here.
     */
    public int badgeColor;
    public String label = "";

    public MultilineLabelData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // writeToParcel always writes badgeColor as a boxed int, so the cast and unboxing get a
        // non-null Integer.
        this.badgeColor = (Integer) in.readValue(classLoader);
        this.label = (String) in.readValue(classLoader);
    }

    public MultilineLabelData() {
        this(true);
    }

    /**
     * Both branches give 0 and "", since the int default and the initialiser already supply those
     * values.
     */
    public MultilineLabelData(boolean initialize) {
        if (initialize) {
            this.badgeColor = 0;
            this.label = "";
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
        MultilineLabelData that = (MultilineLabelData) object;
        // The int is compared with ==, and the label with Objects.equals, which also handles null.
        return this.badgeColor == that.badgeColor && Objects.equals(this.label, that.label);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus its hash. For badgeColor 0 and label "": 7 becomes
        // 248, then 7719.
        int result = 7;
        result = 31 * result + (Objects.hash(this.badgeColor));
        result = 31 * result + (Objects.hash(this.label));
        return result;
    }

    @Override
    public String toString() {
        // Only these two fields exist, so the text covers the whole object.
        return String.format(
                "MultilineLabelData{badgeColor=%s, label=%s}",
                LogHelper.debugStringValue("badgeColor", this.badgeColor),
                LogHelper.debugStringValue("label", this.label)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor.
        dest.writeValue(this.badgeColor);
        dest.writeValue(this.label);
    }
}
