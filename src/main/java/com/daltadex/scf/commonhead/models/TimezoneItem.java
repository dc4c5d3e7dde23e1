/*
 * The timezone item model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A timezone entry holding a zone code, a Joda id and a display name, parcelled in that order.
 */
public class TimezoneItem implements Parcelable {

    public static final Creator<TimezoneItem> CREATOR = new Creator<TimezoneItem>() {
        @Override
        public TimezoneItem createFromParcel(Parcel in) {
            return new TimezoneItem(in);
        }

        @Override
        public TimezoneItem[] newArray(int size) {
            return new TimezoneItem[size];
        }
    };


    /**
     * Field initializers give all three strings empty values in every constructor; the boolean
     * constructor adds nothing, so its flag has no effect.
     */
    public String zoneCode = "";
    public String jodaId = "";
    public String displayName = "";

    public TimezoneItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readValue returns null if null was written, so after a round trip any field may be null;
        // equals, hashCode and toString all tolerate that.
        this.zoneCode = (String) in.readValue(classLoader);
        this.jodaId = (String) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
    }

    public TimezoneItem() {
        this(true);
    }

    public TimezoneItem(boolean initialize) {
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
        TimezoneItem other = (TimezoneItem) object;
        return java.util.Objects.equals(zoneCode, other.zoneCode) && java.util.Objects.equals(jodaId, other.jodaId)
                && java.util.Objects.equals(displayName, other.displayName);
    }

    @Override
    public int hashCode() {
        // One Objects.hash call covers all three fields, which keeps it consistent with equals
        // comparing the same three.
        return java.util.Objects.hash(zoneCode, jodaId, displayName);
    }

    @Override
    public String toString() {
        // Plain concatenation prints the raw values, with null shown as the text null.
        return "TimezoneItem{zoneCode=" + zoneCode + ", jodaId=" + jodaId + ", displayName=" + displayName + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(zoneCode);
        dest.writeValue(jodaId);
        dest.writeValue(displayName);
    }
}
