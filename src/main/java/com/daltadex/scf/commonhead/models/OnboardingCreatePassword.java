/*
 * The create-password screen: its header, field, button, loading message and rule titles.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * The texts of the create-password screen, held as one header and six text items. Each is a nested
 * Parcelable, written and read in one fixed order.
 */
public class OnboardingCreatePassword implements Parcelable {

    /**
     * Rebuilding this object rebuilds all seven nested objects, which readValue creates through
     * their own CREATOR fields.
     */
    public static final Creator<OnboardingCreatePassword> CREATOR = new Creator<OnboardingCreatePassword>() {
        @Override
        public OnboardingCreatePassword createFromParcel(Parcel in) {
            return new OnboardingCreatePassword(in);
        }

        @Override
        public OnboardingCreatePassword[] newArray(int size) {
            return new OnboardingCreatePassword[size];
        }
    };

    public OnboardingHeader header;
    public OnboardingTextItem password;
    public OnboardingTextItem create;
    public OnboardingTextItem loadingMessage;
    public OnboardingTextItem passwordRequirementsTitle;
    public OnboardingTextItem passwordContainAtleastTitle;
    public OnboardingTextItem passwordMustNotContainTitle;

    /**
     * Seven readValue calls, each reading a nested Parcelable whose class name was written with
     * it. This class's loader is passed so those classes can be found. The order (header,
     * password, create, loadingMessage, then the three requirement titles) must match
     * writeToParcel exactly. Six fields share one type, so a swap among them would not fail a
     * cast; it would silently put one text in another's place.
     */
    public OnboardingCreatePassword(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (OnboardingHeader) in.readValue(classLoader);
        this.password = (OnboardingTextItem) in.readValue(classLoader);
        this.create = (OnboardingTextItem) in.readValue(classLoader);
        this.loadingMessage = (OnboardingTextItem) in.readValue(classLoader);
        this.passwordRequirementsTitle = (OnboardingTextItem) in.readValue(classLoader);
        this.passwordContainAtleastTitle = (OnboardingTextItem) in.readValue(classLoader);
        this.passwordMustNotContainTitle = (OnboardingTextItem) in.readValue(classLoader);
    }

    public OnboardingCreatePassword() {
        this(true);
    }

    /**
     * With true, each field gets its own new instance, so no two fields share one object. With
     * false, all seven stay null; writeValue writes null and readValue returns null, so the nulls
     * survive a round trip.
     */
    public OnboardingCreatePassword(boolean initialize) {
        if (initialize) {
            this.header = new OnboardingHeader();
            this.password = new OnboardingTextItem();
            this.create = new OnboardingTextItem();
            this.loadingMessage = new OnboardingTextItem();
            this.passwordRequirementsTitle = new OnboardingTextItem();
            this.passwordContainAtleastTitle = new OnboardingTextItem();
            this.passwordMustNotContainTitle = new OnboardingTextItem();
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
        OnboardingCreatePassword that = (OnboardingCreatePassword) object;
        // Equality is deep: each nested object's own equals decides, and && stops at the first
        // field that differs.
        return Objects.equals(this.header, that.header) &&
                Objects.equals(this.password, that.password) &&
                Objects.equals(this.create, that.create) &&
                Objects.equals(this.loadingMessage, that.loadingMessage) &&
                Objects.equals(this.passwordRequirementsTitle, that.passwordRequirementsTitle) &&
                Objects.equals(this.passwordContainAtleastTitle, that.passwordContainAtleastTitle) &&
                Objects.equals(this.passwordMustNotContainTitle, that.passwordMustNotContainTitle);
    }

    @Override
    public int hashCode() {
        // Each nested object's hashCode feeds the running total, so a change inside any text item
        // changes this hash. equals and hashCode must cover the same seven fields, or equal
        // objects could hash differently.
        int result = 7;
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.password));
        result = 31 * result + (Objects.hash(this.create));
        result = 31 * result + (Objects.hash(this.loadingMessage));
        result = 31 * result + (Objects.hash(this.passwordRequirementsTitle));
        result = 31 * result + (Objects.hash(this.passwordContainAtleastTitle));
        result = 31 * result + (Objects.hash(this.passwordMustNotContainTitle));
        return result;
    }

    @Override
    public String toString() {
        // Nested objects go through LogHelper.debugStringValue whole, so their own toString and
        // that helper decide how much of each is shown.
        return String.format(
                "OnboardingCreatePassword{header=%s, password=%s, create=%s, loadingMessage=%s, passwordRequirementsTitle=%s, passwordContainAtleastTitle=%s, passwordMustNotContainTitle=%s}",
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("password", this.password),
                LogHelper.debugStringValue("create", this.create),
                LogHelper.debugStringValue("loadingMessage", this.loadingMessage),
                LogHelper.debugStringValue("passwordRequirementsTitle", this.passwordRequirementsTitle),
                LogHelper.debugStringValue("passwordContainAtleastTitle", this.passwordContainAtleastTitle),
                LogHelper.debugStringValue("passwordMustNotContainTitle", this.passwordMustNotContainTitle)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor. A field added here must also be read there, at the
        // same position.
        dest.writeValue(this.header);
        dest.writeValue(this.password);
        dest.writeValue(this.create);
        dest.writeValue(this.loadingMessage);
        dest.writeValue(this.passwordRequirementsTitle);
        dest.writeValue(this.passwordContainAtleastTitle);
        dest.writeValue(this.passwordMustNotContainTitle);
    }
}
