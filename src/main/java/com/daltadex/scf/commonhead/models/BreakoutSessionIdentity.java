/*
 * Identifies one breakout session by a group id, a session id, a name and a locked flag, and
 * passes it between Android components as a Parcelable. writeToParcel writes the four fields in
 * order, and the Parcel constructor used by CREATOR reads them back in the same order. All four
 * fields take part in equals and hashCode, while toString shows only the group id.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;

import java.util.Objects;
import java.util.UUID;

/**
 * Encapsulates basic breakout information.
 */
public class BreakoutSessionIdentity implements Parcelable {
    /**
     *
     * Group identifier (can be self-defined) of the breakout session
     */
    public UUID groupId;
    /**
     *
     * Represents session identifier by call object id
     */
    public UUID sessionId;
    /**
     *
     * Breakout session name
     */
    public String name = "";
    /**
     *
     * Denotes whether a breakout session is locked
     */
    public boolean locked = false;

    /**
     * Constructor called by the Parcelable Creator.
     * @param in Parcelable from which to get the model values.
     */
    public BreakoutSessionIdentity(Parcel in) {
        ClassLoader loader = getClass().getClassLoader();

        // The field initializers have already set name to "" and locked to false; these reads
        // overwrite them in the order writeToParcel wrote them.
        this.groupId = (UUID)in.readValue(loader);
        this.sessionId = (UUID)in.readValue(loader);
        this.name = (String)in.readValue(loader);
        // Unboxing to the primitive needs a non-null Boolean; writeToParcel always writes the
        // boxed locked value, so parcels written by this class always carry one.
        this.locked = (Boolean)in.readValue(loader);
    }

    /**
     * Public constructor.
     */
    public BreakoutSessionIdentity() {
        this(true);
    }

    /**
     * Public constructor.
     * @param initialize Whether or not to initialize the model with default values.
     */
    public BreakoutSessionIdentity(boolean initialize) {
        // name and locked already hold "" and false from their field initializers whatever the
        // flag is, so false only leaves the two UUID fields null.
        if (initialize) {
            // With initialization, both ids start at ModelConstants.EMPTY_UUID rather than null.
            this.groupId = ModelConstants.EMPTY_UUID;
            this.sessionId = ModelConstants.EMPTY_UUID;
            this.name = "";
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        BreakoutSessionIdentity other = (BreakoutSessionIdentity) obj;
        // The primitive locked flag is boxed for Objects.equals, which compares it by value just
        // as == would.
        return Objects.equals(this.groupId, other.groupId) &&
            Objects.equals(this.sessionId, other.sessionId) &&
            Objects.equals(this.name, other.name) &&
            Objects.equals(this.locked, other.locked);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + Objects.hash(this.groupId);
        result = 31 * result + Objects.hash(this.sessionId);
        result = 31 * result + Objects.hash(this.name);
        result = 31 * result + Objects.hash(this.locked);
        return result;
    }

    @Override
    public String toString() {
        // Only groupId appears in the string, so two objects that differ only by name or lock
        // state print alike.
        return String.format("BreakoutSessionIdentity{groupId=%s}",
            LogHelper.debugStringValue("groupId",this.groupId));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(this.groupId);
        out.writeValue(this.sessionId);
        out.writeValue(this.name);
        out.writeValue(this.locked);
    }

    public static final Parcelable.Creator<BreakoutSessionIdentity> CREATOR = new Parcelable.Creator<BreakoutSessionIdentity>() {

        /**
         * Required public Creator to enable de-serialization.
         */
        @Override
        public BreakoutSessionIdentity createFromParcel(Parcel in) {
            return new BreakoutSessionIdentity(in);
        }

        /**
         * Required public Creator to enable de-serialization.
         */
        @Override
        public BreakoutSessionIdentity[] newArray(int size) {
            return new BreakoutSessionIdentity[size];
        }
    };
}
