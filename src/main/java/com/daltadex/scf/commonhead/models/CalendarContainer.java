/*
 * A calendar account of the core: its title and its calendars.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;
import java.util.ArrayList;
import java.util.List;

public class CalendarContainer implements Parcelable {

    public static final Creator<CalendarContainer> CREATOR = new Creator<CalendarContainer>() {
        @Override
        public CalendarContainer createFromParcel(Parcel in) {
            return new CalendarContainer(in);
        }

        @Override
        public CalendarContainer[] newArray(int size) {
            return new CalendarContainer[size];
        }
    };

    /**
     * Neither field has an initializer, so with false both stay null.
     */
    public String title;
    public List<Calendar> calendars;

    /**
     * Reads title and then calendars, matching writeToParcel. The list cast is unchecked, so its
     * elements are not checked as Calendar here; the class loader lets readValue rebuild each
     * Calendar through its CREATOR.
     */
    @SuppressWarnings("unchecked")
    public CalendarContainer(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.calendars = (List<Calendar>) in.readValue(classLoader);
    }

    public CalendarContainer() {
        this(true);
    }

    /**
     * With true the title is empty and the list is a new empty ArrayList.
     */
    public CalendarContainer(boolean initialize) {
        if (initialize) {
            this.title = "";
            this.calendars = new ArrayList<>();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists compare element by element in order, so the same calendars in another order make two
     * containers unequal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CalendarContainer that = (CalendarContainer) object;
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.calendars, that.calendars);
    }

    /**
     * For a default container, the empty title adds 31, so 7 becomes 248; the empty list hashes to
     * 1 and adds 32, so the result is 31*248+32 = 7720.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.calendars));
        return result;
    }

    @Override
    public String toString() {
        return "CalendarContainer{" +
                "title=" + LogHelper.debugStringValue("title", this.title) + ", " +
                "calendars=" + LogHelper.debugStringValue("calendars", this.calendars) + "" + "}";
    }

    /**
     * A List is written with its size and elements; a null field goes as a null marker and reads
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.calendars);
    }
}
