/*
 * The messaging summary date range button model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MessagingSummaryDateRangeButton implements Parcelable {

    public static final Creator<MessagingSummaryDateRangeButton> CREATOR = new Creator<MessagingSummaryDateRangeButton>() {
        @Override
        public MessagingSummaryDateRangeButton createFromParcel(Parcel in) {
            return new MessagingSummaryDateRangeButton(in);
        }

        @Override
        public MessagingSummaryDateRangeButton[] newArray(int size) {
            return new MessagingSummaryDateRangeButton[size];
        }
    };


    public MessagingSummaryDateRangeButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public MessagingSummaryDateRangeButton() {
        this(true);
    }

    public MessagingSummaryDateRangeButton(boolean initialize) {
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
        return "MessagingSummaryDateRangeButton{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
