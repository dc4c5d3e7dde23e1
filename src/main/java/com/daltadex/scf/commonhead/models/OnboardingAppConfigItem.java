/*
 * One server environment on the start screen.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * One selectable server environment: its label, a visibility value and an environment type,
 * carried across a Parcel in the order text, visibility, environment.
 */
public class OnboardingAppConfigItem implements Parcelable {

    public static final Creator<OnboardingAppConfigItem> CREATOR = new Creator<OnboardingAppConfigItem>() {
        @Override
        public OnboardingAppConfigItem createFromParcel(Parcel in) {
            return new OnboardingAppConfigItem(in);
        }

        @Override
        public OnboardingAppConfigItem[] newArray(int size) {
            return new OnboardingAppConfigItem[size];
        }
    };

    public String text = "";
    public OnboardingItemVisibility itemVisibility;
    public AppServerEnvType appServerEnvType;

    /**
     * readValue returns the enum fields as Serializable values. If the order here stops matching
     * writeToParcel, the casts throw ClassCastException.
     */
    public OnboardingAppConfigItem(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.text = (String) in.readValue(classLoader);
        this.itemVisibility = (OnboardingItemVisibility) in.readValue(classLoader);
        this.appServerEnvType = (AppServerEnvType) in.readValue(classLoader);
    }

    public OnboardingAppConfigItem() {
        this(true);
    }

    /**
     * values()[0] is whichever constant each enum declares first, so reordering
     * OnboardingItemVisibility or AppServerEnvType changes these defaults. With false, text is
     * still "" from its initializer, but both enum fields stay null.
     */
    public OnboardingAppConfigItem(boolean initialize) {
        if (initialize) {
            this.text = "";
            this.itemVisibility = OnboardingItemVisibility.values()[0];
            this.appServerEnvType = AppServerEnvType.values()[0];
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
        OnboardingAppConfigItem that = (OnboardingAppConfigItem) object;
        // Enum constants are singletons, so Objects.equals amounts to an identity check for the
        // two enum fields.
        return Objects.equals(this.text, that.text) &&
                Objects.equals(this.itemVisibility, that.itemVisibility) &&
                Objects.equals(this.appServerEnvType, that.appServerEnvType);
    }

    @Override
    public int hashCode() {
        // An enum constant's hashCode is identity-based, so this value can differ between runs
        // even when equals holds. It only has to agree within one process.
        int result = 7;
        result = 31 * result + (Objects.hash(this.text));
        result = 31 * result + (Objects.hash(this.itemVisibility));
        result = 31 * result + (Objects.hash(this.appServerEnvType));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingAppConfigItem{text=%s, itemVisibility=%s, appServerEnvType=%s}",
                LogHelper.debugStringValue("text", this.text),
                LogHelper.debugStringValue("itemVisibility", this.itemVisibility),
                LogHelper.debugStringValue("appServerEnvType", this.appServerEnvType)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.text);
        // Enums match none of Parcel's specific value types, so writeValue falls through to
        // storing them as Serializable.
        dest.writeValue(this.itemVisibility);
        dest.writeValue(this.appServerEnvType);
    }
}
