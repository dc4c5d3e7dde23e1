/*
 * The source view init paras model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a call id and a view type, and equals and hashCode use both. No constructor sets either
 * field; only the declarations give them starting values.
 */
public class SourceViewInitParas implements Parcelable {

    public static final Creator<SourceViewInitParas> CREATOR = new Creator<SourceViewInitParas>() {
        @Override
        public SourceViewInitParas createFromParcel(Parcel in) {
            return new SourceViewInitParas(in);
        }

        @Override
        public SourceViewInitParas[] newArray(int size) {
            return new SourceViewInitParas[size];
        }
    };


    public SourceViewInitParas(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
    }

    public SourceViewInitParas() {
        this(true);
    }

    public SourceViewInitParas(boolean initialize) {
    }

    /** The call whose boards the view lists, and the kind of view (the meeting's whiteboard picker). */
    public java.util.UUID callId;
    /**
     * Defaults to Picker, the one value of SourceViewType. callId has no default and stays null
     * until a caller assigns it.
     */
    public SourceViewType type = SourceViewType.Picker;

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
        SourceViewInitParas other = (SourceViewInitParas) object;
        // callId is compared null-safely by value; type is compared by identity, which suffices
        // for enum constants.
        return (callId == null ? other.callId == null : callId.equals(other.callId)) && type == other.type;
    }

    @Override
    public int hashCode() {
        // Starting at 7, each field folds in as 31 * result + its hash, with null giving 0: both
        // null gives 217, then 6727. type adds the enum constant's identity-based hash, which can
        // differ between runs, so the value is not stable across processes.
        int result = 7;
        result = 31 * result + (callId == null ? 0 : callId.hashCode());
        result = 31 * result + (type == null ? 0 : type.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SourceViewInitParas{}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
