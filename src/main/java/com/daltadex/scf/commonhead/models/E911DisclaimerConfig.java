/*
 * Carries a single flag, requireManualPrompt, as a Parcelable value. The flag defaults to false,
 * and the constructor argument has no effect because there is no reference field to set up.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.Objects;

public class E911DisclaimerConfig implements Parcelable {

    public boolean requireManualPrompt = false;

    public E911DisclaimerConfig(boolean allowInitialization) {
    }

    public E911DisclaimerConfig() {
        this(true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        E911DisclaimerConfig other = (E911DisclaimerConfig)o;
        return (
            Objects.equals(this.requireManualPrompt, other.requireManualPrompt)
        );
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Worked value: false gives 31*7 + (31 + 1237) = 1485 and true gives 31*7 + (31 + 1231) =
        // 1479, because Objects.hash wraps the Boolean in a one-element array.
        hash = 31 * hash + Objects.hash(requireManualPrompt);
        return hash;
    }

    @Override
    public String toString() {
        return String.format(
                "E911DisclaimerConfig{"
                + "requireManualPrompt=%s"
                + "}",
                LogHelper.debugStringValue("requireManualPrompt", requireManualPrompt)
        );
    }

    public E911DisclaimerConfig(Parcel in) {
        ClassLoader loader = this.getClass().getClassLoader();
        // writeToParcel always autoboxes the primitive, so the written value is always a Boolean
        // and this cast and unboxing match it.
        requireManualPrompt = (Boolean)in.readValue(loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(requireManualPrompt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<E911DisclaimerConfig> CREATOR = new Creator<E911DisclaimerConfig>() {

        @Override
        public E911DisclaimerConfig createFromParcel(Parcel in) {
            return new E911DisclaimerConfig(in);
        }

        @Override
        public E911DisclaimerConfig[] newArray(int size) {
            return new E911DisclaimerConfig[size];
        }
    };
}
