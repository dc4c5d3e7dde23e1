/*
 * The caller line info shortcut data model of the core, moved through a Parcel field by field:
 * whether the account has several lines, and the lead-in, the line chosen and its label.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Four fields cross the Parcel in declaration order. The two primitives go through writeValue
 * boxed, so each read must unbox to the same wrapper type that was written at that position.
 */
public class CallerLineInfoShortcutData implements Parcelable {

    public static final Creator<CallerLineInfoShortcutData> CREATOR = new Creator<CallerLineInfoShortcutData>() {
        @Override
        public CallerLineInfoShortcutData createFromParcel(Parcel in) {
            return new CallerLineInfoShortcutData(in);
        }

        @Override
        public CallerLineInfoShortcutData[] newArray(int size) {
            return new CallerLineInfoShortcutData[size];
        }
    };


    public boolean isMultilineEnabled;
    public String title = "";
    public String callerLine = "";
    public int badgeColor;

    /**
     * The casts unbox a Boolean and an Integer. writeToParcel always boxes a primitive, so those
     * two values are never null here, while either string may come back null.
     */
    public CallerLineInfoShortcutData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.isMultilineEnabled = (Boolean) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
        this.callerLine = (String) in.readValue(classLoader);
        this.badgeColor = (Integer) in.readValue(classLoader);
    }

    public CallerLineInfoShortcutData() {
        this(true);
    }

    public CallerLineInfoShortcutData(boolean initialize) {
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
        CallerLineInfoShortcutData that = (CallerLineInfoShortcutData) object;
        // Objects.equals boxes the primitives and compares them by value, so two true flags match
        // and two equal badgeColor values match.
        return Objects.equals(this.isMultilineEnabled, that.isMultilineEnabled) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.callerLine, that.callerLine) &&
                Objects.equals(this.badgeColor, that.badgeColor);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier chain as the other models, one step per field in declaration
        // order, so reordering the steps changes every hash value.
        int result = 7;
        result = 31 * result + (Objects.hash(this.isMultilineEnabled));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.callerLine));
        result = 31 * result + (Objects.hash(this.badgeColor));
        return result;
    }

    @Override
    public String toString() {
        return "CallerLineInfoShortcutData{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor follows; a new field must be added at
        // the same position in both places.
        dest.writeValue(this.isMultilineEnabled);
        dest.writeValue(this.title);
        dest.writeValue(this.callerLine);
        dest.writeValue(this.badgeColor);
    }
}
