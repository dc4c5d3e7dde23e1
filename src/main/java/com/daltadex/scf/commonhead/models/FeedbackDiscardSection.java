/*
 * The dialog that asks whether to discard the feedback.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class FeedbackDiscardSection implements Parcelable {

    /**
     * Parcel finds this public static field by the name CREATOR when readValue meets this class,
     * and calls createFromParcel to rebuild it, so the field must keep that name.
     */
    public static final Creator<FeedbackDiscardSection> CREATOR = new Creator<FeedbackDiscardSection>() {
        @Override
        public FeedbackDiscardSection createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which has to read values in the same order
            // writeToParcel writes them.
            return new FeedbackDiscardSection(in);
        }

        @Override
        public FeedbackDiscardSection[] newArray(int size) {
            // Returns an array of the requested length with every slot null; Parcel fills it when
            // it reads arrays of this type.
            return new FeedbackDiscardSection[size];
        }
    };

    /**
     * Each of the four dialog texts is its own FeedbackTextItem, and each takes part in equals,
     * hashCode, toString and the parcel.
     */
    public FeedbackTextItem discardTitle;
    public FeedbackTextItem discardText;
    public FeedbackTextItem discardButton;
    public FeedbackTextItem keepWritingButton;

    /**
     * Reads the items back in the exact order writeToParcel wrote them: title, text, discard
     * button, keep-writing button. Swapping two reads would silently put one text in another's
     * place, and an item written as null comes back null.
     */
    public FeedbackDiscardSection(Parcel in) {
        // The class's own loader lets readValue find the FeedbackTextItem class when it rebuilds
        // each nested value.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.discardTitle = (FeedbackTextItem) in.readValue(classLoader);
        this.discardText = (FeedbackTextItem) in.readValue(classLoader);
        this.discardButton = (FeedbackTextItem) in.readValue(classLoader);
        this.keepWritingButton = (FeedbackTextItem) in.readValue(classLoader);
    }

    /**
     * Builds a section whose four items are fresh FeedbackTextItem instances, so none of them is
     * null.
     */
    public FeedbackDiscardSection() {
        this(true);
    }

    /**
     * With initialize false all four items stay null; equals, hashCode and writeValue all accept
     * null items.
     */
    public FeedbackDiscardSection(boolean initialize) {
        if (initialize) {
            this.discardTitle = new FeedbackTextItem();
            this.discardText = new FeedbackTextItem();
            this.discardButton = new FeedbackTextItem();
            this.keepWritingButton = new FeedbackTextItem();
        }
    }

    @Override
    public int describeContents() {
        // Zero reports that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a FeedbackDiscardSection.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FeedbackDiscardSection that = (FeedbackDiscardSection) object;
        // Objects.equals treats two null items in the same slot as equal, so two sections built
        // with initialize false compare equal.
        return Objects.equals(this.discardTitle, that.discardTitle) &&
                Objects.equals(this.discardText, that.discardText) &&
                Objects.equals(this.discardButton, that.discardButton) &&
                Objects.equals(this.keepWritingButton, that.keepWritingButton);
    }

    @Override
    public int hashCode() {
        // Starts at 7 and folds each item in as 31 * result + Objects.hash(item), where
        // Objects.hash(x) is 31 + x.hashCode(), or 31 for null; with all four items null the steps
        // are 248, 7719, 239320 and 7419951.
        int result = 7;
        result = 31 * result + (Objects.hash(this.discardTitle));
        result = 31 * result + (Objects.hash(this.discardText));
        result = 31 * result + (Objects.hash(this.discardButton));
        result = 31 * result + (Objects.hash(this.keepWritingButton));
        return result;
    }

    @Override
    public String toString() {
        // Each item goes through LogHelper.debugStringValue together with its field name before it
        // fills its slot in the template.
        return String.format(
                "FeedbackDiscardSection{discardTitle=%s, discardText=%s, discardButton=%s, keepWritingButton=%s}",
                LogHelper.debugStringValue("discardTitle", this.discardTitle),
                LogHelper.debugStringValue("discardText", this.discardText),
                LogHelper.debugStringValue("discardButton", this.discardButton),
                LogHelper.debugStringValue("keepWritingButton", this.keepWritingButton)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the items in the order the Parcel constructor reads them; writeValue puts a type
        // tag before each value, so null items survive the round trip.
        dest.writeValue(this.discardTitle);
        dest.writeValue(this.discardText);
        dest.writeValue(this.discardButton);
        dest.writeValue(this.keepWritingButton);
    }
}
