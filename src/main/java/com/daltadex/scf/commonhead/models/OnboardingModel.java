/*
 * Everything the onboarding screens show, as the core computes it: the step reached, the spinner
 * and error state, what the user typed, and the texts and states of each screen.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class OnboardingModel implements Parcelable {

    /**
     * Android finds this public static CREATOR field by name when a Parcel holds an
     * OnboardingModel, for example when readValue meets one nested in another model.
     * createFromParcel hands the Parcel to the reading constructor, and newArray only allocates an
     * array of nulls.
     */
    public static final Creator<OnboardingModel> CREATOR = new Creator<OnboardingModel>() {
        @Override
        public OnboardingModel createFromParcel(Parcel in) {
            return new OnboardingModel(in);
        }

        @Override
        public OnboardingModel[] newArray(int size) {
            return new OnboardingModel[size];
        }
    };

    /**
     * Which onboarding step is current. The default constructor sets it to the first declared
     * OnboardingState constant, so the order of that enum decides where a fresh model starts.
     */
    public OnboardingState state;
    /**
     * Plain flags set from outside. Nothing in this class ties showSpinner or showErrorText to
     * errorInfo or to state.
     */
    public boolean showSpinner;
    public boolean showErrorText;
    public OnboardingErrorInfo errorInfo;
    public OnboardingUserData userData;
    public OnboardingStart start;
    public OnboardingBrowserAuth browserAuth;
    public OnboardingCreatePassword createPassword;
    public OnboardingSignInAlternate signInAlternate;
    public OnboardingJoinMeetingData joinMeetingData;
    public OnboardingJoinMeetingEnterMeetingAndGuestInfo joinMeeting_EnterMeetingAndGuestInfo;
    public OnboardingJoinMeetingEnterMeetingInfo joinMeeting_enterMeetingInfo;
    public OnboardingJoinMeetingEnterMeetingPassword joinMeeting_enterMeetingPassword;
    public OnboardingPreLoginSettings preLoginSettings;
    public OnboardingJoinMeetingEnterGuestInfo joinMeeting_enterGuestInfo;
    /**
     * Same type as joinMeeting_enterGuestInfo, but the default constructor makes it a separate
     * object, so changing one leaves the other as it was. Each takes part in equals, hashCode and
     * the parcel on its own.
     */
    public OnboardingJoinMeetingEnterGuestInfo joinMeeting_editGuestInfo;
    public OnboardingJoinMeetingCaptcha joinMeeting_captcha;
    public OnboardingJoinMeetingDisclaimer joinMeeting_disclaimer;
    /**
     * This field, the next three and joinMeeting_start at the end share the
     * OnboardingJoinMeetingNotice type. Only their names and their positions in the parcel tell
     * them apart, so swapping two of them means changing both writeToParcel and the reading
     * constructor.
     */
    public OnboardingJoinMeetingNotice joinMeeting_guestLoginRequired;
    public OnboardingJoinMeetingNotice joinMeeting_registrationRequired;
    public OnboardingJoinMeetingNotice joinMeeting_webcast;
    public OnboardingJoinMeetingNotice pendingJoinMeeting;
    public OnboardingPendingStartup pendingStartup;
    public OnboardingSignInSignUpSocialUpfront signInSignUpSocialUpfront;
    public OnboardingJoinMeetingNotice joinMeeting_start;

    /**
     * Rebuilds a model by reading the 25 values back in exactly the order writeToParcel wrote
     * them. readValue carries no field names, so adding, removing or reordering a field on one
     * side only shifts every later read onto the wrong value, which either fails the cast with
     * ClassCastException or yields wrong data.
     */
    public OnboardingModel(Parcel in) {
        // The model's own class loader is passed to every readValue so that nested model classes
        // can be resolved while unparceling; the platform default loader may not see app classes.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.state = (OnboardingState) in.readValue(classLoader);
        // Both flags travel as boxed Booleans. writeToParcel boxes a primitive, so they are never
        // null here, and the cast plus unboxing restores the primitive.
        this.showSpinner = (Boolean) in.readValue(classLoader);
        this.showErrorText = (Boolean) in.readValue(classLoader);
        this.errorInfo = (OnboardingErrorInfo) in.readValue(classLoader);
        this.userData = (OnboardingUserData) in.readValue(classLoader);
        this.start = (OnboardingStart) in.readValue(classLoader);
        this.browserAuth = (OnboardingBrowserAuth) in.readValue(classLoader);
        this.createPassword = (OnboardingCreatePassword) in.readValue(classLoader);
        this.signInAlternate = (OnboardingSignInAlternate) in.readValue(classLoader);
        this.joinMeetingData = (OnboardingJoinMeetingData) in.readValue(classLoader);
        this.joinMeeting_EnterMeetingAndGuestInfo = (OnboardingJoinMeetingEnterMeetingAndGuestInfo) in.readValue(classLoader);
        this.joinMeeting_enterMeetingInfo = (OnboardingJoinMeetingEnterMeetingInfo) in.readValue(classLoader);
        this.joinMeeting_enterMeetingPassword = (OnboardingJoinMeetingEnterMeetingPassword) in.readValue(classLoader);
        this.preLoginSettings = (OnboardingPreLoginSettings) in.readValue(classLoader);
        this.joinMeeting_enterGuestInfo = (OnboardingJoinMeetingEnterGuestInfo) in.readValue(classLoader);
        this.joinMeeting_editGuestInfo = (OnboardingJoinMeetingEnterGuestInfo) in.readValue(classLoader);
        this.joinMeeting_captcha = (OnboardingJoinMeetingCaptcha) in.readValue(classLoader);
        this.joinMeeting_disclaimer = (OnboardingJoinMeetingDisclaimer) in.readValue(classLoader);
        this.joinMeeting_guestLoginRequired = (OnboardingJoinMeetingNotice) in.readValue(classLoader);
        this.joinMeeting_registrationRequired = (OnboardingJoinMeetingNotice) in.readValue(classLoader);
        this.joinMeeting_webcast = (OnboardingJoinMeetingNotice) in.readValue(classLoader);
        this.pendingJoinMeeting = (OnboardingJoinMeetingNotice) in.readValue(classLoader);
        this.pendingStartup = (OnboardingPendingStartup) in.readValue(classLoader);
        this.signInSignUpSocialUpfront = (OnboardingSignInSignUpSocialUpfront) in.readValue(classLoader);
        this.joinMeeting_start = (OnboardingJoinMeetingNotice) in.readValue(classLoader);
    }

    /**
     * A bare new OnboardingModel() is the fully initialized form, with every sub-model present and
     * empty.
     */
    public OnboardingModel() {
        this(true);
    }

    /**
     * With initialize true, every reference field gets a fresh default object, so callers can
     * reach into any screen without null checks. With false, nothing is set: all object fields
     * stay null and both flags stay false, which suits code that fills every field itself.
     */
    public OnboardingModel(boolean initialize) {
        if (initialize) {
            // values()[0] picks the first constant by declaration order. An OnboardingState with
            // no constants would throw ArrayIndexOutOfBoundsException here.
            this.state = OnboardingState.values()[0];
            this.showSpinner = false;
            this.showErrorText = false;
            this.errorInfo = new OnboardingErrorInfo();
            this.userData = new OnboardingUserData();
            this.start = new OnboardingStart();
            this.browserAuth = new OnboardingBrowserAuth();
            this.createPassword = new OnboardingCreatePassword();
            this.signInAlternate = new OnboardingSignInAlternate();
            this.joinMeetingData = new OnboardingJoinMeetingData();
            this.joinMeeting_EnterMeetingAndGuestInfo = new OnboardingJoinMeetingEnterMeetingAndGuestInfo();
            this.joinMeeting_enterMeetingInfo = new OnboardingJoinMeetingEnterMeetingInfo();
            this.joinMeeting_enterMeetingPassword = new OnboardingJoinMeetingEnterMeetingPassword();
            this.preLoginSettings = new OnboardingPreLoginSettings();
            this.joinMeeting_enterGuestInfo = new OnboardingJoinMeetingEnterGuestInfo();
            this.joinMeeting_editGuestInfo = new OnboardingJoinMeetingEnterGuestInfo();
            this.joinMeeting_captcha = new OnboardingJoinMeetingCaptcha();
            this.joinMeeting_disclaimer = new OnboardingJoinMeetingDisclaimer();
            this.joinMeeting_guestLoginRequired = new OnboardingJoinMeetingNotice();
            this.joinMeeting_registrationRequired = new OnboardingJoinMeetingNotice();
            this.joinMeeting_webcast = new OnboardingJoinMeetingNotice();
            this.pendingJoinMeeting = new OnboardingJoinMeetingNotice();
            this.pendingStartup = new OnboardingPendingStartup();
            this.signInSignUpSocialUpfront = new OnboardingSignInSignUpSocialUpfront();
            this.joinMeeting_start = new OnboardingJoinMeetingNotice();
        }
    }

    /**
     * 0 reports that none of the written contents is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // getClass() is compared instead of using instanceof, so a subclass instance never equals
        // an OnboardingModel even with the same fields, which keeps equals symmetric.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OnboardingModel that = (OnboardingModel) object;
        // All 25 fields must match. Nested models compare through their own equals, the two flags
        // are autoboxed for Objects.equals, and two null fields count as equal.
        return Objects.equals(this.state, that.state) &&
                Objects.equals(this.showSpinner, that.showSpinner) &&
                Objects.equals(this.showErrorText, that.showErrorText) &&
                Objects.equals(this.errorInfo, that.errorInfo) &&
                Objects.equals(this.userData, that.userData) &&
                Objects.equals(this.start, that.start) &&
                Objects.equals(this.browserAuth, that.browserAuth) &&
                Objects.equals(this.createPassword, that.createPassword) &&
                Objects.equals(this.signInAlternate, that.signInAlternate) &&
                Objects.equals(this.joinMeetingData, that.joinMeetingData) &&
                Objects.equals(this.joinMeeting_EnterMeetingAndGuestInfo, that.joinMeeting_EnterMeetingAndGuestInfo) &&
                Objects.equals(this.joinMeeting_enterMeetingInfo, that.joinMeeting_enterMeetingInfo) &&
                Objects.equals(this.joinMeeting_enterMeetingPassword, that.joinMeeting_enterMeetingPassword) &&
                Objects.equals(this.preLoginSettings, that.preLoginSettings) &&
                Objects.equals(this.joinMeeting_enterGuestInfo, that.joinMeeting_enterGuestInfo) &&
                Objects.equals(this.joinMeeting_editGuestInfo, that.joinMeeting_editGuestInfo) &&
                Objects.equals(this.joinMeeting_captcha, that.joinMeeting_captcha) &&
                Objects.equals(this.joinMeeting_disclaimer, that.joinMeeting_disclaimer) &&
                Objects.equals(this.joinMeeting_guestLoginRequired, that.joinMeeting_guestLoginRequired) &&
                Objects.equals(this.joinMeeting_registrationRequired, that.joinMeeting_registrationRequired) &&
                Objects.equals(this.joinMeeting_webcast, that.joinMeeting_webcast) &&
                Objects.equals(this.pendingJoinMeeting, that.pendingJoinMeeting) &&
                Objects.equals(this.pendingStartup, that.pendingStartup) &&
                Objects.equals(this.signInSignUpSocialUpfront, that.signInSignUpSocialUpfront) &&
                Objects.equals(this.joinMeeting_start, that.joinMeeting_start);
    }

    @Override
    public int hashCode() {
        // Starts at 7 and folds in each field with the multiply-by-31 step, in the same order as
        // equals. Objects.hash of one value gives 31 plus that value's hash, or 31 for null. For
        // example, a false flag adds 31 + 1237 = 1268 after the running result is multiplied by
        // 31. Overflow wraps within int. Equal models hash alike as long as each sub-model keeps
        // its own equals and hashCode consistent.
        int result = 7;
        result = 31 * result + (Objects.hash(this.state));
        result = 31 * result + (Objects.hash(this.showSpinner));
        result = 31 * result + (Objects.hash(this.showErrorText));
        result = 31 * result + (Objects.hash(this.errorInfo));
        result = 31 * result + (Objects.hash(this.userData));
        result = 31 * result + (Objects.hash(this.start));
        result = 31 * result + (Objects.hash(this.browserAuth));
        result = 31 * result + (Objects.hash(this.createPassword));
        result = 31 * result + (Objects.hash(this.signInAlternate));
        result = 31 * result + (Objects.hash(this.joinMeetingData));
        result = 31 * result + (Objects.hash(this.joinMeeting_EnterMeetingAndGuestInfo));
        result = 31 * result + (Objects.hash(this.joinMeeting_enterMeetingInfo));
        result = 31 * result + (Objects.hash(this.joinMeeting_enterMeetingPassword));
        result = 31 * result + (Objects.hash(this.preLoginSettings));
        result = 31 * result + (Objects.hash(this.joinMeeting_enterGuestInfo));
        result = 31 * result + (Objects.hash(this.joinMeeting_editGuestInfo));
        result = 31 * result + (Objects.hash(this.joinMeeting_captcha));
        result = 31 * result + (Objects.hash(this.joinMeeting_disclaimer));
        result = 31 * result + (Objects.hash(this.joinMeeting_guestLoginRequired));
        result = 31 * result + (Objects.hash(this.joinMeeting_registrationRequired));
        result = 31 * result + (Objects.hash(this.joinMeeting_webcast));
        result = 31 * result + (Objects.hash(this.pendingJoinMeeting));
        result = 31 * result + (Objects.hash(this.pendingStartup));
        result = 31 * result + (Objects.hash(this.signInSignUpSocialUpfront));
        result = 31 * result + (Objects.hash(this.joinMeeting_start));
        return result;
    }

    @Override
    public String toString() {
        // Each field is rendered through LogHelper.debugStringValue with its name beside the
        // value, and the results fill the %s slots in field order. The format string and the
        // argument list must stay in step, because a missing argument makes String.format throw
        // MissingFormatArgumentException.
        return String.format(
                "OnboardingModel{state=%s, showSpinner=%s, showErrorText=%s, errorInfo=%s, userData=%s, start=%s, browserAuth=%s, createPassword=%s, signInAlternate=%s, joinMeetingData=%s, joinMeeting_EnterMeetingAndGuestInfo=%s, joinMeeting_enterMeetingInfo=%s, joinMeeting_enterMeetingPassword=%s, preLoginSettings=%s, joinMeeting_enterGuestInfo=%s, joinMeeting_editGuestInfo=%s, joinMeeting_captcha=%s, joinMeeting_disclaimer=%s, joinMeeting_guestLoginRequired=%s, joinMeeting_registrationRequired=%s, joinMeeting_webcast=%s, pendingJoinMeeting=%s, pendingStartup=%s, signInSignUpSocialUpfront=%s, joinMeeting_start=%s}",
                LogHelper.debugStringValue("state", this.state),
                LogHelper.debugStringValue("showSpinner", this.showSpinner),
                LogHelper.debugStringValue("showErrorText", this.showErrorText),
                LogHelper.debugStringValue("errorInfo", this.errorInfo),
                LogHelper.debugStringValue("userData", this.userData),
                LogHelper.debugStringValue("start", this.start),
                LogHelper.debugStringValue("browserAuth", this.browserAuth),
                LogHelper.debugStringValue("createPassword", this.createPassword),
                LogHelper.debugStringValue("signInAlternate", this.signInAlternate),
                LogHelper.debugStringValue("joinMeetingData", this.joinMeetingData),
                LogHelper.debugStringValue("joinMeeting_EnterMeetingAndGuestInfo", this.joinMeeting_EnterMeetingAndGuestInfo),
                LogHelper.debugStringValue("joinMeeting_enterMeetingInfo", this.joinMeeting_enterMeetingInfo),
                LogHelper.debugStringValue("joinMeeting_enterMeetingPassword", this.joinMeeting_enterMeetingPassword),
                LogHelper.debugStringValue("preLoginSettings", this.preLoginSettings),
                LogHelper.debugStringValue("joinMeeting_enterGuestInfo", this.joinMeeting_enterGuestInfo),
                LogHelper.debugStringValue("joinMeeting_editGuestInfo", this.joinMeeting_editGuestInfo),
                LogHelper.debugStringValue("joinMeeting_captcha", this.joinMeeting_captcha),
                LogHelper.debugStringValue("joinMeeting_disclaimer", this.joinMeeting_disclaimer),
                LogHelper.debugStringValue("joinMeeting_guestLoginRequired", this.joinMeeting_guestLoginRequired),
                LogHelper.debugStringValue("joinMeeting_registrationRequired", this.joinMeeting_registrationRequired),
                LogHelper.debugStringValue("joinMeeting_webcast", this.joinMeeting_webcast),
                LogHelper.debugStringValue("pendingJoinMeeting", this.pendingJoinMeeting),
                LogHelper.debugStringValue("pendingStartup", this.pendingStartup),
                LogHelper.debugStringValue("signInSignUpSocialUpfront", this.signInSignUpSocialUpfront),
                LogHelper.debugStringValue("joinMeeting_start", this.joinMeeting_start)
        );
    }

    /**
     * Writes the 25 fields in the fixed order the reading constructor expects. writeValue tags
     * each value with its type, so nested Parcelable models such as pendingStartup,
     * preLoginSettings and signInAlternate go through their own writeToParcel and are later
     * rebuilt through their CREATOR. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.state);
        dest.writeValue(this.showSpinner);
        dest.writeValue(this.showErrorText);
        dest.writeValue(this.errorInfo);
        dest.writeValue(this.userData);
        dest.writeValue(this.start);
        dest.writeValue(this.browserAuth);
        dest.writeValue(this.createPassword);
        dest.writeValue(this.signInAlternate);
        dest.writeValue(this.joinMeetingData);
        dest.writeValue(this.joinMeeting_EnterMeetingAndGuestInfo);
        dest.writeValue(this.joinMeeting_enterMeetingInfo);
        dest.writeValue(this.joinMeeting_enterMeetingPassword);
        dest.writeValue(this.preLoginSettings);
        dest.writeValue(this.joinMeeting_enterGuestInfo);
        dest.writeValue(this.joinMeeting_editGuestInfo);
        dest.writeValue(this.joinMeeting_captcha);
        dest.writeValue(this.joinMeeting_disclaimer);
        dest.writeValue(this.joinMeeting_guestLoginRequired);
        dest.writeValue(this.joinMeeting_registrationRequired);
        dest.writeValue(this.joinMeeting_webcast);
        dest.writeValue(this.pendingJoinMeeting);
        dest.writeValue(this.pendingStartup);
        dest.writeValue(this.signInSignUpSocialUpfront);
        // joinMeeting_start goes last, matching the last read in the constructor, so a new field
        // has to be appended at the same position on both sides.
        dest.writeValue(this.joinMeeting_start);
    }
}
