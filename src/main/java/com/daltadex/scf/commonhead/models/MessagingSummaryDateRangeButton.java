/*
 * A date range the assistant summarises messages over (the default, or one the user picks), as
 * its menu shows it.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * A parcelable date range choice for the summary menu: the range kind, the text shown for it and
 * whether it can be picked. Equality, hashing and the parcel layout all cover the same three
 * fields in the same order.
 */
public class MessagingSummaryDateRangeButton implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, so whatever that constructor reads must
     * mirror what writeToParcel writes.
     */
    public static final Creator<MessagingSummaryDateRangeButton> CREATOR = new Creator<MessagingSummaryDateRangeButton>() {
        @Override
        public MessagingSummaryDateRangeButton createFromParcel(Parcel in) {
            return new MessagingSummaryDateRangeButton(in);
        }

        @Override
        public MessagingSummaryDateRangeButton[] newArray(int size) {
            return new MessagingSummaryDateRangeButton[size];
        }
    };

    /**
     * Starts at DefaultRange, so a button made with new and never changed stands for the default
     * range.
     */
    public SummaryRangeType summarizeRangeType = SummaryRangeType.DefaultRange;
    public String text = "";
    /**
     * Boxed rather than a primitive, so a null read back from a Parcel is kept as null instead of
     * failing on unboxing.
     */
    public Boolean isEnabled = true;

    /**
     * Reads the three values in exactly the order writeToParcel wrote them. Swapping two reads
     * would make a cast fail, or put the flag into text.
     */
    public MessagingSummaryDateRangeButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.summarizeRangeType = (SummaryRangeType) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
        this.isEnabled = (Boolean) in.readValue(classLoader);
    }

    public MessagingSummaryDateRangeButton() {
        this(true);
    }

    /**
     * The flag is ignored; the field initialisers alone supply the defaults, so both no-Parcel
     * constructors give the same object.
     */
    public MessagingSummaryDateRangeButton(boolean initialize) {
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
        MessagingSummaryDateRangeButton that = (MessagingSummaryDateRangeButton) object;
        // Objects.equals lets two nulls match, so two parcelled buttons whose isEnabled both came
        // back null still compare equal.
        return Objects.equals(this.summarizeRangeType, that.summarizeRangeType)
                && Objects.equals(this.text, that.text)
                && Objects.equals(this.isEnabled, that.isEnabled);
    }

    @Override
    public int hashCode() {
        return Objects.hash(summarizeRangeType, text, isEnabled);
    }

    @Override
    public String toString() {
        return "MessagingSummaryDateRangeButton{" + "summarizeRangeType=" + summarizeRangeType + ", " + "text=" + text + ", " + "isEnabled=" + isEnabled + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format the Parcel constructor depends on, so change both
        // together.
        dest.writeValue(this.summarizeRangeType);
        dest.writeValue(this.text);
        dest.writeValue(this.isEnabled);
    }
}
