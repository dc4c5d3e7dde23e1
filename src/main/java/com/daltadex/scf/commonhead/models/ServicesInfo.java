/*
 * Carries five display strings between components as a Parcelable: a highlight text, a
 * participants label and text, and a service details text and tip. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order, from highlightText through serviceDetailsTip.
 * That order must match on both sides, or values land in the wrong fields without any error, since
 * every field is a String. equals and hashCode cover all five fields, while toString shows only
 * highlightText.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class ServicesInfo implements Parcelable {
    public String highlightText = "";

    public String participantsLabel = "";

    public String participantsText = "";

    public String serviceDetailsText = "";

    public String serviceDetailsTip = "";

    /**
     * A field written as null is read back as null here, replacing the empty-string initializer.
     */
    public ServicesInfo(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        highlightText = (String) in.readValue(classLoader);
        participantsLabel = (String) in.readValue(classLoader);
        participantsText = (String) in.readValue(classLoader);
        serviceDetailsText = (String) in.readValue(classLoader);
        serviceDetailsTip = (String) in.readValue(classLoader);
    }

    public static final Creator<ServicesInfo> CREATOR = new Creator<ServicesInfo>() {
        @Override
        public ServicesInfo createFromParcel(Parcel in) {
            return new ServicesInfo(in);
        }

        @Override
        public ServicesInfo[] newArray(int size) {
            return new ServicesInfo[size];
        }
    };

    public ServicesInfo() {
        this(true);
    }
    /**
     * Passing false changes nothing in practice, because every field already starts as an empty
     * string from its initializer.
     */
    public ServicesInfo(boolean defaults) {
        if (defaults) {
            highlightText = "";
            participantsLabel = "";
            participantsText = "";
            serviceDetailsText = "";
            serviceDetailsTip = "";
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServicesInfo item = (ServicesInfo) o;
        return Objects.equals(highlightText, item.highlightText) && Objects.equals(participantsLabel, item.participantsLabel) && Objects.equals(participantsText, item.participantsText) && Objects.equals(serviceDetailsText, item.serviceDetailsText) && Objects.equals(serviceDetailsTip, item.serviceDetailsTip);
    }

    /**
     * Objects.hash on a single argument yields 31 plus that value's hash, or 31 for null, so null
     * and an empty string hash alike even though equals tells them apart. An all-empty instance
     * gives 7*31+31 = 248 after the first step, then 248*31+31 = 7719 after the second, and so on
     * through the five fields.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + Objects.hash(highlightText);
        result = 31 * result + Objects.hash(participantsLabel);
        result = 31 * result + Objects.hash(participantsText);
        result = 31 * result + Objects.hash(serviceDetailsText);
        result = 31 * result + Objects.hash(serviceDetailsTip);
        return result;
    }

    @Override
    public String toString() {
        return String.format("ServicesInfo{highlightText=%s}",
                LogHelper.debugStringValue("highlightText", highlightText));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(highlightText);
        out.writeValue(participantsLabel);
        out.writeValue(participantsText);
        out.writeValue(serviceDetailsText);
        out.writeValue(serviceDetailsTip);
    }
}
