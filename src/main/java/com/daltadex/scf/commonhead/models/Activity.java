/*
 * The activity (one action a conversation or contact offers) model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

/**
 * One action that a conversation or contact offers: its kind, whether it is enabled, whether it is
 * one-to-one, its tooltip and its call details.
 */
public class Activity implements Parcelable {

    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };

    public ActivityType type;
    public boolean isEnabled;
    public boolean isOneToOne;
    public String tooltip;
    public CallActivityDetails callActivityDetails;

    /**
     * Reads the five fields in writeToParcel's order. writeToParcel writes the booleans boxed, so
     * they come back as Boolean objects that are unboxed here. The nested CallActivityDetails is
     * read with this class's loader so its class can be resolved.
     */
    public Activity(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.type = (ActivityType) in.readValue(classLoader);
        this.isEnabled = (Boolean) in.readValue(classLoader);
        this.isOneToOne = (Boolean) in.readValue(classLoader);
        this.tooltip = (String) in.readValue(classLoader);
        this.callActivityDetails = (CallActivityDetails) in.readValue(classLoader);
    }

    public Activity() {
        this(true);
    }

    /**
     * With initialize false, type, tooltip and callActivityDetails stay null and both booleans
     * stay false.
     */
    public Activity(boolean initialize) {
        if (initialize) {
            // values()[0] is Message, the first constant of ActivityType. Reordering that enum
            // changes this default.
            this.type = ActivityType.values()[0];
            this.isEnabled = false;
            this.isOneToOne = false;
            this.tooltip = "";
            this.callActivityDetails = new CallActivityDetails();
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
        Activity that = (Activity) object;
        // Objects.equals boxes the two booleans and compares them by value. callActivityDetails is
        // compared through its own equals.
        return Objects.equals(this.type, that.type) &&
                Objects.equals(this.isEnabled, that.isEnabled) &&
                Objects.equals(this.isOneToOne, that.isOneToOne) &&
                Objects.equals(this.tooltip, that.tooltip) &&
                Objects.equals(this.callActivityDetails, that.callActivityDetails);
    }

    @Override
    public int hashCode() {
        // Folds each field's hash into a running value, starting at 7, with result = 31 * result +
        // Objects.hash(field). Objects.hash of one value is 31 + its hash, and 31 for null. For
        // example isEnabled false gives 31 + 1237 = 1268, because Boolean false hashes to 1237.
        int result = 7;
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.isEnabled));
        result = 31 * result + (Objects.hash(this.isOneToOne));
        result = 31 * result + (Objects.hash(this.tooltip));
        result = 31 * result + (Objects.hash(this.callActivityDetails));
        return result;
    }

    @Override
    public String toString() {
        // Each value passes through LogHelper.debugStringValue, which returns
        // String.valueOf(value), so a null field prints as "null" and no exception is thrown.
        return String.format(
                "Activity{type=%s, isEnabled=%s, isOneToOne=%s, tooltip=%s, callActivityDetails=%s}",
                LogHelper.debugStringValue("type", this.type),
                LogHelper.debugStringValue("isEnabled", this.isEnabled),
                LogHelper.debugStringValue("isOneToOne", this.isOneToOne),
                LogHelper.debugStringValue("tooltip", this.tooltip),
                LogHelper.debugStringValue("callActivityDetails", this.callActivityDetails)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: type, isEnabled, isOneToOne,
        // tooltip, callActivityDetails.
        dest.writeValue(this.type);
        dest.writeValue(this.isEnabled);
        dest.writeValue(this.isOneToOne);
        dest.writeValue(this.tooltip);
        dest.writeValue(this.callActivityDetails);
    }
}
