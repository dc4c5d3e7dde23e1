/*
 * The banner button model of the core, moved through a Parcel field by field: its text, colour, type,
 * tooltip and states.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class BannerButton implements Parcelable {

    /**
     * Android calls createFromParcel with a Parcel produced by writeToParcel; the two must agree
     * on field order.
     */
    public static final Creator<BannerButton> CREATOR = new Creator<BannerButton>() {
        @Override
        public BannerButton createFromParcel(Parcel in) {
            return new BannerButton(in);
        }

        @Override
        public BannerButton[] newArray(int size) {
            return new BannerButton[size];
        }
    };

    /**
     * color has no initializer, so it stays null unless a constructor assigns it; the boolean
     * constructor with false leaves both color and type null.
     */
    public BannerButtonColor color;
    public String text = "";
    public BannerButtonType type;
    public String tooltip = "";
    /**
     * Primitive flags, false by default when the boolean constructor is called with false.
     */
    public boolean isEnabled;
    public boolean isHidden;

    /**
     * Reads the six values in exactly the order writeToParcel writes them; readValue tags each
     * value with its kind, and the class loader lets it find the enum classes and
     * BannerButtonType's CREATOR.
     */
    public BannerButton(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.color = (BannerButtonColor) in.readValue(classLoader);
        this.text = (String) in.readValue(classLoader);
        this.type = (BannerButtonType) in.readValue(classLoader);
        this.tooltip = (String) in.readValue(classLoader);
        // Unboxes the Boolean read back; writeToParcel writes the primitive boxed, so the value is
        // not null while the two methods stay in step.
        this.isEnabled = (Boolean) in.readValue(classLoader);
        this.isHidden = (Boolean) in.readValue(classLoader);
    }

    public BannerButton() {
        this(true);
    }

    public BannerButton(boolean initialize) {
        // With initialize false the fields keep their Java or initializer values: color and type
        // null, text and tooltip "", both flags false.
        if (initialize) {
            this.color = BannerButtonColor.Default;
            this.text = "";
            // A fresh BannerButtonType rather than null, so equals and hashCode see a real value;
            // all BannerButtonType instances are equal to one another.
            this.type = new BannerButtonType();
            this.tooltip = "";
            // A default button starts enabled and visible.
            this.isEnabled = true;
            this.isHidden = false;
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
        BannerButton that = (BannerButton) object;
        // The boolean fields are autoboxed for Objects.equals, which gives the same result as ==.
        return Objects.equals(this.color, that.color) &&
                Objects.equals(this.text, that.text) &&
                Objects.equals(this.type, that.type) &&
                Objects.equals(this.tooltip, that.tooltip) &&
                Objects.equals(this.isEnabled, that.isEnabled) &&
                Objects.equals(this.isHidden, that.isHidden);
    }

    @Override
    public int hashCode() {
        // Folds each field's own Objects.hash into the running value with the 31 multiplier;
        // Objects.hash of one value adds 31 to its hash, so isHidden false contributes 31 + 1237 =
        // 1268 at the last step.
        int result = 7;
        result = 31 * result + (Objects.hash(this.color));
        result = 31 * result + (Objects.hash(this.text));
        result = 31 * result + (Objects.hash(this.type));
        result = 31 * result + (Objects.hash(this.tooltip));
        result = 31 * result + (Objects.hash(this.isEnabled));
        result = 31 * result + (Objects.hash(this.isHidden));
        return result;
    }

    @Override
    public String toString() {
        // Each value is passed to LogHelper.debugStringValue with its field name, so how a value
        // appears in the string is decided there.
        return String.format(
                "BannerButton{color=%s, text=%s, type=%s, tooltip=%s, isEnabled=%s, isHidden=%s}",
                LogHelper.debugStringValue("color", this.color),
                LogHelper.debugStringValue("text", this.text),
                LogHelper.debugStringValue("type", this.type),
                LogHelper.debugStringValue("tooltip", this.tooltip),
                LogHelper.debugStringValue("isEnabled", this.isEnabled),
                LogHelper.debugStringValue("isHidden", this.isHidden)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the Parcel layout that the Parcel constructor reads back; adding a
        // field means writing and reading it at the same position in both.
        dest.writeValue(this.color);
        dest.writeValue(this.text);
        dest.writeValue(this.type);
        dest.writeValue(this.tooltip);
        dest.writeValue(this.isEnabled);
        dest.writeValue(this.isHidden);
    }
}
