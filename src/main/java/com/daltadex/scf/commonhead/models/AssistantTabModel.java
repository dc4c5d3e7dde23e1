/*
 * The assistant panel as the core lays it out: its title, the first-time state, its buttons (summaries,
 * suggested questions, stop, header), the date ranges offered, and whether the assistant is
 * unavailable (and why).
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gathers what the assistant panel shows and sends it across a Parcel as fifteen values: the
 * title, the first-time state, the date-range and action buttons, the AI settings, a status time
 * and an unavailable label. writeToParcel and the Parcel constructor walk the fields in the same
 * fixed order. equals, hashCode and toString cover the same fifteen fields, so a field added to
 * one of these five must be added to all of them at the same position. The no-argument and boolean
 * constructors do no work; the field initializers alone give a fresh model its defaults.
 */
public class AssistantTabModel implements Parcelable {

    public static final Creator<AssistantTabModel> CREATOR = new Creator<AssistantTabModel>() {
        @Override
        public AssistantTabModel createFromParcel(Parcel in) {
            return new AssistantTabModel(in);
        }

        @Override
        public AssistantTabModel[] newArray(int size) {
            return new AssistantTabModel[size];
        }
    };

    /**
     * On a fresh model every reference is non-null: nested models and buttons are built eagerly,
     * strings start blank and the date-range list starts empty.
     */
    public AssistantFTEStateType assistantFTEStateType = AssistantFTEStateType.None;
    public String titleLabel = "";
    public List<MessagingSummaryDateRangeButton> customDateRangeButtons = new ArrayList<>();
    public ConversationalAiSettings conversationalAiSettings = new ConversationalAiSettings();
    public Button customDatePopoverButton = new Button();
    public Button catchMeUpButton = new Button();
    public Button wasNameMentionedButton = new Button();
    public Button whatAreActionItemsButton = new Button();
    public Button stopButton = new Button();
    public Button summaryStateButton = new Button();
    public Button settingButton = new Button();
    public Button clearButton = new Button();
    public AssistantInitialState assistantInitialState = new AssistantInitialState();
    public String summaryStatusChangedDatetime = "";
    public String assistantUnavailableInfoLabel = "";

    public AssistantTabModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Each read takes the next tagged value from the Parcel, so this order must mirror
        // writeToParcel. A read that is out of step gets another field's value, and the cast
        // throws ClassCastException.
        this.assistantFTEStateType = (AssistantFTEStateType) in.readValue(classLoader);
        this.titleLabel = (String) in.readValue(classLoader);
        // Read into a new ArrayList; the class loader is needed to rebuild the button elements.
        this.customDateRangeButtons = in.readArrayList(classLoader);
        this.conversationalAiSettings = (ConversationalAiSettings) in.readValue(classLoader);
        this.customDatePopoverButton = (Button) in.readValue(classLoader);
        this.catchMeUpButton = (Button) in.readValue(classLoader);
        this.wasNameMentionedButton = (Button) in.readValue(classLoader);
        this.whatAreActionItemsButton = (Button) in.readValue(classLoader);
        this.stopButton = (Button) in.readValue(classLoader);
        this.summaryStateButton = (Button) in.readValue(classLoader);
        this.settingButton = (Button) in.readValue(classLoader);
        this.clearButton = (Button) in.readValue(classLoader);
        // A field that was written as null comes back null, so after a round trip the eager
        // defaults no longer guarantee non-null values.
        this.assistantInitialState = (AssistantInitialState) in.readValue(classLoader);
        this.summaryStatusChangedDatetime = (String) in.readValue(classLoader);
        this.assistantUnavailableInfoLabel = (String) in.readValue(classLoader);
    }

    public AssistantTabModel() {
        this(true);
    }

    public AssistantTabModel(boolean initialize) {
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
        AssistantTabModel that = (AssistantTabModel) object;
        // Each field, including nested buttons, settings and the initial state, is compared
        // through its own equals with nulls allowed, and the date-range buttons must match in
        // order.
        return Objects.equals(this.assistantFTEStateType, that.assistantFTEStateType)
                && Objects.equals(this.titleLabel, that.titleLabel)
                && Objects.equals(this.customDateRangeButtons, that.customDateRangeButtons)
                && Objects.equals(this.conversationalAiSettings, that.conversationalAiSettings)
                && Objects.equals(this.customDatePopoverButton, that.customDatePopoverButton)
                && Objects.equals(this.catchMeUpButton, that.catchMeUpButton)
                && Objects.equals(this.wasNameMentionedButton, that.wasNameMentionedButton)
                && Objects.equals(this.whatAreActionItemsButton, that.whatAreActionItemsButton)
                && Objects.equals(this.stopButton, that.stopButton)
                && Objects.equals(this.summaryStateButton, that.summaryStateButton)
                && Objects.equals(this.settingButton, that.settingButton)
                && Objects.equals(this.clearButton, that.clearButton)
                && Objects.equals(this.assistantInitialState, that.assistantInitialState)
                && Objects.equals(this.summaryStatusChangedDatetime, that.summaryStatusChangedDatetime)
                && Objects.equals(this.assistantUnavailableInfoLabel, that.assistantUnavailableInfoLabel);
    }

    @Override
    public int hashCode() {
        // Combines the same fifteen fields that equals checks, so models that are equal always
        // share a hash.
        return Objects.hash(assistantFTEStateType, titleLabel, customDateRangeButtons, conversationalAiSettings, customDatePopoverButton, catchMeUpButton, wasNameMentionedButton, whatAreActionItemsButton, stopButton, summaryStateButton, settingButton, clearButton, assistantInitialState, summaryStatusChangedDatetime, assistantUnavailableInfoLabel);
    }

    @Override
    public String toString() {
        // Each nested value is printed by its own toString, so the text for the initial state and
        // the buttons is whatever those classes return.
        return "AssistantTabModel{" + "assistantFTEStateType=" + assistantFTEStateType + ", " + "titleLabel=" + titleLabel + ", " + "customDateRangeButtons=" + customDateRangeButtons + ", " + "conversationalAiSettings=" + conversationalAiSettings + ", " + "customDatePopoverButton=" + customDatePopoverButton + ", " + "catchMeUpButton=" + catchMeUpButton + ", " + "wasNameMentionedButton=" + wasNameMentionedButton + ", " + "whatAreActionItemsButton=" + whatAreActionItemsButton + ", " + "stopButton=" + stopButton + ", " + "summaryStateButton=" + summaryStateButton + ", " + "settingButton=" + settingButton + ", " + "clearButton=" + clearButton + ", " + "assistantInitialState=" + assistantInitialState + ", " + "summaryStatusChangedDatetime=" + summaryStatusChangedDatetime + ", " + "assistantUnavailableInfoLabel=" + assistantUnavailableInfoLabel + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.assistantFTEStateType);
        dest.writeValue(this.titleLabel);
        // Written with writeList rather than writeValue, so the constructor must read it back with
        // readArrayList.
        dest.writeList(this.customDateRangeButtons);
        dest.writeValue(this.conversationalAiSettings);
        dest.writeValue(this.customDatePopoverButton);
        dest.writeValue(this.catchMeUpButton);
        dest.writeValue(this.wasNameMentionedButton);
        dest.writeValue(this.whatAreActionItemsButton);
        dest.writeValue(this.stopButton);
        dest.writeValue(this.summaryStateButton);
        dest.writeValue(this.settingButton);
        dest.writeValue(this.clearButton);
        // writeValue records the nested state's class and calls its own writeToParcel, so what
        // arrives on the other side depends on that class.
        dest.writeValue(this.assistantInitialState);
        dest.writeValue(this.summaryStatusChangedDatetime);
        dest.writeValue(this.assistantUnavailableInfoLabel);
    }
}
