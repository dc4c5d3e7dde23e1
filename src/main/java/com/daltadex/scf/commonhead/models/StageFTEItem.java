/*
 * Groups the title, description, animation name and type of one stage FTE entry and passes them
 * across an Android Parcel. Fields are written in declaration order and the parcel constructor
 * reads them back in the same order, so the two must change together. Equality covers every field,
 * and toString prints only fteTitle.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class StageFTEItem implements Parcelable {
    public String fteTitle = "";
    public String fteDescription = "";
    public String fteAnimationName = "";
    public StageFTEType fteType;

    @Override
    public String toString() {
        return String.format("StageFTEItem{fteTitle=%s}", LogHelper.debugStringValue("fteTitle", fteTitle));
    }

    /**
     * With false, the three strings keep their empty initializers but fteType stays null; with
     * true, fteType becomes the first constant of StageFTEType.
     */
    public StageFTEItem(boolean initAll) {
        if (initAll) {
            fteTitle = "";
            fteDescription = "";
            fteAnimationName = "";
            fteType = StageFTEType.values()[0];
        }
    }

    public StageFTEItem() {
        this(true);
    }

    public StageFTEItem(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        fteTitle = (String)in.readValue(classLoader);
        fteDescription = (String)in.readValue(classLoader);
        fteAnimationName = (String)in.readValue(classLoader);
        // The enum comes back through Parcel's generic value path and is cast here; a null written
        // by the sender reads back as null.
        fteType = (StageFTEType)in.readValue(classLoader);
    }

    public static final Parcelable.Creator<StageFTEItem> CREATOR = new Parcelable.Creator<StageFTEItem>() {
        @Override
        public StageFTEItem createFromParcel(Parcel source) {
            return new StageFTEItem(source);
        }

        @Override
        public StageFTEItem[] newArray(int size) {
            return new StageFTEItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        StageFTEItem that = (StageFTEItem) o;
        return Objects.equals(fteTitle, that.fteTitle) &&
                Objects.equals(fteDescription, that.fteDescription) &&
                Objects.equals(fteAnimationName, that.fteAnimationName) &&
                Objects.equals(fteType, that.fteType);
    }

    @Override
    public int hashCode() {
        // For four empty strings each string term is 31 + 0, so the running value goes 248, then
        // 248*31+31 = 7719, then 7719*31+31 = 239320, before the type term is added.
        return (((217 + Objects.hash(fteTitle)) * 31 + Objects.hash(fteDescription)) * 31
                + Objects.hash(fteAnimationName)) * 31 + Objects.hash(fteType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fteTitle);
        dest.writeValue(fteDescription);
        dest.writeValue(fteAnimationName);
        dest.writeValue(fteType);
    }
}
