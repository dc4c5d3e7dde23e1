/*
 * The caller id data model of the core, moved through a Parcel field by field: the caller ID
 * shortcut's lead-in and the caller ID calls go out with.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Holds two strings. Equality and hash cover both, and both Parcel directions use the order title,
 * then callerId.
 */
public class CallerIdData implements Parcelable {

    public static final Creator<CallerIdData> CREATOR = new Creator<CallerIdData>() {
        @Override
        public CallerIdData createFromParcel(Parcel in) {
            return new CallerIdData(in);
        }

        @Override
        public CallerIdData[] newArray(int size) {
            return new CallerIdData[size];
        }
    };


    public String title = "";
    public String callerId = "";

    /**
     * Reads in the order writeToParcel writes. Both values are strings, so swapping two lines here
     * would exchange them silently, with no cast failing.
     */
    public CallerIdData(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.title = (String) in.readValue(classLoader);
        this.callerId = (String) in.readValue(classLoader);
    }

    public CallerIdData() {
        this(true);
    }

    public CallerIdData(boolean initialize) {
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
        // Objects.equals treats two nulls as equal, so a null title matches only another null
        // title.
        CallerIdData that = (CallerIdData) object;
        return Objects.equals(this.title, that.title) &&
                Objects.equals(this.callerId, that.callerId);
    }

    @Override
    public int hashCode() {
        // Each single-argument Objects.hash call gives 31 plus the field's hash, or 31 for null.
        // With both fields null the result goes 7, then 31*7+31 = 248, then 31*248+31 = 7719.
        int result = 7;
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.callerId));
        return result;
    }

    @Override
    public String toString() {
        return "CallerIdData{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.title);
        dest.writeValue(this.callerId);
    }
}
