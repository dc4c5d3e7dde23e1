/*
 * Holds the four strings of a popover (title, message and two button labels) as a Parcelable value
 * that is compared and hashed on all four. The Parcel constructor reads the strings back in the
 * same order writeToParcel writes them.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class MultitaskingPopover implements Parcelable {

    public String title = "";
    public String message = "";
    public String okButtonLabel = "";
    public String settingButtonLabel = "";

    /**
     * The field initializers already set "", so both branches end with four empty strings and the
     * argument changes nothing here.
     */
    public MultitaskingPopover(boolean allowInitialization) {
        if (allowInitialization) {
            title = "";
            message = "";
            okButtonLabel = "";
            settingButtonLabel = "";
        }
    }

    public MultitaskingPopover() {
        this(true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MultitaskingPopover other = (MultitaskingPopover)o;
        return (
            Objects.equals(this.title, other.title) &&
            Objects.equals(this.message, other.message) &&
            Objects.equals(this.okButtonLabel, other.okButtonLabel) &&
            Objects.equals(this.settingButtonLabel, other.settingButtonLabel)
        );
    }

    @Override
    public int hashCode() {
        // Worked value for a default instance: each "" adds Objects.hash("") = 31, so the hash
        // runs 7, 248, 7719, 239320, 7418951.
        int hash = 7;
        hash = 31 * hash + Objects.hash(title);
        hash = 31 * hash + Objects.hash(message);
        hash = 31 * hash + Objects.hash(okButtonLabel);
        hash = 31 * hash + Objects.hash(settingButtonLabel);
        return hash;
    }

    @Override
    public String toString() {
        // Only title is included; message and both labels are left out.
        return String.format(
                "MultitaskingPopover{"
                + "title=%s"
                + "}",
                LogHelper.debugStringValue("title", title)
        );
    }

    public MultitaskingPopover(Parcel in) {
        ClassLoader loader = this.getClass().getClassLoader();
        // A null string that was written comes back as null, so a round trip does not guarantee
        // non-null fields.
        title = (String)in.readValue(loader);
        message = (String)in.readValue(loader);
        okButtonLabel = (String)in.readValue(loader);
        settingButtonLabel = (String)in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(title);
        dest.writeValue(message);
        dest.writeValue(okButtonLabel);
        dest.writeValue(settingButtonLabel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MultitaskingPopover> CREATOR = new Creator<MultitaskingPopover>() {

        @Override
        public MultitaskingPopover createFromParcel(Parcel in) {
            return new MultitaskingPopover(in);
        }

        @Override
        public MultitaskingPopover[] newArray(int size) {
            return new MultitaskingPopover[size];
        }
    };
}
