/*
 * Holds the saved developer-tab settings as twelve nested state objects and carries them across
 * Android component or process boundaries as a Parcelable. A client builds it with the no-argument
 * constructor, which fills every field with a fresh default object. The Parcel constructor
 * rebuilds it field by field in exactly the order writeToParcel emits them, so the two lists must
 * always change together. equals and hashCode cover all twelve fields, while toString reports only
 * the right-to-left mode.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

/**
 * Exposes fixed properties and actions of {@link DeveloperTabSaveState} to UI layer.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class DeveloperTabSaveState implements Parcelable {

    /**
     * Creator object defined by the {@link Parcelable} interface.
     */
    public static final Parcelable.Creator<DeveloperTabSaveState> CREATOR = new Parcelable.Creator<DeveloperTabSaveState>() {

        // Android looks up this public static field by name to rebuild instances, and it delegates
        // to the Parcel constructor so the reading logic lives in one place.
        @Override
        public DeveloperTabSaveState createFromParcel(Parcel parcel) {
            return new DeveloperTabSaveState(parcel);
        }

        @Override
        public DeveloperTabSaveState[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the platform fills when
            // unparceling arrays of this type.
            return new DeveloperTabSaveState[size];
        }
    };

    /**
     * Saved right to left mode.
     */
    public SavedRightToLeftMode savedRightToLeftMode;

    /**
     * Saved double length string mode.
     */
    public SavedDoubleLengthStringMode savedDoubleLengthStringMode;

    /**
     * Saved messaging feature capability.
     */
    public SavedCapability savedMessagingCapability;

    /**
     * Saved calling feature capability.
     */
    public SavedCapability savedCallingCapability;

    /**
     * Saved host meeting feature capability.
     */
    public SavedCapability savedHostMeetingCapability;

    /**
     * Saved cx essential feature capability.
     */
    public SavedCapability savedCxEssentialCapability;

    /**
     * Saved mem monitor state.
     */
    public SavedMemMonitorState savedMemMonitorState;

    /**
     * Saved join as guest toggle value.
     */
    public SavedToggleValue savedJoinAsGuest;

    /**
     * Saved meeting tab redesign state.
     */
    public SavedToggleValue savedMeetingTabRedesignState;

    /**
     * Saved energy graph state.
     */
    public SavedToggleValue savedEnergyGraphState;

    /**
     * Saved simulate device join timeout state.
     */
    public SavedToggleValue savedSimulateDeviceJoinTimeout;

    /**
     * Saved app mode state.
     */
    public SavedAppModeState savedAppMode;

    /**
     * Constructor intended for creation by client UI layers.
     */
    public DeveloperTabSaveState() {
        // Delegates with true so an instance created by the UI never starts with null nested state
        // objects.
        this(true);
    }

    /**
     * Constructor allowing optional properties initialization.
     *
     * @param initialize True if properties should be initialized, false to skip
     */
    public DeveloperTabSaveState(boolean initialize) {
        // With false every field stays null, which suits callers that assign each field
        // themselves; any field they leave unassigned will then compare and parcel as null.
        if (initialize) {
            // Each field gets its own new instance, so the four SavedCapability fields and the
            // four SavedToggleValue fields never share one object, and changing one leaves the
            // others untouched.
            this.savedRightToLeftMode = new SavedRightToLeftMode();
            this.savedDoubleLengthStringMode = new SavedDoubleLengthStringMode();
            this.savedMessagingCapability = new SavedCapability();
            this.savedCallingCapability = new SavedCapability();
            this.savedHostMeetingCapability = new SavedCapability();
            this.savedCxEssentialCapability = new SavedCapability();
            this.savedMemMonitorState = new SavedMemMonitorState();
            this.savedJoinAsGuest = new SavedToggleValue();
            this.savedMeetingTabRedesignState = new SavedToggleValue();
            this.savedEnergyGraphState = new SavedToggleValue();
            this.savedSimulateDeviceJoinTimeout = new SavedToggleValue();
            this.savedAppMode = new SavedAppModeState();
        }
    }

    /**
     * Constructor for {@link Parcelable}.
     */
    public DeveloperTabSaveState(Parcel parcel) {
        // The loader of this class is passed to readValue so the nested Parcelable types, which
        // the stream names by class name, can be resolved.
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads must follow writeToParcel's order exactly. Swapping two reads of different types
        // throws ClassCastException, while swapping two of the same type, such as two
        // SavedCapability fields, silently exchanges their values. A null written by writeValue
        // reads back as null, and the casts pass it through.
        this.savedRightToLeftMode = (SavedRightToLeftMode) parcel.readValue(classLoader);
        this.savedDoubleLengthStringMode = (SavedDoubleLengthStringMode) parcel.readValue(classLoader);
        this.savedMessagingCapability = (SavedCapability) parcel.readValue(classLoader);
        this.savedCallingCapability = (SavedCapability) parcel.readValue(classLoader);
        this.savedHostMeetingCapability = (SavedCapability) parcel.readValue(classLoader);
        this.savedCxEssentialCapability = (SavedCapability) parcel.readValue(classLoader);
        this.savedMemMonitorState = (SavedMemMonitorState) parcel.readValue(classLoader);
        this.savedJoinAsGuest = (SavedToggleValue) parcel.readValue(classLoader);
        this.savedMeetingTabRedesignState = (SavedToggleValue) parcel.readValue(classLoader);
        this.savedEnergyGraphState = (SavedToggleValue) parcel.readValue(classLoader);
        this.savedSimulateDeviceJoinTimeout = (SavedToggleValue) parcel.readValue(classLoader);
        this.savedAppMode = (SavedAppModeState) parcel.readValue(classLoader);
    }

    @Override
    public int describeContents() {
        // Zero because no field carries a file descriptor.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // DeveloperTabSaveState, which keeps the relation symmetric.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DeveloperTabSaveState that = (DeveloperTabSaveState) object;
        // Objects.equals treats two null fields as equal, so two instances built with initialize
        // set to false compare equal.
        return  Objects.equals(this.savedRightToLeftMode, that.savedRightToLeftMode) &&
                Objects.equals(this.savedDoubleLengthStringMode, that.savedDoubleLengthStringMode) &&
                Objects.equals(this.savedMessagingCapability, that.savedMessagingCapability) &&
                Objects.equals(this.savedCallingCapability, that.savedCallingCapability) &&
                Objects.equals(this.savedHostMeetingCapability, that.savedHostMeetingCapability) &&
                Objects.equals(this.savedCxEssentialCapability, that.savedCxEssentialCapability) &&
                Objects.equals(this.savedMemMonitorState, that.savedMemMonitorState) &&
                Objects.equals(this.savedJoinAsGuest, that.savedJoinAsGuest) &&
                Objects.equals(this.savedMeetingTabRedesignState, that.savedMeetingTabRedesignState) &&
                Objects.equals(this.savedEnergyGraphState, that.savedEnergyGraphState) &&
                Objects.equals(this.savedSimulateDeviceJoinTimeout, that.savedSimulateDeviceJoinTimeout) &&
                Objects.equals(this.savedAppMode, that.savedAppMode);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus that value's hash, so a null field contributes 31:
        // starting from 7, a null first field gives 31*7+31 = 248. Every field compared in equals
        // is folded in here, which keeps equal objects hashing alike, and int overflow simply
        // wraps.
        int result = 7;
        result = 31 * result + (Objects.hash(this.savedRightToLeftMode));
        result = 31 * result + (Objects.hash(this.savedDoubleLengthStringMode));
        result = 31 * result + (Objects.hash(this.savedMessagingCapability));
        result = 31 * result + (Objects.hash(this.savedCallingCapability));
        result = 31 * result + (Objects.hash(this.savedHostMeetingCapability));
        result = 31 * result + (Objects.hash(this.savedCxEssentialCapability));
        result = 31 * result + (Objects.hash(this.savedMemMonitorState));
        result = 31 * result + (Objects.hash(this.savedJoinAsGuest));
        result = 31 * result + (Objects.hash(this.savedMeetingTabRedesignState));
        result = 31 * result + (Objects.hash(this.savedEnergyGraphState));
        result = 31 * result + (Objects.hash(this.savedSimulateDeviceJoinTimeout));
        result = 31 * result + (Objects.hash(this.savedAppMode));
        return result;
    }

    @Override
    public String toString() {
        // Only the right-to-left mode is formatted, through LogHelper.debugStringValue, so log
        // output leaves out the other eleven fields.
        return String.format(
                "DeveloperTabSaveState{" +
                "savedRightToLeftMode=%s}",
                LogHelper.debugStringValue("savedRightToLeftMode", this.savedRightToLeftMode)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its kind before writing it, which lets readValue in the
        // Parcel constructor return the right type. The field order here is the wire order.
        dest.writeValue(this.savedRightToLeftMode);
        dest.writeValue(this.savedDoubleLengthStringMode);
        dest.writeValue(this.savedMessagingCapability);
        dest.writeValue(this.savedCallingCapability);
        dest.writeValue(this.savedHostMeetingCapability);
        dest.writeValue(this.savedCxEssentialCapability);
        dest.writeValue(this.savedMemMonitorState);
        dest.writeValue(this.savedJoinAsGuest);
        dest.writeValue(this.savedMeetingTabRedesignState);
        dest.writeValue(this.savedEnergyGraphState);
        dest.writeValue(this.savedSimulateDeviceJoinTimeout);
        dest.writeValue(this.savedAppMode);
    }
}
