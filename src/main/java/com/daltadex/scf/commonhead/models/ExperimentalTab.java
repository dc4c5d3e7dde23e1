/*
 * Holds the experimental tab's title, a set of toggle and login buttons, a preferred-model
 * selector and the list of supported models, and parcels them for the UI layer. The no-argument
 * constructor fills every field with a usable default. The Parcel constructor reads the ten values
 * back in the order writeToParcel writes them. equals and hashCode compare all ten, including the
 * model list element by element, and toString shows only the title.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Exposes fixed properties and actions of {@link ExperimentalTab} to UI layer.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class ExperimentalTab implements Parcelable {

    /**
     * Creator object defined by the {@link Parcelable} interface.
     */
    public static final Creator<ExperimentalTab> CREATOR = new Creator<ExperimentalTab>() {
        @Override
        public ExperimentalTab createFromParcel(Parcel in) {
            // Android reaches this through the public CREATOR field to rebuild an instance from
            // parcelled data.
            return new ExperimentalTab(in);
        }

        @Override
        public ExperimentalTab[] newArray(int size) {
            // Returns a null-filled array of the requested size.
            return new ExperimentalTab[size];
        }
    };

    /**
     * Title for Experimental tab.
     */
    public String experimentalTitle = "";

    /**
     * Experimental mode toggle button.
     */
    public Button experimentalToggleButton;

    /**
     * Local agent toggle button.
     */
    public Button localAgentToggleButton;

    /**
     * My Day toggle button.
     */
    public Button myDayToggleButton;

    /**
     * Feature agent skills toggle button.
     */
    public Button agentSkillsToggleButton;

    /**
     * Prompt studio toggle button.
     */
    public Button promptStudioToggleButton;

    /**
     * Input completion toggle button.
     */
    public Button inputCompletionButton;

    /**
     * Preferred model combo selector.
     */
    public PreferredModelCombo preferredModelCombo;

    /**
     * Login to llm proxy button.
     */
    public Button loginToLlmProxyButton;

    /**
     * Supported models list.
     */
    public List<SupportedModel> supportedModels;

    /**
     * Intended for internal use only.
     */
    @SuppressWarnings("unchecked")
    public ExperimentalTab(Parcel in) {
        // The class loader serves both the nested Parcelable fields and the elements of the
        // supported-models list, which readValue rebuilds by class name.
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads must match writeToParcel's order. Seven of the fields are Buttons, so swapping two
        // button reads exchanges toggles without any error.
        this.experimentalTitle = (String) in.readValue(classLoader);
        this.experimentalToggleButton = (Button) in.readValue(classLoader);
        this.localAgentToggleButton = (Button) in.readValue(classLoader);
        this.myDayToggleButton = (Button) in.readValue(classLoader);
        this.agentSkillsToggleButton = (Button) in.readValue(classLoader);
        this.promptStudioToggleButton = (Button) in.readValue(classLoader);
        this.inputCompletionButton = (Button) in.readValue(classLoader);
        this.preferredModelCombo = (PreferredModelCombo) in.readValue(classLoader);
        this.loginToLlmProxyButton = (Button) in.readValue(classLoader);
        // The cast to List<SupportedModel> is unchecked, which the constructor's SuppressWarnings
        // covers. Because of erasure, an element of the wrong type fails only when code uses it as
        // a SupportedModel.
        this.supportedModels = (List<SupportedModel>) in.readValue(classLoader);
    }

    /**
     * Constructor intended for creation by client UI layers.
     */
    public ExperimentalTab() {
        // Delegates with true so the UI never sees null buttons or a null model list.
        this(true);
    }

    /**
     * Constructor allowing optional properties initialization.
     *
     * @param initialize True if properties should be initialized, false to skip
     */
    public ExperimentalTab(boolean initialize) {
        // With false, every field except experimentalTitle, which keeps "", stays null.
        if (initialize) {
            this.experimentalTitle = "";
            // All button fields start out referencing the same ModelConstants.EMPTY_BUTTON object.
            this.experimentalToggleButton = ModelConstants.EMPTY_BUTTON;
            this.localAgentToggleButton = ModelConstants.EMPTY_BUTTON;
            this.myDayToggleButton = ModelConstants.EMPTY_BUTTON;
            this.agentSkillsToggleButton = ModelConstants.EMPTY_BUTTON;
            this.promptStudioToggleButton = ModelConstants.EMPTY_BUTTON;
            this.inputCompletionButton = ModelConstants.EMPTY_BUTTON;
            this.preferredModelCombo = new PreferredModelCombo();
            this.loginToLlmProxyButton = ModelConstants.EMPTY_BUTTON;
            // Starts as an empty list with capacity 0; an empty list still parcels and compares
            // equal to another empty list.
            this.supportedModels = new ArrayList<>(0);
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
        ExperimentalTab that = (ExperimentalTab) object;
        // List equality through Objects.equals depends on order, so two tabs holding the same
        // models in a different order are not equal.
        return  Objects.equals(this.experimentalTitle, that.experimentalTitle) &&
                Objects.equals(this.experimentalToggleButton, that.experimentalToggleButton) &&
                Objects.equals(this.localAgentToggleButton, that.localAgentToggleButton) &&
                Objects.equals(this.myDayToggleButton, that.myDayToggleButton) &&
                Objects.equals(this.agentSkillsToggleButton, that.agentSkillsToggleButton) &&
                Objects.equals(this.promptStudioToggleButton, that.promptStudioToggleButton) &&
                Objects.equals(this.inputCompletionButton, that.inputCompletionButton) &&
                Objects.equals(this.preferredModelCombo, that.preferredModelCombo) &&
                Objects.equals(this.loginToLlmProxyButton, that.loginToLlmProxyButton) &&
                Objects.equals(this.supportedModels, that.supportedModels);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus its hash; an empty supportedModels list hashes to
        // 1, so the last step adds 32.
        int result = 7;
        result = 31 * result + (Objects.hash(this.experimentalTitle));
        result = 31 * result + (Objects.hash(this.experimentalToggleButton));
        result = 31 * result + (Objects.hash(this.localAgentToggleButton));
        result = 31 * result + (Objects.hash(this.myDayToggleButton));
        result = 31 * result + (Objects.hash(this.agentSkillsToggleButton));
        result = 31 * result + (Objects.hash(this.promptStudioToggleButton));
        result = 31 * result + (Objects.hash(this.inputCompletionButton));
        result = 31 * result + (Objects.hash(this.preferredModelCombo));
        result = 31 * result + (Objects.hash(this.loginToLlmProxyButton));
        result = 31 * result + (Objects.hash(this.supportedModels));
        return result;
    }

    @Override
    public String toString() {
        // Only experimentalTitle appears in the log string, formatted by
        // LogHelper.debugStringValue.
        return String.format(
                "ExperimentalTab{" +
                "experimentalTitle=%s}",
                LogHelper.debugStringValue("experimentalTitle", this.experimentalTitle)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, so a new field must be added here and at the same
        // position in the Parcel constructor.
        dest.writeValue(this.experimentalTitle);
        dest.writeValue(this.experimentalToggleButton);
        dest.writeValue(this.localAgentToggleButton);
        dest.writeValue(this.myDayToggleButton);
        dest.writeValue(this.agentSkillsToggleButton);
        dest.writeValue(this.promptStudioToggleButton);
        dest.writeValue(this.inputCompletionButton);
        dest.writeValue(this.preferredModelCombo);
        dest.writeValue(this.loginToLlmProxyButton);
        dest.writeValue(this.supportedModels);
    }
}
