/*
 * The saved quiet hours range model of the core: the hours (start to end) of one day, or of every
 * day when no day is named, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a quiet-hours span as an optional DayType plus start and end QuietHoursTime values, and
 * copies them through a Parcel as one int followed by two nested Parcelables. The day travels as
 * its ordinal, with -1 standing for null. The Parcel constructor, reached through CREATOR, decodes
 * the day before reading start and end in the order that writeToParcel wrote them. The
 * constructors that take no Parcel leave day null, and start and end as the fresh QuietHoursTime
 * objects from the field initializers.
 */
public class SavedQuietHoursRange implements Parcelable {

    public static final Creator<SavedQuietHoursRange> CREATOR = new Creator<SavedQuietHoursRange>() {
        @Override
        public SavedQuietHoursRange createFromParcel(Parcel in) {
            return new SavedQuietHoursRange(in);
        }

        @Override
        public SavedQuietHoursRange[] newArray(int size) {
            return new SavedQuietHoursRange[size];
        }
    };


    public DayType day;
    public QuietHoursTime start = new QuietHoursTime();
    public QuietHoursTime end = new QuietHoursTime();


    public SavedQuietHoursRange(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        int d = in.readInt();
        // A day written as ordinal 2 comes back as DayType.values()[2], so both sides depend on
        // DayType's declaration order; -1 maps back to null.
        day = d < 0 ? null : DayType.values()[d];
        // These reads replace the QuietHoursTime objects that the field initializers created.
        start = in.readParcelable(classLoader);
        end = in.readParcelable(classLoader);
    }

    public SavedQuietHoursRange() {
        this(true);
    }

    public SavedQuietHoursRange(boolean initialize) {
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
        SavedQuietHoursRange other = (SavedQuietHoursRange) object;
        return day == other.day && java.util.Objects.equals(start, other.start) && java.util.Objects.equals(end, other.end);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + java.util.Objects.hash(day, start, end);
        return result;
    }

    @Override
    public String toString() {
        return "SavedQuietHoursRange{" + "day=" + day + ", start=" + start + ", end=" + end + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day == null ? -1 : day.ordinal());
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
    }
}
