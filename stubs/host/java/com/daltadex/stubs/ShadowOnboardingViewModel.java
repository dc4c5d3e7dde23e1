/*
 * Stands in for the native core's onboarding view model, which talks to the sign-in service (a
 * Robolectric shadow of IOnboardingViewModel's natives). It keeps the onboarding step per front and
 * sends each new model to the callback the app registered. Sign-in: a well-formed email gets a
 * six-digit PIN, which it prints (as the service would mail it); that PIN signs the user in (a
 * user new to it first gives a name, which it keeps), and after a short set-up it records the
 * user where the core stand-in reads the signed-in state. A malformed email or a wrong PIN
 * gets the error the screens show. An email whose domain signs in through the browser (the
 * system property onboarding.sso.domains, by default sso.example.com) moves to the browser
 * sign-in step instead; the device-authorization stand-in ends it once its code is confirmed (when
 * the app registers again before that, it waits in the pending start-up step; the core keeps the
 * waiting sign-in in its files, so a new start of the app waits there too). Choosing the government cloud on the start screen leads to its
 * own sign-in step, which goes on with the same PIN flow. Joining as a guest: a meeting (a number, a link or a video
 * address; other input finds no meeting) and a valid name make the guest
 * ready to join that meeting, after a moment in the pending step (when the guest's call ends, the
 * onboarding goes back to the start); a meeting that has a password (the system property
 * onboarding.meeting.passwords, as number=password pairs, comma-separated) asks for it first. The
 * system property onboarding.meeting.needs (number=need pairs, comma-separated) gives a meeting's
 * other needs: captcha (the guest types the characters of an image that it draws and prints),
 * disclaimer (the guest accepts it, or is turned back), sign-in (only signed-in users join: the
 * guest goes on to sign in), registration (the guest is sent to the meeting's registration page)
 * and webcast (the guest joins to watch). With onboarding.newstyle=false the service has the new
 * style of sign-in off: a guest gives the meeting first, then a name and email (with the captcha,
 * where the meeting asks for one), which it remembers for the guest's next join. With
 * onboarding.newpassword=true a new user, once named, creates a password (eight characters or
 * more, with a digit, not containing the email's name) before the set-up. An email whose domain
 * has the usual sign-in off (onboarding.alternate.domains, by default alt.example.com) is offered
 * the other ways: a one-time PIN, which goes on as above, or an account of a third-party provider,
 * which signs in through the browser (Back from either returns to the ways offered). With onboarding.social.upfront=true the service offers those
 * providers' accounts up front, beside the email, when the user starts to sign in; a provider signs in
 * its own account (user@<provider>.example.com). A user who created a password signs in with it on the
 * password step (the core keeps the password through the app's key hooks). It starts at the splash, and moves to the start screen a moment after the app
 * registers, as the core starts up. Where no app on the device takes the browser's page, the browser
 * step carries the notice that the sign-in goes on in the app (its web login page; with onboarding.webLogin=false
 * the service offers none, and the step carries no notice). A browser sign-in gives the core the
 * service's end-session page (the config value logoutUrl), which sign-out opens. The app opened with a
 * meeting's link starts at that meeting's own step: the guest says who joins, then the join goes on
 * as above. A meeting that a sign-in was for (a meeting for signed-in users, or the one a guest typed or
 * opened before choosing to sign in) is joined once the user is signed in.
 */
package com.daltadex.stubs;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.daltadex.scf.commonhead.models.AppServerEnvType;
import com.daltadex.scf.commonhead.models.OnboardingAppConfigItem;
import com.daltadex.scf.commonhead.models.OnboardingBrowserFallbackInfo;
import com.daltadex.scf.commonhead.models.OnboardingFailedReason;
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility;
import com.daltadex.scf.commonhead.models.OnboardingJoinMeetingEnterGuestInfo;
import com.daltadex.scf.commonhead.models.OnboardingJoinMeetingEnterMeetingAndGuestInfo;
import com.daltadex.scf.commonhead.models.OnboardingJoinMeetingNotice;
import com.daltadex.scf.commonhead.models.OnboardingModel;
import com.daltadex.scf.commonhead.models.OnboardingPasswordValidationResult;
import com.daltadex.scf.commonhead.models.OnboardingPasswordValidationRule;
import com.daltadex.scf.commonhead.models.OnboardingSignInAlternate;
import com.daltadex.scf.commonhead.models.OnboardingState;
import com.daltadex.scf.commonhead.models.ThirdPartyProvider;
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModel;
import com.daltadex.scf.commonhead.viewmodels.IOnboardingViewModelCallback;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.security.SecureRandom;
import java.util.regex.Pattern;

@Implements(IOnboardingViewModel.class)
public class ShadowOnboardingViewModel {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** Domains whose users sign in through the browser, comma-separated. */
    static final String SSO_DOMAINS = "onboarding.sso.domains";
    /** Meetings that ask for a password: number=password, comma-separated. */
    static final String MEETING_PASSWORDS = "onboarding.meeting.passwords";
    /** What else meetings need: number=need, comma-separated. */
    static final String MEETING_NEEDS = "onboarding.meeting.needs";
    /** Whether the service has the new style of sign-in on (anything but false). */
    static final String NEW_STYLE = "onboarding.newstyle";
    /** "true": a new user creates a password once named. */
    static final String NEW_PASSWORD = "onboarding.newpassword";
    /** Domains (comma-separated) whose users sign in another way: a one-time PIN or a provider. */
    static final String ALTERNATE_DOMAINS = "onboarding.alternate.domains";
    /** "true": sign-in offers the providers' accounts up front, beside the email. */
    static final String SOCIAL_UPFRONT = "onboarding.social.upfront";
    private static final String[] PROVIDERS = {"Google", "Apple", "Outlook"};
    /** The service's end-session page, which signs a browser sign-in out of the browser too. */
    static final String END_SESSION_PAGE = "https://login.example.com/logout";
    private static final String PASSWORD_PREFIX = "onboarding.password.";
    private static final String CAPTCHA_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom random = new SecureRandom();
    static final String USER_NAME_PREFIX = "user_name:";
    private static final String BROWSER_SIGN_IN = "browser_sign_in";
    /** Where the stand-in remembers the last guest's name and email. */
    public static final String GUEST_NAME = "guest_name", GUEST_EMAIL = "guest_email";

    /** The last PIN the stand-in sent, as a mailbox would hold it. */
    private static String lastSentPin;
    /** The characters of the last captcha image the stand-in drew. */
    private static String lastCaptcha;
    /** The front the app registered last, which the browser sign-in finishes. */
    private static ShadowOnboardingViewModel current;

    private IOnboardingViewModelCallback callback;
    /** Whether the front last registered left for a turn of the device (made again at once), not for good. */
    private boolean turning;
    private OnboardingModel model = startModel();
    private AppServerEnvType appServerEnvType = AppServerEnvType.Commercial;
    private String pin;
    private OnboardingState emailStep = OnboardingState.SignInSignUpEnterEmail;
    /** The step that led to the PIN or the browser sign-in (the email step, or the other ways offered), where Back returns. */
    private OnboardingState signInStep = OnboardingState.SignInSignUpEnterEmail;
    /** The step where the guest's current join began, and what the join has passed so far. */
    private OnboardingState joinStep = OnboardingState.JoinMeetingEnterMeetingAndGuestInfo;
    private String captcha;
    private boolean captchaPassed, passwordGiven, disclaimerAccepted;
    /** The provider whose account signs in through the browser, or null for the email's own sign-in. */
    private String provider;
    /** Whether the password step asks a returning user for their password (not a new one). */
    private boolean passwordSignIn;
    /** Whether the user signed in through the browser, whose session ends on the service's end-session page. */
    private boolean browserSignIn;
    /** The meeting the user signs in to join (joined once signed in), or null. */
    private String meetingAfterSignIn;

    public static String lastSentPin() {
        return lastSentPin;
    }

    public static String lastCaptcha() {
        return lastCaptcha;
    }

    @Resetter
    public static void reset() {
        lastSentPin = null;
        lastCaptcha = null;
        current = null;
    }

    private static OnboardingModel startModel() {
        OnboardingModel m = new OnboardingModel();
        m.state = OnboardingState.Splash;
        m.start.appConfigChooser.appConfigurationItems.add(item("Commercial", AppServerEnvType.Commercial));
        m.start.appConfigChooser.appConfigurationItems.add(item("Government cloud", AppServerEnvType.FedRAMP));
        m.start.appConfigChooser.learnMore.text = "Learn more about server environments";
        m.start.appConfigChooser.learnMore.linkText = "https://help.example.com/server-environments";
        m.preLoginSettings.header.title = "Settings";
        m.preLoginSettings.header.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        m.preLoginSettings.saveButton.text = "Save";
        m.preLoginSettings.saveButton.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        OnboardingJoinMeetingEnterMeetingAndGuestInfo guest = m.joinMeeting_EnterMeetingAndGuestInfo;
        guest.header.title = "Join a meeting";
        guest.meetingInfoInputText.hintText = "Meeting number or link";
        guest.meetingInfoInputText.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        guest.name.hintText = "Your name";
        guest.name.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        guest.email.hintText = "Email address";
        guest.email.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        guest.next.text = "Join";
        guest.next.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        guest.signIn.text = "Have an account?";
        guest.signIn.linkText = "Sign in";
        guest.signIn.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        m.joinMeeting_enterMeetingPassword.title.text = "Meeting password";
        m.joinMeeting_enterMeetingPassword.meetingPassword.hintText = "Password";
        m.joinMeeting_enterMeetingPassword.next.text = "Join";
        guestInfo(m.joinMeeting_enterGuestInfo, "Who is joining?", "Next");
        guestInfo(m.joinMeeting_editGuestInfo, "Edit your details", "Save");
        m.joinMeeting_enterMeetingInfo.header.title = "Join a meeting";
        m.joinMeeting_enterMeetingInfo.enterYourMeeting.hintText = "Meeting number or link";
        m.joinMeeting_enterMeetingInfo.editGuestInfo.linkText = "Edit";
        m.joinMeeting_enterMeetingInfo.editGuestInfo.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        m.joinMeeting_enterMeetingInfo.join.text = "Join";
        m.joinMeeting_captcha.header.title = "Are you a person?";
        m.joinMeeting_captcha.captchaCode.text = "Captcha image";
        m.joinMeeting_captcha.captchaCode.hintText = "Characters in the image";
        m.joinMeeting_captcha.next.text = "Next";
        m.joinMeeting_disclaimer.header.title = "Before you join";
        m.joinMeeting_disclaimer.message.text = "This meeting may be recorded. By joining, you agree to be recorded.";
        m.joinMeeting_disclaimer.accept.text = "Accept";
        m.joinMeeting_disclaimer.decline.text = "Decline";
        notice(m.joinMeeting_guestLoginRequired, "Sign in to join", "Only signed-in users can join this meeting.", "Sign in");
        notice(m.joinMeeting_registrationRequired, "Registration required", "Register for this meeting before you join it.", "Register");
        notice(m.joinMeeting_webcast, "This meeting is a webcast", "You join to watch and listen.", "Join the webcast");
        notice(m.pendingJoinMeeting, "Joining the meeting", "", "");
        notice(m.joinMeeting_start, "Join this meeting", "", "Join as a guest");
        m.pendingStartup.pendingStartupText = "Just a moment while we set everything up.";
        return m;
    }

    private static void guestInfo(OnboardingJoinMeetingEnterGuestInfo section, String title, String next) {
        section.header.title = title;
        section.name.hintText = "Your name";
        section.email.hintText = "Email address";
        section.next.text = next;
    }

    private static void notice(OnboardingJoinMeetingNotice notice, String title, String message, String action) {
        notice.header.title = title;
        notice.message.text = message;
        notice.action.text = action;
        notice.action.itemVisibility = OnboardingItemVisibility.Show_Enabled;
    }

    private static OnboardingAppConfigItem item(String title, AppServerEnvType type) {
        OnboardingAppConfigItem item = new OnboardingAppConfigItem();
        item.text = title;
        item.appServerEnvType = type;
        item.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        return item;
    }

    /** Moves to a step with no error, and tells the app. */
    private void moveTo(OnboardingState state) {
        OnboardingModel next = copy();
        next.state = state;
        send(next);
    }

    private void fail(OnboardingFailedReason reason, String message) {
        OnboardingModel next = copy();
        next.showErrorText = true;
        next.errorInfo.reason = reason;
        next.errorInfo.userErrorMessage = message;
        send(next);
    }

    private OnboardingModel copy() {
        OnboardingModel next = new OnboardingModel();
        next.state = model.state;
        next.userData = model.userData;
        next.start = model.start;
        next.joinMeetingData = model.joinMeetingData;
        next.joinMeeting_EnterMeetingAndGuestInfo = model.joinMeeting_EnterMeetingAndGuestInfo;
        next.joinMeeting_enterMeetingPassword = model.joinMeeting_enterMeetingPassword;
        next.joinMeeting_enterGuestInfo = model.joinMeeting_enterGuestInfo;
        next.joinMeeting_editGuestInfo = model.joinMeeting_editGuestInfo;
        next.joinMeeting_enterMeetingInfo = model.joinMeeting_enterMeetingInfo;
        next.joinMeeting_captcha = model.joinMeeting_captcha;
        next.joinMeeting_disclaimer = model.joinMeeting_disclaimer;
        next.joinMeeting_guestLoginRequired = model.joinMeeting_guestLoginRequired;
        next.joinMeeting_registrationRequired = model.joinMeeting_registrationRequired;
        next.joinMeeting_webcast = model.joinMeeting_webcast;
        next.pendingJoinMeeting = model.pendingJoinMeeting;
        next.joinMeeting_start = model.joinMeeting_start;
        next.pendingStartup = model.pendingStartup;
        next.createPassword = model.createPassword;
        next.signInAlternate = model.signInAlternate;
        next.signInSignUpSocialUpfront = model.signInSignUpSocialUpfront;
        next.browserAuth = model.browserAuth;
        next.preLoginSettings = model.preLoginSettings;
        return next;
    }

    private void send(OnboardingModel next) {
        model = next;
        // The core keeps a browser sign-in that waits (the email and the provider signing in), for a new start of the app.
        if (next.state == OnboardingState.BrowserAuth) {
            preferences().edit().putString(BROWSER_SIGN_IN, next.userData.email + "|" + (provider == null ? "" : provider)).commit();
        } else if (next.state != OnboardingState.PendingStartupSignIn && preferences().contains(BROWSER_SIGN_IN)) {
            preferences().edit().remove(BROWSER_SIGN_IN).commit();
        }
        if (callback != null) callback.onOnboardingModelChangedNative(next);
    }

    @Implementation
    protected void registerNative(IOnboardingViewModelCallback handler) {
        callback = handler;
        current = this;
        // The user signed in has signed out since: the onboarding starts again.
        if (model.state == OnboardingState.SignedIn && preferences().getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "").isEmpty()) model = startModel();
        // A new start of the app while a browser sign-in the core kept still waits goes on with it (the pending step below).
        String waiting = preferences().getString(BROWSER_SIGN_IN, "");
        if (model.state == OnboardingState.Splash && !waiting.isEmpty()) {
            model.userData.email = waiting.substring(0, waiting.lastIndexOf('|'));
            provider = waiting.endsWith("|") ? null : waiting.substring(waiting.lastIndexOf('|') + 1);
            model.state = OnboardingState.BrowserAuth;
        }
        // The splash shows while the core starts up, a moment.
        if (model.state == OnboardingState.Splash) new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (model.state == OnboardingState.Splash) moveTo(OnboardingState.Start);
        }, 100);
        // A front made again for a turn of the device goes on where it was.
        if (model.state == OnboardingState.BrowserAuth && !turning) {
            // The app started again while the browser sign-in was still on its way.
            OnboardingModel pending = copy();
            pending.state = OnboardingState.PendingStartupSignIn;
            model = pending;
        }
    }

    @Implementation
    protected void unregisterNative() {
        turning = callback instanceof android.app.Activity && ((android.app.Activity) callback).isChangingConfigurations();
        callback = null;
    }

    @Implementation
    protected void destructorNative() {
        callback = null;
    }

    @Implementation
    protected boolean isNewStyleLoginEnabledNative() {
        return newStyle();
    }

    private static boolean newStyle() {
        return !"false".equals(System.getProperty(NEW_STYLE));
    }

    @Implementation
    protected OnboardingModel getModelNative() {
        return model;
    }

    @Implementation
    protected void onStartScreenSignInClickedNative() {
        meetingAfterSignIn = null;
        if ("true".equals(System.getProperty(SOCIAL_UPFRONT))) {
            model.signInSignUpSocialUpfront.header.title = "Sign in or sign up";
            model.signInSignUpSocialUpfront.thirdPartyProviders = providers("Continue with ");
            moveTo(OnboardingState.SignInSignUpSocialUpfront);
            return;
        }
        moveTo(OnboardingState.SignInSignUpEnterEmail);
    }

    @Implementation
    protected void onStartScreenJoinMeetingClickedNative() {
        joinStep = newStyle() ? OnboardingState.JoinMeetingEnterMeetingAndGuestInfo : OnboardingState.JoinMeetingEnterMeetingInfo;
        if (!newStyle()) {
            rememberGuest(preferences().getString(GUEST_NAME, ""), preferences().getString(GUEST_EMAIL, ""));
        }
        moveTo(joinStep);
    }

    /** The guest the meeting-info step names, with the link to change the details. */
    private void rememberGuest(String name, String email) {
        model.userData.userName = name;
        model.userData.email = email;
        model.joinMeeting_enterMeetingInfo.editGuestInfo.text = "Joining as " + name;
        model.joinMeeting_enterMeetingInfo.editGuestInfo.itemVisibility =
                name.isEmpty() ? OnboardingItemVisibility.Hide : OnboardingItemVisibility.Show_Enabled;
        if (!name.isEmpty()) preferences().edit().putString(GUEST_NAME, name).putString(GUEST_EMAIL, email).commit();
    }

    @Implementation
    protected void onStartScreenAppServerEnvTypeClickedNative(AppServerEnvType type) {
        meetingAfterSignIn = null;
        appServerEnvType = type;
        if (type == AppServerEnvType.FedRAMP) moveTo(OnboardingState.SignInFedRAMP);
    }

    @Implementation
    protected void onEnterEmailScreenNextClickedNative(String email) {
        model.userData.email = email;
        if (!EMAIL.matcher(email).matches()) {
            fail(OnboardingFailedReason.SignIn_EmailInvalid, "Enter a valid email address.");
            return;
        }
        emailStep = model.state;
        provider = null;
        browserSignIn = false;
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase();
        if (java.util.Arrays.asList(System.getProperty(SSO_DOMAINS, "sso.example.com").split(",")).contains(domain)) {
            toBrowser();
            return;
        }
        if (java.util.Arrays.asList(System.getProperty(ALTERNATE_DOMAINS, "alt.example.com").split(",")).contains(domain)) {
            offerAlternateSignIn();
            return;
        }
        if (!ShadowCoreFramework.secret(PASSWORD_PREFIX + email).isEmpty()) {
            // A user who created a password signs in with it, on the password step.
            signInStep = model.state;
            passwordSignIn = true;
            passwordStep("Enter your password", "Sign in", "", "");
            return;
        }
        sendPin();
    }

    /** The password step, to create a password or to give the one the user has. */
    private void passwordStep(String title, String action, String mustContain, String mustNotContain) {
        model.createPassword.header.title = title;
        model.createPassword.header.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        model.createPassword.password.hintText = "Password";
        model.createPassword.password.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        model.createPassword.create.text = action;
        model.createPassword.create.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        model.createPassword.loadingMessage.itemVisibility = OnboardingItemVisibility.Hide;
        model.createPassword.passwordContainAtleastTitle.text = mustContain;
        model.createPassword.passwordMustNotContainTitle.text = mustNotContain;
        moveTo(OnboardingState.CreatePassword);
    }

    private void sendPin() {
        provider = null;
        if (model.state != OnboardingState.EnterPin) signInStep = model.state;
        pin = String.format("%06d", random.nextInt(1_000_000));
        lastSentPin = pin;
        System.out.println("SIGN-IN SERVICE: PIN " + pin + " sent to " + model.userData.email);
        moveTo(OnboardingState.EnterPin);
    }

    private void offerAlternateSignIn() {
        OnboardingSignInAlternate alternate = model.signInAlternate;
        alternate.header.title = "Sign in another way";
        alternate.header.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        alternate.title.text = "Your organization signs you in with a <b>one-time PIN</b> or another account.";
        alternate.oneTimePin.text = "Send me a PIN";
        alternate.oneTimePin.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        alternate.helpLinkAction.text = "Need help?";
        alternate.helpLinkAction.linkText = "https://help.example.com/sign-in";
        alternate.helpLinkAction.itemVisibility = OnboardingItemVisibility.Show_Enabled;
        alternate.allowAlternateSignIn = true;
        alternate.alternateThirdPartyProviders = providers("Sign in with ");
        moveTo(OnboardingState.SignInAlternate);
    }

    /** The providers the service offers, each read out as the label and its name. */
    private static java.util.List<ThirdPartyProvider> providers(String label) {
        java.util.List<ThirdPartyProvider> providers = new java.util.ArrayList<>();
        for (String name : PROVIDERS) {
            ThirdPartyProvider provider = new ThirdPartyProvider();
            provider.name = name;
            provider.accLabel = label + name;
            providers.add(provider);
        }
        return providers;
    }

    @Implementation
    protected void onSignInAlternateOneTimePinClickedNative() {
        sendPin();
    }

    /** The user picked a provider's account: its sign-in goes through the browser. */
    @Implementation
    protected void onSignUpChooserScreenSignUpViaThirdPartyClickedNative(String provider) {
        System.out.println("SIGN-IN SERVICE: sign-in with " + provider + " through the browser");
        this.provider = provider;
        toBrowser();
    }

    /**
     * The sign-in goes on in the browser; where the device has none, the notice says it goes on in the app, on the
     * service's web login page, unless the service offers none (onboarding.webLogin=false): then the code is entered elsewhere.
     */
    private void toBrowser() {
        signInStep = model.state;
        model.browserAuth.fallbackInfo = new java.util.ArrayList<>();
        android.content.Intent page = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://login.example.com/device"));
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(page, 0) == null
                && !"false".equals(System.getProperty("onboarding.webLogin"))) {
            OnboardingBrowserFallbackInfo info = new OnboardingBrowserFallbackInfo();
            info.error = "No supported browser was found. Sign in goes on in the app.";
            model.browserAuth.fallbackInfo.add(info);
        }
        moveTo(OnboardingState.BrowserAuth);
    }

    @Implementation
    protected void onEnterPinScreenNextClickedNative(String typed) {
        if (pin == null || !pin.equals(typed)) {
            fail(OnboardingFailedReason.SignIn_PinIncorrect, "That code is not right. Try again.");
            return;
        }
        pin = null;
        signIn();
    }

    /** Ends the browser sign-in of the registered front, once its code has been confirmed. */
    static void browserSignInConfirmed() {
        if (current != null && (current.model.state == OnboardingState.BrowserAuth
                || current.model.state == OnboardingState.PendingStartupSignIn)) {
            current.browserSignIn = true;
            current.signIn();
        }
    }

    /** The user is known to the service: a new user gives a name first. */
    private void signIn() {
        // A provider signs in its own account, whatever email was typed before.
        if (provider != null) model.userData.email = "user@" + provider.toLowerCase() + ".example.com";
        String name = preferences().getString(USER_NAME_PREFIX + model.userData.email, "");
        if (name.isEmpty()) {
            moveTo(OnboardingState.EnterName);
        } else {
            model.userData.userName = name;
            initialize();
        }
    }

    @Implementation
    protected void onEnterNameScreenNextClickedNative(String userName) {
        model.userData.userName = userName;
        preferences().edit().putString(USER_NAME_PREFIX + model.userData.email, userName).commit();
        if ("true".equals(System.getProperty(NEW_PASSWORD))) {
            passwordSignIn = false;
            passwordStep("Create a password", "Create", "Must contain at least", "Must not contain");
            return;
        }
        initialize();
    }

    @Implementation
    protected OnboardingPasswordValidationResult validatePasswordNative(String password, String confirmPassword) {
        OnboardingPasswordValidationResult result = new OnboardingPasswordValidationResult();
        if (passwordSignIn) {
            // The password the user has: any typed one goes to the service, which checks it.
            result.isValid = !password.isEmpty();
            return result;
        }
        String local = model.userData.email.contains("@") ? model.userData.email.substring(0, model.userData.email.indexOf('@')) : model.userData.email;
        result.mustContainRules.add(rule("8 characters", password.length() >= 8));
        result.mustContainRules.add(rule("1 number", password.matches(".*[0-9].*")));
        result.mustNotContainRules.add(rule("Your email name", local.isEmpty() || !password.toLowerCase().contains(local.toLowerCase())));
        result.isValid = true;
        for (OnboardingPasswordValidationRule r : result.mustContainRules) result.isValid &= r.isValid;
        for (OnboardingPasswordValidationRule r : result.mustNotContainRules) result.isValid &= r.isValid;
        return result;
    }

    private static OnboardingPasswordValidationRule rule(String text, boolean met) {
        OnboardingPasswordValidationRule rule = new OnboardingPasswordValidationRule();
        rule.rule = text;
        rule.isValid = met;
        return rule;
    }

    @Implementation
    protected String getEncodedTextNative(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    @Implementation
    protected String getDecodedTextNative(String text) {
        return new String(java.util.Base64.getDecoder().decode(text), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Implementation
    protected void onCreatePasswordScreenCreateClickedNative(String password, String confirmPassword) {
        if (passwordSignIn) {
            if (!getEncodedTextNative(password).equals(ShadowCoreFramework.secret(PASSWORD_PREFIX + model.userData.email))) {
                fail(OnboardingFailedReason.SignIn_PinIncorrect, "That password is not right. Try again.");
                return;
            }
            passwordSignIn = false;
            signIn();
            return;
        }
        if (!validatePasswordNative(password, confirmPassword).isValid) return;
        ShadowCoreFramework.storeSecret(PASSWORD_PREFIX + model.userData.email, getEncodedTextNative(password));
        initialize();
    }

    /** Sets up the account (a moment later, as the service would), then signs the user in. */
    private void initialize() {
        moveTo(OnboardingState.Initializing);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            SharedPreferences.Editor edit = preferences().edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, model.userData.email);
            // The browser's sign-in has a session of its own, which the service's end-session page ends.
            if (browserSignIn) edit.putString(ShadowCoreFramework.CONFIG_PREFIX + "logoutUrl", END_SESSION_PAGE);
            else edit.remove(ShadowCoreFramework.CONFIG_PREFIX + "logoutUrl");
            edit.commit();
            ShadowCoreFramework.signedIn();
            // The meeting the sign-in was for is joined, with a call of its own, as a guest's is.
            model.joinMeetingData.callId = null;
            if (meetingAfterSignIn != null) {
                model.joinMeetingData.meetingInput = meetingAfterSignIn;
                model.joinMeetingData.callId = java.util.UUID.randomUUID();
                ShadowCallViewModel.joinMeeting(model.joinMeetingData.callId, meetingAfterSignIn, "", "");
                meetingAfterSignIn = null;
            }

            moveTo(OnboardingState.SignedIn);
        }, 100);
    }

    private static SharedPreferences preferences() {
        return ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication());
    }

    @Implementation
    protected boolean isValidUserNameNative(String userName) {
        return userName != null && !userName.trim().isEmpty();
    }

    @Implementation
    protected boolean isValidGuestEmailNative(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    @Implementation
    protected void onJoinMeetingScreenEnterMeetingAndGuestInfoNextClickedNative(String meetingInfo, String guestName, String guestEmail, String password) {
        if (model.state == OnboardingState.JoinMeetingEnterMeetingPassword) {
            if (!meetingPassword(model.joinMeetingData.meetingInput).equals(password)) {
                fail(OnboardingFailedReason.JoinMeeting_MeetingInfoInputInvalid, "That password is not right.");
                return;
            }
            passwordGiven = true;
        } else {
            rememberGuest(guestName, guestEmail);
            if (!startJoin(meetingInfo)) return;
        }
        nextJoinStep();
    }

    /** Begins a join of the meeting typed; false (with the error shown) when none was typed. */
    private boolean startJoin(String meetingInfo) {
        if (meetingInfo == null || meetingInfo.trim().isEmpty()) {
            fail(OnboardingFailedReason.JoinMeeting_MeetingInfoInputInvalid, "Enter a meeting number or link.");
            return false;
        }
        if (!isMeeting(meetingInfo)) {
            fail(OnboardingFailedReason.JoinMeeting_MeetingInfoFetchInvalidInput, "No meeting has that number or link.");
            return false;
        }
        model.joinMeetingData.meetingInput = meetingInfo.trim();
        captchaPassed = passwordGiven = disclaimerAccepted = false;
        return true;
    }

    /** The service finds no meeting for input that is no meeting number (digits), link or video address. */
    private static boolean isMeeting(String input) {
        return input.replaceAll("\\s", "").matches("\\d+") || input.contains("://") || input.contains("@");
    }

    /** The app was opened with a meeting's link: that meeting's start step. */
    @Implementation
    protected void onJoinMeetingLinkOpenedNative(String meetingLink) {
        if (!startJoin(meetingLink)) return;
        joinStep = OnboardingState.JoinMeetingStart;
        model.joinMeeting_start.message.text = model.joinMeetingData.meetingInput;
        moveTo(OnboardingState.JoinMeetingStart);
    }

    /** Takes the guest to what the meeting still needs, or on to the pending join. */
    private void nextJoinStep() {
        String meeting = model.joinMeetingData.meetingInput;
        java.util.List<String> needs = meetingNeeds(meeting);
        if (needs.contains("sign-in")) {
            moveTo(OnboardingState.JoinMeetingGuestLoginRequired);
        } else if (needs.contains("registration")) {
            model.joinMeeting_registrationRequired.url = "https://meetings.example.com/register/" + meeting.replaceAll("\\s", "");
            moveTo(OnboardingState.JoinMeetingRegistrationRequired);
        } else if (needs.contains("webcast")) {
            moveTo(OnboardingState.JoinMeetingShowWebcastJoin);
        } else if (needs.contains("captcha") && !captchaPassed) {
            newCaptcha();
            model.joinMeeting_captcha.summary.text = "Joining " + meeting + " as " + model.userData.userName;
            moveTo(newStyle() ? OnboardingState.JoinMeetingEnterMeetingAndGuestInfoCaptcha : OnboardingState.JoinMeetingEnterCaptchaInfo);
        } else if (meetingPassword(meeting) != null && !passwordGiven) {
            moveTo(OnboardingState.JoinMeetingEnterMeetingPassword);
        } else if (needs.contains("disclaimer") && !disclaimerAccepted) {
            moveTo(OnboardingState.JoinMeetingDisclaimer);
        } else {
            join();
        }
    }

    /** The join takes a moment (the service lets the guest in), then the guest is in the meeting. */
    private void join() {
        model.pendingJoinMeeting.message.text = model.joinMeetingData.meetingInput;
        OnboardingModel pending = copy();
        pending.state = OnboardingState.PendingJoinMeeting;
        send(pending);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (model.state != OnboardingState.PendingJoinMeeting) return;
            // The guest's call gets a new id, as a signed-in join's does, and joins the typed meeting.
            model.joinMeetingData.callId = java.util.UUID.randomUUID();
            ShadowCallViewModel.joinMeeting(model.joinMeetingData.callId, model.joinMeetingData.meetingInput, "", "");
            // Once the guest's call ends, the onboarding goes back to its start.
            ShadowCallViewModel.Call call = ShadowCallViewModel.call(model.joinMeetingData.callId);
            call.listeners.add(() -> {
                if (call.ended && model.state == OnboardingState.JoinMeeting) moveTo(OnboardingState.Start);
            });
            moveTo(OnboardingState.JoinMeeting);
        }, 2000);
    }

    /** Draws a new captcha image of random characters, and prints them (as a person would read them). */
    private void newCaptcha() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append(CAPTCHA_LETTERS.charAt(random.nextInt(CAPTCHA_LETTERS.length())));
        captcha = lastCaptcha = code.toString();
        Bitmap bitmap = Bitmap.createBitmap(240, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        for (int i = 0; i < captcha.length(); i++) {
            paint.setColor(Color.rgb(random.nextInt(128), random.nextInt(128), random.nextInt(128)));
            canvas.drawText(captcha.substring(i, i + 1), 12 + i * 37, 40 + random.nextInt(14), paint);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        model.joinMeeting_captcha.image = png.toByteArray();
        System.out.println("CAPTCHA SERVICE: the image shows " + captcha);
    }

    @Implementation
    protected void onJoinMeetingScreenCaptchaNextClickedNative(String typed) {
        if (captcha == null || !captcha.equalsIgnoreCase(typed)) {
            fail(OnboardingFailedReason.JoinMeeting_MeetingInfoInputInvalid, "Those are not the characters in the image.");
            return;
        }
        captchaPassed = true;
        nextJoinStep();
    }

    @Implementation
    protected void onJoinMeetingScreenDisclaimerClickedNative(boolean accepted) {
        if (!accepted) {
            moveTo(joinStep);
            return;
        }
        disclaimerAccepted = true;
        nextJoinStep();
    }

    @Implementation
    protected void onJoinMeetingScreenJoinWebcastClickedNative() {
        join();
    }

    @Implementation
    protected void onJoinMeetingScreenEnterGuestInfoNextClickedNative(String guestName, String guestEmail) {
        if (!isValidGuestEmailNative(guestEmail)) {
            fail(OnboardingFailedReason.JoinMeeting_EmailBlocked, "Enter a valid email address.");
            return;
        }
        rememberGuest(guestName, guestEmail);
        if (model.state == OnboardingState.JoinMeetingEditGuestInfo) {
            moveTo(OnboardingState.JoinMeetingEnterMeetingInfo);
        } else if (model.state == OnboardingState.JoinMeetingEnterGuestInfo) {
            nextJoinStep();
        }
        // With the captcha on the same step, its characters come next and go on with the join.
    }

    @Implementation
    protected void onJoinMeetingScreenEditGuestInfoClickedNative() {
        moveTo(OnboardingState.JoinMeetingEditGuestInfo);
    }

    @Implementation
    protected void onJoinMeetingScreenEnterMeetingInfoNextClickedNative(String meetingInfo) {
        if (!startJoin(meetingInfo)) return;
        // From a link's start step the guest first says who joins.
        if (!model.userData.userName.isEmpty() && model.state != OnboardingState.JoinMeetingStart) {
            nextJoinStep();
        } else if (meetingNeeds(model.joinMeetingData.meetingInput).contains("captcha")) {
            newCaptcha();
            model.joinMeeting_captcha.summary.text = "";
            moveTo(OnboardingState.JoinMeetingEnterGuestInfoCaptcha);
        } else {
            moveTo(OnboardingState.JoinMeetingEnterGuestInfo);
        }
    }

    /** What the meeting needs besides a password, from the stand-in's settings. */
    private static java.util.List<String> meetingNeeds(String meetingInfo) {
        String number = meetingInfo.replaceAll("\\s", "");
        java.util.List<String> needs = new java.util.ArrayList<>();
        for (String pair : System.getProperty(MEETING_NEEDS, "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(number)) needs.add(pair.substring(eq + 1).trim());
        }
        return needs;
    }

    /** The password the meeting asks for, or null when it asks for none. */
    private static String meetingPassword(String meetingInfo) {
        String number = meetingInfo.replaceAll("\\s", "");
        for (String pair : System.getProperty(MEETING_PASSWORDS, "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(number)) return pair.substring(eq + 1);
        }
        return null;
    }

    @Implementation
    protected void onJoinMeetingScreenEnterMeetingInfoSignInClickedNative(String meetingInfo) {
        model.joinMeetingData.meetingInput = meetingInfo;
        meetingAfterSignIn = meetingInfo != null && isMeeting(meetingInfo) ? meetingInfo.trim() : null;
        moveTo(OnboardingState.SignInSignUpEnterEmail);
    }

    @Implementation
    protected void handleBackButtonClickedNative() {
        switch (model.state) {
            case EnterPin:
            case BrowserAuth:
                moveTo(signInStep);
                break;
            case CreatePassword:
                if (passwordSignIn) moveTo(signInStep);
                break;
            case SignInAlternate:
                moveTo(emailStep);
                break;
            case JoinMeetingEnterMeetingPassword:
            case JoinMeetingEnterMeetingAndGuestInfoCaptcha:
            case JoinMeetingEnterCaptchaInfo:
            case JoinMeetingDisclaimer:
            case JoinMeetingGuestLoginRequired:
            case JoinMeetingRegistrationRequired:
            case JoinMeetingShowWebcastJoin:
            case PendingJoinMeeting:
            case JoinMeeting:
            case JoinMeetingEditGuestInfo:
            case JoinMeetingEnterGuestInfo:
            case JoinMeetingEnterGuestInfoCaptcha:
                moveTo(joinStep);
                break;
            case SignInSignUpEnterEmail:
            case SignInSignUpSocialUpfront:
            case SignInFedRAMP:
            case JoinMeetingEnterMeetingInfo:
            case JoinMeetingEnterMeetingAndGuestInfo:
            case JoinMeetingStart:
                moveTo(OnboardingState.Start);
                break;
            default:
                break;
        }
    }
}
