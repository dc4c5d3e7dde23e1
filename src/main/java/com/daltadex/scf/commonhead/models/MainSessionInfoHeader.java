/*
 * The main session info header model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MainSessionInfoHeader implements Parcelable {

    public static final Creator<MainSessionInfoHeader> CREATOR = new Creator<MainSessionInfoHeader>() {
        @Override
        public MainSessionInfoHeader createFromParcel(Parcel in) {
            return new MainSessionInfoHeader(in);
        }

        @Override
        public MainSessionInfoHeader[] newArray(int size) {
            return new MainSessionInfoHeader[size];
        }
    };

    public boolean checkedSelectAll = false;
    public boolean enableSelectAll = false;

    public MainSessionInfoHeader(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.checkedSelectAll = (Boolean) in.readValue(classLoader);
        this.enableSelectAll = (Boolean) in.readValue(classLoader);
    }

    public MainSessionInfoHeader() {
        this(true);
    }

    public MainSessionInfoHeader(boolean initialize) {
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
        MainSessionInfoHeader that = (MainSessionInfoHeader) object;
        return java.util.Objects.equals(checkedSelectAll, that.checkedSelectAll) && java.util.Objects.equals(enableSelectAll, that.enableSelectAll);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(checkedSelectAll, enableSelectAll);
    }

    @Override
    public String toString() {
        return "MainSessionInfoHeader{" + "checkedSelectAll=" + checkedSelectAll + ", " + "enableSelectAll=" + enableSelectAll + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.checkedSelectAll);
        dest.writeValue(this.enableSelectAll);
    }
}
