/*
 * The translation model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;

/**
 * A message translation result: its status, the translated text and the language code, parcelled
 * in that order and compared on all three.
 */
public class Translation implements Parcelable {

    public static final Creator<Translation> CREATOR = new Creator<Translation>() {
        @Override
        public Translation createFromParcel(Parcel in) {
            return new Translation(in);
        }

        @Override
        public Translation[] newArray(int size) {
            return new Translation[size];
        }
    };

    /**
     * Null when built with initialize false; otherwise the first constant TranslationStatus
     * declares, which is None.
     */
    public TranslationStatus status;
    public String translatedText;
    public String languageCode;

    public Translation(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // Reads mirror writeToParcel one for one, as status, text, then language code; reordering
        // either side without the other swaps the strings or breaks the enum cast.
        this.status = (TranslationStatus) in.readValue(classLoader);
        this.translatedText = (String) in.readValue(classLoader);
        this.languageCode = (String) in.readValue(classLoader);
    }

    public Translation() {
        this(true);
    }

    public Translation(boolean initialize) {
        if (initialize) {
            // values()[0] picks the first declared constant, so reordering TranslationStatus
            // changes this default.
            this.status = TranslationStatus.values()[0];
            this.translatedText = "";
            this.languageCode = "";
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
        Translation that = (Translation) object;
        return Objects.equals(this.status, that.status) &&
                Objects.equals(this.translatedText, that.translatedText) &&
                Objects.equals(this.languageCode, that.languageCode);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each step multiplies by 31 and adds 31 plus the field's hash; the status enum's hash is
        // identity based, so the total can differ from one process run to the next even for equal
        // contents.
        result = 31 * result + (Objects.hash(this.status));
        result = 31 * result + (Objects.hash(this.translatedText));
        result = 31 * result + (Objects.hash(this.languageCode));
        return result;
    }

    @Override
    public String toString() {
        // Each placeholder takes LogHelper.debugStringValue of the named field, in the same order
        // as the format's labels.
        return String.format(
                "Translation{status=%s, translatedText=%s, languageCode=%s}",
                LogHelper.debugStringValue("status", this.status),
                LogHelper.debugStringValue("translatedText", this.translatedText),
                LogHelper.debugStringValue("languageCode", this.languageCode)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.status);
        dest.writeValue(this.translatedText);
        dest.writeValue(this.languageCode);
    }
}
