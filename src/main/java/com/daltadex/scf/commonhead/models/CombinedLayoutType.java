/*
 * Bundles five separate layout enums (video, external, multiscene, sign interpreter and NDI) into
 * one value object. Two instances are equal only when all five constants match. The Parcel
 * constructor restores the five fields in the same order writeToParcel writes them, so both
 * methods must change together.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class CombinedLayoutType implements Parcelable {

    public VideoLayoutType layoutType;
    public ExternalLayoutType externalType;
    public MultisceneLayoutType multisceneLayoutType;
    public SignInterpreterLayoutType signInterpreterType;
    public NDILayoutType mNDILayoutType;

    /**
     * With true, each field takes its enum's first declared constant through values()[0], so
     * reordering any of those enums changes the defaults. With false, all five fields stay null.
     */
    public CombinedLayoutType(boolean allowInitialization) {
        if (allowInitialization) {
            layoutType = VideoLayoutType.values()[0];
            externalType = ExternalLayoutType.values()[0];
            multisceneLayoutType = MultisceneLayoutType.values()[0];
            signInterpreterType = SignInterpreterLayoutType.values()[0];
            mNDILayoutType = NDILayoutType.values()[0];
        }
    }

    public CombinedLayoutType() {
        this(true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CombinedLayoutType other = (CombinedLayoutType)o;
        return (
            Objects.equals(this.layoutType, other.layoutType) &&
            Objects.equals(this.externalType, other.externalType) &&
            Objects.equals(this.multisceneLayoutType, other.multisceneLayoutType) &&
            Objects.equals(this.signInterpreterType, other.signInterpreterType) &&
            Objects.equals(this.mNDILayoutType, other.mNDILayoutType)
        );
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Enum hashCode is identity-based, so this number is consistent within one process but can
        // differ between runs; only equality is stable.
        hash = 31 * hash + Objects.hash(layoutType);
        hash = 31 * hash + Objects.hash(externalType);
        hash = 31 * hash + Objects.hash(multisceneLayoutType);
        hash = 31 * hash + Objects.hash(signInterpreterType);
        hash = 31 * hash + Objects.hash(mNDILayoutType);
        return hash;
    }

    @Override
    public String toString() {
        // Only layoutType is rendered; the other four fields are omitted.
        return String.format(
                "CombinedLayoutType{"
                + "layoutType=%s"
                + "}",
                LogHelper.debugStringValue("layoutType", layoutType)
        );
    }

    public CombinedLayoutType(Parcel in) {
        ClassLoader loader = this.getClass().getClassLoader();
        // Each enum goes through Parcel's generic value path, which handles enums as Serializable
        // and resolves them to the same constant on the reading side. A null field, such as one
        // from an instance built with false, reads back as null.
        layoutType = (VideoLayoutType)in.readValue(loader);
        externalType = (ExternalLayoutType)in.readValue(loader);
        multisceneLayoutType = (MultisceneLayoutType)in.readValue(loader);
        signInterpreterType = (SignInterpreterLayoutType)in.readValue(loader);
        mNDILayoutType = (NDILayoutType)in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the read order in the Parcel constructor; swapping two lines
        // would put the wrong enum into each field.
        dest.writeValue(layoutType);
        dest.writeValue(externalType);
        dest.writeValue(multisceneLayoutType);
        dest.writeValue(signInterpreterType);
        dest.writeValue(mNDILayoutType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CombinedLayoutType> CREATOR = new Creator<CombinedLayoutType>() {

        @Override
        public CombinedLayoutType createFromParcel(Parcel in) {
            return new CombinedLayoutType(in);
        }

        @Override
        public CombinedLayoutType[] newArray(int size) {
            return new CombinedLayoutType[size];
        }
    };
}
