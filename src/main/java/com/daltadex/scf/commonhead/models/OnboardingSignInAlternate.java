/*
 * The other ways to sign in: one-time PIN, third-party providers and a help link.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Each field is filled from outside and carried as it is; no method here checks one field against
 * another or derives one from another.
 */
public class OnboardingSignInAlternate implements Parcelable {

    public static final Creator<OnboardingSignInAlternate> CREATOR = new Creator<OnboardingSignInAlternate>() {
        @Override
        public OnboardingSignInAlternate createFromParcel(Parcel in) {
            return new OnboardingSignInAlternate(in);
        }

        @Override
        public OnboardingSignInAlternate[] newArray(int size) {
            return new OnboardingSignInAlternate[size];
        }
    };

    public OnboardingHeader header;
    public OnboardingTextItem title;
    public OnboardingTextItem oneTimePin;
    public OnboardingTextItem useInstead;
    public OnboardingTextLinkAction helpLinkAction;
    /**
     * False by default and set independently of alternateThirdPartyProviders, so an empty provider
     * list with this flag true, or a filled list with it false, is stored as given.
     */
    public boolean allowAlternateSignIn;
    /**
     * Providers kept in order. equals compares element by element, so the same providers in
     * another order make two models unequal.
     */
    public List<ThirdPartyProvider> alternateThirdPartyProviders;

    /**
     * Reads the seven values in writeToParcel's order. The five object fields come back through
     * readValue, the flag is unboxed from the Boolean written there, and the providers come from
     * readArrayList as a new ArrayList rebuilt with this class's loader.
     */
    public OnboardingSignInAlternate(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (OnboardingHeader) in.readValue(classLoader);
        this.title = (OnboardingTextItem) in.readValue(classLoader);
        this.oneTimePin = (OnboardingTextItem) in.readValue(classLoader);
        this.useInstead = (OnboardingTextItem) in.readValue(classLoader);
        this.helpLinkAction = (OnboardingTextLinkAction) in.readValue(classLoader);
        this.allowAlternateSignIn = (Boolean) in.readValue(classLoader);
        // Must stay the last read, because writeList is the last write, and its layout (a count
        // followed by the elements) differs from a readValue entry.
        this.alternateThirdPartyProviders = in.readArrayList(classLoader);
    }

    public OnboardingSignInAlternate() {
        this(true);
    }

    /**
     * initialize true gives empty texts and action, the flag false and an empty mutable provider
     * list; false leaves every object field and the list null.
     */
    public OnboardingSignInAlternate(boolean initialize) {
        if (initialize) {
            this.header = new OnboardingHeader();
            this.title = new OnboardingTextItem();
            this.oneTimePin = new OnboardingTextItem();
            this.useInstead = new OnboardingTextItem();
            this.helpLinkAction = new OnboardingTextLinkAction();
            this.allowAlternateSignIn = false;
            this.alternateThirdPartyProviders = new ArrayList<>();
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
        OnboardingSignInAlternate that = (OnboardingSignInAlternate) object;
        return Objects.equals(this.header, that.header) &&
                Objects.equals(this.title, that.title) &&
                Objects.equals(this.oneTimePin, that.oneTimePin) &&
                Objects.equals(this.useInstead, that.useInstead) &&
                Objects.equals(this.helpLinkAction, that.helpLinkAction) &&
                Objects.equals(this.allowAlternateSignIn, that.allowAlternateSignIn) &&
                Objects.equals(this.alternateThirdPartyProviders, that.alternateThirdPartyProviders);
    }

    /**
     * Folds the seven fields into the running hash in equals order. The provider list adds its
     * order-dependent hashCode, so an empty list contributes 31 + 1 = 32 and a null one 31.
     */
    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.title));
        result = 31 * result + (Objects.hash(this.oneTimePin));
        result = 31 * result + (Objects.hash(this.useInstead));
        result = 31 * result + (Objects.hash(this.helpLinkAction));
        result = 31 * result + (Objects.hash(this.allowAlternateSignIn));
        result = 31 * result + (Objects.hash(this.alternateThirdPartyProviders));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingSignInAlternate{header=%s, title=%s, oneTimePin=%s, useInstead=%s, helpLinkAction=%s, allowAlternateSignIn=%s, alternateThirdPartyProviders=%s}",
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("title", this.title),
                LogHelper.debugStringValue("oneTimePin", this.oneTimePin),
                LogHelper.debugStringValue("useInstead", this.useInstead),
                LogHelper.debugStringValue("helpLinkAction", this.helpLinkAction),
                LogHelper.debugStringValue("allowAlternateSignIn", this.allowAlternateSignIn),
                LogHelper.debugStringValue("alternateThirdPartyProviders", this.alternateThirdPartyProviders)
        );
    }

    /**
     * The list is written with writeList rather than writeValue, to match readArrayList in the
     * constructor. A null list is written as a count of -1 and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.header);
        dest.writeValue(this.title);
        dest.writeValue(this.oneTimePin);
        dest.writeValue(this.useInstead);
        dest.writeValue(this.helpLinkAction);
        dest.writeValue(this.allowAlternateSignIn);
        dest.writeList(this.alternateThirdPartyProviders);
    }
}
