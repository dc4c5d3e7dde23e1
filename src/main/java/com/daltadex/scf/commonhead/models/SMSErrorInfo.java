/*
 * The smserror info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SMSErrorInfo implements Parcelable {

    public static final Creator<SMSErrorInfo> CREATOR = new Creator<SMSErrorInfo>() {
        @Override
        public SMSErrorInfo createFromParcel(Parcel in) {
            return new SMSErrorInfo(in);
        }

        @Override
        public SMSErrorInfo[] newArray(int size) {
            return new SMSErrorInfo[size];
        }
    };


    public SMSErrorInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SMSErrorInfo() {
        this(true);
    }

    public SMSErrorInfo(boolean initialize) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 7;
        return result;
    }

    @Override
    public String toString() {
        return "SMSErrorInfo{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
