/*
 * The quote message model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class QuoteMessage implements Parcelable {

    public static final Creator<QuoteMessage> CREATOR = new Creator<QuoteMessage>() {
        @Override
        public QuoteMessage createFromParcel(Parcel in) {
            return new QuoteMessage(in);
        }

        @Override
        public QuoteMessage[] newArray(int size) {
            return new QuoteMessage[size];
        }
    };


    public QuoteMessage(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public QuoteMessage() {
        this(true);
    }

    public QuoteMessage(boolean initialize) {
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
        return "QuoteMessage{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
