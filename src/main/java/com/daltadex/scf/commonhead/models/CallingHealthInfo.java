/*
 * The calling health info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Carries a trouble kind and two strings. healthInfoType defaults to None and the strings to ""
 * until a Parcel or a caller replaces them.
 */
public class CallingHealthInfo implements Parcelable {

    public static final Creator<CallingHealthInfo> CREATOR = new Creator<CallingHealthInfo>() {
        @Override
        public CallingHealthInfo createFromParcel(Parcel in) {
            return new CallingHealthInfo(in);
        }

        @Override
        public CallingHealthInfo[] newArray(int size) {
            return new CallingHealthInfo[size];
        }
    };


    /** The kind of trouble the call has, or None. */
    public CallingHealthInfoType healthInfoType = CallingHealthInfoType.None;
    /** The detail of the trouble. */
    public String notification = "";
    /** The short label the status strip shows. */
    public String badgeLable = "";

    /**
     * Reads the three values in write order. The enum is cast back from whatever readValue returns
     * for it, and any of the three may come back null if null was written.
     */
    public CallingHealthInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.healthInfoType = (CallingHealthInfoType) in.readValue(classLoader);
        this.notification = (String) in.readValue(classLoader);
        this.badgeLable = (String) in.readValue(classLoader);
    }

    public CallingHealthInfo() {
        this(true);
    }

    /**
     * Sets nothing, so the field initializers stay in force: None and two empty strings.
     */
    public CallingHealthInfo(boolean initialize) {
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
        CallingHealthInfo that = (CallingHealthInfo) object;
        // Compares all three fields null-safely, so two objects that match field by field are
        // equal wherever they came from.
        return Objects.equals(healthInfoType, that.healthInfoType) && Objects.equals(notification, that.notification)
                && Objects.equals(badgeLable, that.badgeLable);
    }

    @Override
    public int hashCode() {
        // Hashing the same three fields that equality uses keeps equal objects on equal hashes.
        return Objects.hash(healthInfoType, notification, badgeLable);
    }

    @Override
    public String toString() {
        return "CallingHealthInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum goes through writeValue just like the strings, and this order must match the
        // Parcel constructor.
        dest.writeValue(this.healthInfoType);
        dest.writeValue(this.notification);
        dest.writeValue(this.badgeLable);
    }
}
