/*
 * The ucaccount login model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class UCAccountLoginModel implements Parcelable {

    public static final Creator<UCAccountLoginModel> CREATOR = new Creator<UCAccountLoginModel>() {
        @Override
        public UCAccountLoginModel createFromParcel(Parcel in) {
            return new UCAccountLoginModel(in);
        }

        @Override
        public UCAccountLoginModel[] newArray(int size) {
            return new UCAccountLoginModel[size];
        }
    };


    public String username = "";

    public String password = "";

    /** Why the last sign-in was refused (empty when none was). */
    public String error = "";

    public boolean isConnecting;

    /** The shared apply button: its label while on this step. */
    public Button applyButton = new Button();

    public UCAccountLoginModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public UCAccountLoginModel() {
        this(true);
    }

    public UCAccountLoginModel(boolean initialize) {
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
        return "UCAccountLoginModel{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
