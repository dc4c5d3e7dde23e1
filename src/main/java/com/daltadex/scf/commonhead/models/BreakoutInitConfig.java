/*
 * Wraps a single breakout initiation type in a Parcelable so it can be passed between Android
 * components. writeToParcel writes the one field, and the Parcel constructor, reached through
 * CREATOR, reads it back. That field alone drives equals, hashCode and toString.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

/**
 * Provides infomation about breakout initiation configurations.
 */
public class BreakoutInitConfig implements Parcelable {
    /**
     *
     * Describes the type of initiation for breakout
     */
    public BreakoutInitType type;

    /**
     * Public constructor.
     */
    public BreakoutInitConfig() {
        this(true);
    }

    /**
     * Public constructor.
     * @param initialize Whether or not to initialize the model with default values.
     */
    public BreakoutInitConfig(boolean initialize) {
        if (initialize) {
            // Uses the first declared constant of the enum as the default; with false the type
            // stays null.
            this.type = BreakoutInitType.values()[0];
        }
    }
    
    // Start of Parcelable implementation.
    
    /**
     * Constructor called by the Parcelable Creator.
     * @param in Parcelable from which to get the model values.
     */
    public BreakoutInitConfig(Parcel in) {
        ClassLoader loader = getClass().getClassLoader();
        
        // Reads back the single value written by writeToParcel; the cast expects a
        // BreakoutInitType constant or null.
        this.type = (BreakoutInitType)in.readValue(loader);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Exact class comparison keeps subclass instances from ever matching.
        if (obj == null || getClass() != obj.getClass())
            return false;

        BreakoutInitConfig other = (BreakoutInitConfig) obj;
        return Objects.equals(this.type, other.type);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash(null) is 31, so a null type hashes to 31*7 + 31 = 248, and a non-null type
        // hashes to 248 plus that constant's hashCode.
        result = 31 * result + Objects.hash(this.type);
        return result;
    }

    @Override
    public String toString() {
        return String.format("BreakoutInitConfig{type=%s}",
            LogHelper.debugStringValue("type",this.type));
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.type);
    }

    public static final Parcelable.Creator<BreakoutInitConfig> CREATOR = new Parcelable.Creator<BreakoutInitConfig>() {

        /**
        * Required public Creator to enable de-serialization.
        */
        @Override
        public BreakoutInitConfig createFromParcel(Parcel in) {
            return new BreakoutInitConfig(in);
        }

        /**
        * Required public Creator to enable de-serialization.
        */
        @Override
        public BreakoutInitConfig[] newArray(int size) {
            return new BreakoutInitConfig[size];
        }
    };
}
