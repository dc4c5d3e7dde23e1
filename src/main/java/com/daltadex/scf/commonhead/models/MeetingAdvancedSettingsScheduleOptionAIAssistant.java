/*
 * Holds the AI assistant section that MeetingAdvancedSettingsScheduleOption keeps as
 * editAIAssistant: a visibility flag, a Label and a Button. It follows the parent's pattern. The
 * init constructor fills the references, and the Parcel constructor reads the three fields in the
 * order writeToParcel writes them. equals and hashCode cover the same three fields.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;

import java.util.Objects;

public class MeetingAdvancedSettingsScheduleOptionAIAssistant implements Parcelable {
    public boolean showAIAssistantOption = false;
    public Label mainTitle;
    public Button autoStartSummaryButton;

    public MeetingAdvancedSettingsScheduleOptionAIAssistant(boolean init) {
        if (init) {
            mainTitle = new Label();
            // Assigns the shared ModelConstants.EMPTY_BUTTON reference rather than a new Button,
            // so every instance built with init refers to that same object until the field is
            // replaced.
            autoStartSummaryButton = ModelConstants.EMPTY_BUTTON;
        }
    }

    public MeetingAdvancedSettingsScheduleOptionAIAssistant() {
        this(true);
    }

    public MeetingAdvancedSettingsScheduleOptionAIAssistant(Parcel in) {
        ClassLoader cl = getClass().getClassLoader();
        // Unboxing throws NullPointerException if this slot holds null, though writeToParcel
        // always writes a boxed boolean here.
        showAIAssistantOption = (Boolean) in.readValue(cl);
        mainTitle = (Label) in.readValue(cl);
        autoStartSummaryButton = (Button) in.readValue(cl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(showAIAssistantOption);
        dest.writeValue(mainTitle);
        dest.writeValue(autoStartSummaryButton);
    }

    public static final Creator<MeetingAdvancedSettingsScheduleOptionAIAssistant> CREATOR = new Creator<MeetingAdvancedSettingsScheduleOptionAIAssistant>() {
        @Override
        public MeetingAdvancedSettingsScheduleOptionAIAssistant createFromParcel(Parcel in) {
            return new MeetingAdvancedSettingsScheduleOptionAIAssistant(in);
        }

        @Override
        public MeetingAdvancedSettingsScheduleOptionAIAssistant[] newArray(int size) {
            return new MeetingAdvancedSettingsScheduleOptionAIAssistant[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }

        MeetingAdvancedSettingsScheduleOptionAIAssistant other = (MeetingAdvancedSettingsScheduleOptionAIAssistant) obj;

        return (Objects.equals(showAIAssistantOption, other.showAIAssistantOption)
                && Objects.equals(mainTitle, other.mainTitle)
                && Objects.equals(autoStartSummaryButton, other.autoStartSummaryButton)
        );
    }

    /**
     * With init false, the flag is false and both references are null. The result is then 217 +
     * 1268 = 1485, then 1485 * 31 + 31 = 46066, then 46066 * 31 + 31 = 1428077.
     */
    @Override
    public int hashCode() {
        // each field is hashed separately and folded in with a factor of 31
        int result = 217 + Objects.hash(showAIAssistantOption);
        result = result * 31 + Objects.hash(mainTitle);
        result = result * 31 + Objects.hash(autoStartSummaryButton);
        return result;
    }

    /**
     * Renders only showAIAssistantOption through LogHelper.debugStringValue; mainTitle and
     * autoStartSummaryButton are left out.
     */
    public String toString() {
        return String.format("MeetingAdvancedSettingsScheduleOptionAIAssistant{showAIAssistantOption=%s}",
                LogHelper.debugStringValue(
                        "showAIAssistantOption", showAIAssistantOption
                )
        );
    }
}
