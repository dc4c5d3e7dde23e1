/*
 * Stores the saved values of the experimental settings tab so they can be passed across Android
 * components as a Parcelable. There are six SavedCapability toggles and one SavedConfigValue for
 * the preferred model. The default constructor fills every field with a fresh object, while the
 * boolean constructor can leave all seven null for a caller to assign. The Parcel constructor must
 * read fields in exactly the order that writeToParcel writes them. equals and hashCode cover all
 * seven fields, but toString reports only the experimental capability.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

/**
 * The saved state of the experimental tab
 */
public class ExperimentalTabSaveState implements Parcelable {
    /**
     * A capability used for the "Experimental Features" toggle
     */
    public SavedCapability savedExperimentalCapability;

    /**
     * A capability used for the "Local Agent" toggle
     */
    public SavedCapability savedLocalAgentCapability;

    /**
     * A capability used for the "My Day" toggle
     */
    public SavedCapability savedMyDayCapability;

    /**
     * A capability used for the "Agent Skills" toggle
     */
    public SavedCapability savedAgentSkillsCapability;

    /**
     * A capability used for the "Prompt Studio" toggle
     */
    public SavedCapability savedPromptStudioCapability;

    /**
     * A capability used for the "Input Completion" toggle
     */
    public SavedCapability saveInputCompletionCapability;


    /**
     * The preferred Model configured in "Experimental" tab
     */
    public SavedConfigValue savedPreferredModel;

    /**
     * Delegates with true, so every field starts as a new non-null object.
     */
    public ExperimentalTabSaveState() {
        this(true);
    }

    /**
     * With applyDefaultValues false, all seven fields stay null; equals, hashCode and
     * writeToParcel still work because each handles null fields.
     */
    public ExperimentalTabSaveState(boolean applyDefaultValues) {
        if (applyDefaultValues) {
            savedExperimentalCapability = new SavedCapability();
            savedLocalAgentCapability = new SavedCapability();
            savedMyDayCapability = new SavedCapability();
            savedAgentSkillsCapability = new SavedCapability();
            savedPromptStudioCapability = new SavedCapability();
            saveInputCompletionCapability = new SavedCapability();
            savedPreferredModel = new SavedConfigValue();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExperimentalTabSaveState that = (ExperimentalTabSaveState) o;
        return (Objects.equals(savedExperimentalCapability, that.savedExperimentalCapability) &&
                Objects.equals(savedLocalAgentCapability, that.savedLocalAgentCapability) &&
                Objects.equals(savedMyDayCapability, that.savedMyDayCapability) &&
                Objects.equals(savedAgentSkillsCapability, that.savedAgentSkillsCapability) &&
                Objects.equals(savedPromptStudioCapability, that.savedPromptStudioCapability) &&
                Objects.equals(saveInputCompletionCapability, that.saveInputCompletionCapability) &&
                Objects.equals(savedPreferredModel, that.savedPreferredModel));
    }

    @Override
    public int hashCode() {
        // Starts from seed 7; each step multiplies by 31 and adds Objects.hash(field), which is 31
        // plus the field's hash, or 31 when the field is null. For example, a null first field
        // gives 7*31 + 31 = 248.
        int result = 7;
        result = 31 * result + Objects.hash(savedExperimentalCapability);
        result = 31 * result + Objects.hash(savedLocalAgentCapability);
        result = 31 * result + Objects.hash(savedMyDayCapability);
        result = 31 * result + Objects.hash(savedAgentSkillsCapability);
        result = 31 * result + Objects.hash(savedPromptStudioCapability);
        result = 31 * result + Objects.hash(saveInputCompletionCapability);
        result = 31 * result + Objects.hash(savedPreferredModel);
        return result;
    }

    @Override
    public String toString() {
        // Only the experimental capability is formatted, through LogHelper.debugStringValue; the
        // other six fields never appear in the output.
        return String.format("ExperimentalTabSaveState{savedExperimentalCapability=%s}",
                LogHelper.debugStringValue("savedExperimentalCapability", savedExperimentalCapability));
    }

    //------------------- Methods used with Parcelable---------------------------
    public ExperimentalTabSaveState(final Parcel parcel) {
        // This class's loader is passed to readValue so it can resolve the nested Parcelable types
        // stored in the parcel.
        ClassLoader loader = this.getClass().getClassLoader();
        // Reads must follow writeToParcel's order exactly; a swapped pair would hand the wrong
        // object to a cast and fail with ClassCastException.
        savedExperimentalCapability = (SavedCapability) parcel.readValue(loader);
        savedLocalAgentCapability = (SavedCapability) parcel.readValue(loader);
        savedMyDayCapability = (SavedCapability) parcel.readValue(loader);
        savedAgentSkillsCapability = (SavedCapability) parcel.readValue(loader);
        savedPromptStudioCapability = (SavedCapability) parcel.readValue(loader);
        saveInputCompletionCapability = (SavedCapability) parcel.readValue(loader);
        savedPreferredModel = (SavedConfigValue) parcel.readValue(loader);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // writeValue writes a type tag before each value, so null fields are written and read back
        // as null.
        parcel.writeValue(savedExperimentalCapability);
        parcel.writeValue(savedLocalAgentCapability);
        parcel.writeValue(savedMyDayCapability);
        parcel.writeValue(savedAgentSkillsCapability);
        parcel.writeValue(savedPromptStudioCapability);
        parcel.writeValue(saveInputCompletionCapability);
        parcel.writeValue(savedPreferredModel);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<ExperimentalTabSaveState> CREATOR = new Creator<ExperimentalTabSaveState>() {
        @Override
        public ExperimentalTabSaveState createFromParcel(final Parcel parcel) {
            return new ExperimentalTabSaveState(parcel);
        }

        @Override
        public ExperimentalTabSaveState[] newArray(final int i) {
            // The returned array holds only nulls; the framework fills it.
            return new ExperimentalTabSaveState[i];
        }
    };
}
