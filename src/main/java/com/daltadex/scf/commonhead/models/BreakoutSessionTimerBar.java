/*
 * The breakout session timer bar model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionTimerBar implements Parcelable {

    public static final Creator<BreakoutSessionTimerBar> CREATOR = new Creator<BreakoutSessionTimerBar>() {
        @Override
        public BreakoutSessionTimerBar createFromParcel(Parcel in) {
            return new BreakoutSessionTimerBar(in);
        }

        @Override
        public BreakoutSessionTimerBar[] newArray(int size) {
            return new BreakoutSessionTimerBar[size];
        }
    };


    public BreakoutSessionTimerBar(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public BreakoutSessionTimerBar() {
        this(true);
    }

    public BreakoutSessionTimerBar(boolean initialize) {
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
        return "BreakoutSessionTimerBar{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
