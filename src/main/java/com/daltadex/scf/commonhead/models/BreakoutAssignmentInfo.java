/*
 * Holds one breakout assignment update as five public fields and passes it between Android
 * components as a Parcelable. The five fields are an update type, a header, unassigned
 * main-session info, assigned breakout-session info and a footer. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so adding, removing or reordering a field means changing both together. equals and
 * hashCode compare all five fields, while toString shows only the update type.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

/**
 * Describes the bundle of user's info which needs to be Breakout Assignment Information
 */
public class BreakoutAssignmentInfo implements Parcelable {
    /**
     *
     * Describes the type of update that has occurred for Breakout Assignment Information
     */
    public BreakoutAssignmentUpdateInfoType breakoutUpdateType;
    /**
     *
     * The header relating to breakout assignment
     */
    public BreakoutAssignmentHeader header;
    /**
     *
     * The main session info to be broadcasted
     */
    public MainSessionInfo unassignedInfo;
    /**
     *
     * The assigned breakout session info to be broadcasted
     */
    public BreakoutSessionsInfo assignedInfo;
    /**
     *
     * The footer relating to breakout assignment
     */
    public BreakoutAssignmentFooter footer;

    /**
     * Public constructor.
     */
    public BreakoutAssignmentInfo() {
        // Delegates with true, so a plainly constructed object starts with every field non-null;
        // passing false instead leaves all five fields null, which equals and hashCode tolerate
        // because they go through Objects.
        this(true);
    }

    /**
     * Public constructor.
     * @param initialize Whether or not to initialize the model with default values.
     */
    public BreakoutAssignmentInfo(boolean initialize) {
        if (initialize) {
            // Defaults to the first declared constant of the enum, so the enum must declare at
            // least one constant or this indexing throws.
            this.breakoutUpdateType = BreakoutAssignmentUpdateInfoType.values()[0];
            this.header = new BreakoutAssignmentHeader();
            this.unassignedInfo = new MainSessionInfo();
            this.assignedInfo = new BreakoutSessionsInfo();
            this.footer = new BreakoutAssignmentFooter();
        }
    }
    
    // Start of Parcelable implementation.
    
    /**
     * Constructor called by the Parcelable Creator.
     * @param in Parcelable from which to get the model values.
     */
    public BreakoutAssignmentInfo(Parcel in) {
        // This class's own loader is handed to every readValue call so the stored model classes
        // can be resolved when the values are rebuilt.
        ClassLoader loader = getClass().getClassLoader();
        
        this.breakoutUpdateType = (BreakoutAssignmentUpdateInfoType)in.readValue(loader);
        this.header = (BreakoutAssignmentHeader)in.readValue(loader);
        this.unassignedInfo = (MainSessionInfo)in.readValue(loader);
        this.assignedInfo = (BreakoutSessionsInfo)in.readValue(loader);
        this.footer = (BreakoutAssignmentFooter)in.readValue(loader);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a plain one, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass())
            return false;

        BreakoutAssignmentInfo other = (BreakoutAssignmentInfo) obj;
        // Objects.equals treats two nulls as equal, so two objects built with false compare equal
        // until a field is set.
        return Objects.equals(this.breakoutUpdateType, other.breakoutUpdateType) &&
            Objects.equals(this.header, other.header) &&
            Objects.equals(this.unassignedInfo, other.unassignedInfo) &&
            Objects.equals(this.assignedInfo, other.assignedInfo) &&
            Objects.equals(this.footer, other.footer);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash of a single value is 31 plus that value's hash, or 31 for null, so a null
        // type makes this step 31*7 + 31 = 248; later steps multiply by 31 again and wrap on int
        // overflow.
        result = 31 * result + Objects.hash(this.breakoutUpdateType);
        result = 31 * result + Objects.hash(this.header);
        result = 31 * result + Objects.hash(this.unassignedInfo);
        result = 31 * result + Objects.hash(this.assignedInfo);
        result = 31 * result + Objects.hash(this.footer);
        return result;
    }

    @Override
    public String toString() {
        return String.format("BreakoutAssignmentInfo{breakoutUpdateType=%s}",
            LogHelper.debugStringValue("breakoutUpdateType",this.breakoutUpdateType));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order of these five writes is the wire format the Parcel constructor depends on.
        out.writeValue(this.breakoutUpdateType);
        out.writeValue(this.header);
        out.writeValue(this.unassignedInfo);
        out.writeValue(this.assignedInfo);
        out.writeValue(this.footer);
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding the object from a
     * parcel.
     */
    public static final Parcelable.Creator<BreakoutAssignmentInfo> CREATOR = new Parcelable.Creator<BreakoutAssignmentInfo>() {

        /**
        * Required public Creator to enable de-serialization.
        */
        @Override
        public BreakoutAssignmentInfo createFromParcel(Parcel in) {
            return new BreakoutAssignmentInfo(in);
        }

        /**
        * Required public Creator to enable de-serialization.
        */
        @Override
        public BreakoutAssignmentInfo[] newArray(int size) {
            return new BreakoutAssignmentInfo[size];
        }
    };
}
