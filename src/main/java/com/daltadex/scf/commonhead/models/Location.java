/*
 * The location (a contact's address) model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

public class Location implements Parcelable {

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    /**
     * Has no initializer, so Location(false) leaves it null, while Location() sets it to an empty
     * string.
     */
    public String formattedLocation;

    public Location(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Takes back whatever writeToParcel stored, null included; the cast to String does not
        // reject null.
        this.formattedLocation = (String) in.readValue(classLoader);
    }

    public Location() {
        this(true);
    }

    public Location(boolean initialize) {
        if (initialize) {
            this.formattedLocation = "";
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
        Location that = (Location) object;
        // Objects.equals handles the null that Location(false) or a Parcel can leave, and two
        // nulls are equal.
        return Objects.equals(this.formattedLocation, that.formattedLocation);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Gives 248 plus the hash of formattedLocation, since Objects.hash of a single value is 31
        // plus its hash; a null location gives 248.
        result = 31 * result + (Objects.hash(this.formattedLocation));
        return result;
    }

    @Override
    public String toString() {
        // The value goes through LogHelper.debugStringValue with its field name before formatting.
        return String.format(
                "Location{formattedLocation=%s}",
                LogHelper.debugStringValue("formattedLocation", this.formattedLocation)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only field of the Parcel layout; the Parcel constructor must read exactly one value
        // back.
        dest.writeValue(this.formattedLocation);
    }
}
