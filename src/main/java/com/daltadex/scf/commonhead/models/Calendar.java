/*
 * A calendar of the core: its id, the name it shows, its colour, and whether its events show among
 * the meetings.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class Calendar implements Parcelable {

    /**
     * Rebuilds a Calendar, including each one inside a parcelled CalendarContainer list; newArray
     * backs typed arrays.
     */
    public static final Creator<Calendar> CREATOR = new Creator<Calendar>() {
        @Override
        public Calendar createFromParcel(Parcel in) {
            return new Calendar(in);
        }

        @Override
        public Calendar[] newArray(int size) {
            return new Calendar[size];
        }
    };

    /**
     * These fields have no initializers, so a Calendar made with false has null strings and
     * isEnabled false.
     */
    public String calendarId;
    public String displayName;
    public String color;
    public boolean isEnabled;

    /**
     * Reads calendarId, displayName, color and isEnabled in writeToParcel's order. isEnabled is
     * unboxed from the Boolean read back, which works because writeToParcel writes the boxed
     * primitive, never null.
     */
    @SuppressWarnings("unchecked")
    public Calendar(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.calendarId = (String) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        this.color = (String) in.readValue(classLoader);
        this.isEnabled = (Boolean) in.readValue(classLoader);
    }

    public Calendar() {
        this(true);
    }

    /**
     * With true, the id and name become empty, color takes a fixed default colour string and
     * isEnabled becomes false.
     */
    public Calendar(boolean initialize) {
        if (initialize) {
            this.calendarId = "";
            this.displayName = "";
            this.color = "#07C1E4";
            this.isEnabled = false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Requires an exact class match, then compares all four fields null-safely; the boolean is
     * boxed for Objects.equals.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        Calendar that = (Calendar) object;
        return Objects.equals(this.calendarId, that.calendarId) &&
                Objects.equals(this.displayName, that.displayName) &&
                Objects.equals(this.color, that.color) &&
                Objects.equals(this.isEnabled, that.isEnabled);
    }

    /**
     * Each field adds Objects.hash of it, 31 plus its hash. With an empty id and name, 7 becomes
     * 31*7+31 = 248, then 31*248+31 = 7719, before color and isEnabled are mixed in (isEnabled
     * false adds 31+1237 = 1268).
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.calendarId));
        result = 31 * result + (Objects.hash(this.displayName));
        result = 31 * result + (Objects.hash(this.color));
        result = 31 * result + (Objects.hash(this.isEnabled));
        return result;
    }

    /**
     * Each field goes through LogHelper.debugStringValue under its own name before joining the
     * text.
     */
    @Override
    public String toString() {
        return "Calendar{" +
                "calendarId=" + LogHelper.debugStringValue("calendarId", this.calendarId) + ", " +
                "displayName=" + LogHelper.debugStringValue("displayName", this.displayName) + ", " +
                "color=" + LogHelper.debugStringValue("color", this.color) + ", " +
                "isEnabled=" + LogHelper.debugStringValue("isEnabled", this.isEnabled) + "" + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.calendarId);
        dest.writeValue(this.displayName);
        dest.writeValue(this.color);
        dest.writeValue(this.isEnabled);
    }
}
