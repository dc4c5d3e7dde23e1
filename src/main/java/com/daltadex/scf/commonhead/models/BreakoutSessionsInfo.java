/*
 * The breakout sessions the host made, moved through a Parcel field by field: the list header and
 * the sessions.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

public class BreakoutSessionsInfo implements Parcelable {

    /**
     * Rebuilds a BreakoutSessionsInfo from a Parcel through the constructor below; newArray backs
     * typed arrays.
     */
    public static final Creator<BreakoutSessionsInfo> CREATOR = new Creator<BreakoutSessionsInfo>() {
        @Override
        public BreakoutSessionsInfo createFromParcel(Parcel in) {
            return new BreakoutSessionsInfo(in);
        }

        @Override
        public BreakoutSessionsInfo[] newArray(int size) {
            return new BreakoutSessionsInfo[size];
        }
    };

    /**
     * Both defaults come from field initializers: an empty header and an empty, mutable list, so
     * an instance not read from a Parcel never has null here.
     */
    public BreakoutSessionsHeader header = new BreakoutSessionsHeader();
    public java.util.ArrayList<BreakoutSessionItem> breakoutSessionItemList = new java.util.ArrayList<>();

    /**
     * Reads the header and then the list, matching writeToParcel. The list cast is unchecked, so
     * its elements are not checked as BreakoutSessionItem until they are used. The class loader
     * lets readValue find the nested header and item classes.
     */
    @SuppressWarnings("unchecked")
    public BreakoutSessionsInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (BreakoutSessionsHeader) in.readValue(classLoader);
        this.breakoutSessionItemList = (java.util.ArrayList<BreakoutSessionItem>) in.readValue(classLoader);
    }

    public BreakoutSessionsInfo() {
        this(true);
    }

    public BreakoutSessionsInfo(boolean initialize) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The list comparison follows order, so the same sessions in another order make two infos
     * unequal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BreakoutSessionsInfo that = (BreakoutSessionsInfo) object;
        return java.util.Objects.equals(header, that.header) && java.util.Objects.equals(breakoutSessionItemList, that.breakoutSessionItemList);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(header, breakoutSessionItemList);
    }

    @Override
    public String toString() {
        return "BreakoutSessionsInfo{" + "header=" + header + ", " + "breakoutSessionItemList=" + breakoutSessionItemList + "}";
    }

    /**
     * Writes the header before the list; the Parcel constructor must read them back in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.header);
        dest.writeValue(this.breakoutSessionItemList);
    }
}
