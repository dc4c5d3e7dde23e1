/*
 * The buddy contact model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class BuddyContact implements Parcelable {

    public static final Creator<BuddyContact> CREATOR = new Creator<BuddyContact>() {
        @Override
        public BuddyContact createFromParcel(Parcel in) {
            return new BuddyContact(in);
        }

        @Override
        public BuddyContact[] newArray(int size) {
            return new BuddyContact[size];
        }
    };

    /**
     * All three start empty; the Parcel constructor may set them to null if null was written.
     */
    public String contactId = "";
    public String displayName = "";
    public String phoneNumber = "";

    /**
     * Reads contactId, displayName and phoneNumber in the order writeToParcel writes them, and the
     * two orders must stay matched.
     */
    public BuddyContact(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.contactId = (String) in.readValue(classLoader);
        this.displayName = (String) in.readValue(classLoader);
        this.phoneNumber = (String) in.readValue(classLoader);
    }

    public BuddyContact() {
        this(true);
    }

    /**
     * With true it sets the three fields to empty strings, as their initializers already did; with
     * false those initializer values remain.
     */
    public BuddyContact(boolean initialize) {
        if (initialize) {
            this.contactId = "";
            this.displayName = "";
            this.phoneNumber = "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equal when the classes are the same and all three strings match null-safely.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BuddyContact that = (BuddyContact) object;
        return Objects.equals(this.contactId, that.contactId) &&
                Objects.equals(this.displayName, that.displayName) &&
                Objects.equals(this.phoneNumber, that.phoneNumber);
    }

    /**
     * Each field adds Objects.hash of it, which is 31 plus the field's hash, so null and an empty
     * string add the same 31. For a default contact, 7 becomes 248, then 7719, then 239320.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.contactId));
        result = 31 * result + (Objects.hash(this.displayName));
        result = 31 * result + (Objects.hash(this.phoneNumber));
        return result;
    }

    /**
     * Only contactId goes into the text, passed through LogHelper.debugStringValue; displayName
     * and phoneNumber are left out.
     */
    @Override
    public String toString() {
        return String.format(
                "BuddyContact{contactId=%s}",
                LogHelper.debugStringValue("contactId", this.contactId)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.contactId);
        dest.writeValue(this.displayName);
        dest.writeValue(this.phoneNumber);
    }
}
