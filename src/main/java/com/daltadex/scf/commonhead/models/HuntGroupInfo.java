/*
 * The hunt group model of the core, moved through a Parcel field by field: the title of the login
 * toggle, the text shown when the phone service is disconnected, and whether that error shows (which
 * also disables the toggle).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Carries the title of the login toggle, the message for a disconnected phone service, and whether
 * that error shows. It crosses a Parcel as three tagged values in a fixed order, and it compares
 * by all three.
 */
public class HuntGroupInfo implements Parcelable {

    public static final Creator<HuntGroupInfo> CREATOR = new Creator<HuntGroupInfo>() {
        @Override
        public HuntGroupInfo createFromParcel(Parcel in) {
            return new HuntGroupInfo(in);
        }

        @Override
        public HuntGroupInfo[] newArray(int size) {
            return new HuntGroupInfo[size];
        }
    };

    public String toggleCellTitle = "";
    public String phoneServiceDisconnectedErrorString = "";
    public boolean ifShowErrorPage;

    /**
     * Reads in the order writeToParcel used. The flag was boxed on write, so it returns as a
     * Boolean and is unboxed into the field.
     */
    public HuntGroupInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.toggleCellTitle = (String) in.readValue(classLoader);
        this.phoneServiceDisconnectedErrorString = (String) in.readValue(classLoader);
        this.ifShowErrorPage = (Boolean) in.readValue(classLoader);
    }

    public HuntGroupInfo() {
        this(true);
    }

    /**
     * True sets the values the initializers and the boolean default already give, so both paths
     * end with empty strings and false.
     */
    public HuntGroupInfo(boolean initialize) {
        if (initialize) {
            this.toggleCellTitle = "";
            this.phoneServiceDisconnectedErrorString = "";
            this.ifShowErrorPage = false;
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
        HuntGroupInfo that = (HuntGroupInfo) object;
        // All three fields must match, including the flag.
        return Objects.equals(this.toggleCellTitle, that.toggleCellTitle) &&
                Objects.equals(this.phoneServiceDisconnectedErrorString, that.phoneServiceDisconnectedErrorString) &&
                Objects.equals(this.ifShowErrorPage, that.ifShowErrorPage);
    }

    @Override
    public int hashCode() {
        // Example with both strings null and the flag false: 7*31+31 = 248, then 248*31+31 = 7719,
        // then 7719*31+1268 = 240557, since Objects.hash(false) is 31+1237.
        int result = 7;
        result = 31 * result + (Objects.hash(this.toggleCellTitle));
        result = 31 * result + (Objects.hash(this.phoneServiceDisconnectedErrorString));
        result = 31 * result + (Objects.hash(this.ifShowErrorPage));
        return result;
    }

    @Override
    public String toString() {
        // Prints all three fields, each passed with its name through LogHelper.debugStringValue.
        return String.format(
                "HuntGroupInfo{toggleCellTitle=%s, phoneServiceDisconnectedErrorString=%s, ifShowErrorPage=%s}",
                LogHelper.debugStringValue("toggleCellTitle", this.toggleCellTitle),
                LogHelper.debugStringValue("phoneServiceDisconnectedErrorString", this.phoneServiceDisconnectedErrorString),
                LogHelper.debugStringValue("ifShowErrorPage", this.ifShowErrorPage)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract that the Parcel constructor reads against.
        dest.writeValue(this.toggleCellTitle);
        dest.writeValue(this.phoneServiceDisconnectedErrorString);
        dest.writeValue(this.ifShowErrorPage);
    }
}
