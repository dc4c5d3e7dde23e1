/*
 * One theme the core offers the user: its name and its kind.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * A theme choice pairing a display name with a MobileThemeTypes value, parcelled as two values in
 * a fixed order.
 */
public class ThemeOption implements Parcelable {

    public static final Creator<ThemeOption> CREATOR = new Creator<ThemeOption>() {
        @Override
        public ThemeOption createFromParcel(Parcel in) {
            return new ThemeOption(in);
        }

        @Override
        public ThemeOption[] newArray(int size) {
            return new ThemeOption[size];
        }
    };

    /**
     * This initializer runs in every constructor, so name is empty even when initialize is false;
     * the Parcel constructor then overwrites it.
     */
    public String name = "";
    public MobileThemeTypes themeType;

    public ThemeOption(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.name = (String) in.readValue(classLoader);
        // The read order must match writeToParcel, name first and then themeType; the enum passes
        // through writeValue and readValue because enums are Serializable.
        this.themeType = (MobileThemeTypes) in.readValue(classLoader);
    }

    public ThemeOption() {
        this(true);
    }

    public ThemeOption(boolean initialize) {
        if (initialize) {
            this.name = "";
            // Defaults to the first constant MobileThemeTypes declares; with initialize false
            // themeType stays null.
            this.themeType = MobileThemeTypes.values()[0];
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
        ThemeOption that = (ThemeOption) object;
        return Objects.equals(this.name, that.name) && Objects.equals(this.themeType, that.themeType);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Starting from 7, each field adds 31 plus its own hash, so an empty name and a null
        // themeType give 31 * (31 * 7 + 31) + 31 = 7719.
        result = 31 * result + (Objects.hash(this.name));
        result = 31 * result + (Objects.hash(this.themeType));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "ThemeOption{name=%s, themeType=%s}",
                LogHelper.debugStringValue("name", this.name),
                LogHelper.debugStringValue("themeType", this.themeType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
        dest.writeValue(this.themeType);
    }
}
