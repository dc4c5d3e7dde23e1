/*
 * The custom contact model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * A display name and a phone number, both strings, compared, hashed and parcelled in that order.
 */
public class CustomContact implements Parcelable {

    public static final Creator<CustomContact> CREATOR = new Creator<CustomContact>() {
        @Override
        public CustomContact createFromParcel(Parcel in) {
            return new CustomContact(in);
        }

        @Override
        public CustomContact[] newArray(int size) {
            return new CustomContact[size];
        }
    };

    /**
     * Both start empty rather than null.
     */
    public String displayName = "";
    public String phoneNumber = "";

    public CustomContact(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // displayName must be read before phoneNumber because writeToParcel writes them in that
        // order. A null written there comes back as null.
        this.displayName = (String) in.readValue(classLoader);
        this.phoneNumber = (String) in.readValue(classLoader);
    }

    public CustomContact() {
        this(true);
    }

    /**
     * With true, both strings are reset to empty; with false, the field initializers leave them
     * empty too.
     */
    public CustomContact(boolean initialize) {
        if (initialize) {
            this.displayName = "";
            this.phoneNumber = "";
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
        CustomContact that = (CustomContact) object;
        // Objects.equals compares by content and treats a null and an empty string as different.
        return Objects.equals(this.displayName, that.displayName) &&
                Objects.equals(this.phoneNumber, that.phoneNumber);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // An empty name gives Objects.hash 31, so result becomes 248. An empty number then makes
        // it 31 * 248 + 31 = 7719.
        result = 31 * result + (Objects.hash(this.displayName));
        result = 31 * result + (Objects.hash(this.phoneNumber));
        return result;
    }

    @Override
    public String toString() {
        return "CustomContact{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each string with its type and allows null, which readValue in the Parcel
        // constructor needs.
        dest.writeValue(this.displayName);
        dest.writeValue(this.phoneNumber);
    }
}
