/*
 * Stands in for the native core's onboarding view model, which talks to the sign-in service (a
 * Robolectric shadow of IOnboardingViewModel's natives). It keeps the onboarding step per front and
 * sends each new model to the callback the app registered. Sign-in: a well-formed email gets a
 * six-digit PIN, which it prints (as the service would mail it); that PIN signs the user in (a
 * user new to it first gives a name, which it keeps), and after a short set-up it records the
 * user where the core stand-in reads the signed-in state. A malformed email or a wrong PIN
 * gets the error the screens show. An email whose domain signs in through the browser (the
 * system property onboarding.sso.domains, by default sso.example.com) moves to the browser
 * sign-in step instead; the device-authorization stand-in ends it once its code is confirmed. Choosing the government cloud on the start screen leads to its
 * own sign-in step, which goes on with the same PIN flow. Joining as a guest: a meeting and a valid name make the guest
 * ready to join that meeting; a meeting that has a password (the system property
 * onboarding.meeting.passwords, as number=password pairs, comma-separated) asks for it first.
 */
package com.daltadex.stubs;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.daltadex.scf.commonhead.models.AppServerEnvType;
import com.daltadex.scf.commonhead.models.OnboardingAppConfigItem;
import com.daltadex.scf.commonhead.models.OnboardingFailedReason;
import com.daltadex.scf.commonhead.models.OnboardingItemVisibility;
import com.daltadex.scf.commonhead.models.OnboardingJoinMeetingEnterMeetingAndGuestInfo;
import com.daltadex.scf.commonhead.models.OnboardingModel;
import com.daltadex.scf.commonhead.models.OnboardingState;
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
    private static final SecureRandom random = new SecureRandom();
    static final String USER_NAME_PREFIX = "user_name:";

    /** The last PIN the stand-in sent, as a mailbox would hold it. */
    private static String lastSentPin;
    /** The front the app registered last, which the browser sign-in finishes. */
    private static ShadowOnboardingViewModel current;

    private IOnboardingViewModelCallback callback;
    private OnboardingModel model = startModel();
    private AppServerEnvType appServerEnvType = AppServerEnvType.Commercial;
    private String pin;
    private OnboardingState emailStep = OnboardingState.SignInSignUpEnterEmail;

    public static String lastSentPin() {
        return lastSentPin;
    }

    @Resetter
    public static void reset() {
        lastSentPin = null;
        current = null;
    }

    private static OnboardingModel startModel() {
        OnboardingModel m = new OnboardingModel();
        m.state = OnboardingState.Start;
        m.start.appConfigChooser.appConfigurationItems.add(item("Commercial", AppServerEnvType.Commercial));
        m.start.appConfigChooser.appConfigurationItems.add(item("Government cloud", AppServerEnvType.FedRAMP));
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
        return m;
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
        return next;
    }

    private void send(OnboardingModel next) {
        model = next;
        if (callback != null) callback.onOnboardingModelChangedNative(next);
    }

    @Implementation
    protected void registerNative(IOnboardingViewModelCallback handler) {
        callback = handler;
        current = this;
    }

    @Implementation
    protected void unregisterNative() {
        callback = null;
    }

    @Implementation
    protected void destructorNative() {
        callback = null;
    }

    @Implementation
    protected boolean isNewStyleLoginEnabledNative() {
        return true;
    }

    @Implementation
    protected OnboardingModel getModelNative() {
        return model;
    }

    @Implementation
    protected void onStartScreenSignInClickedNative() {
        moveTo(OnboardingState.SignInSignUpEnterEmail);
    }

    @Implementation
    protected void onStartScreenJoinMeetingClickedNative() {
        moveTo(OnboardingState.JoinMeetingEnterMeetingAndGuestInfo);
    }

    @Implementation
    protected void onStartScreenAppServerEnvTypeClickedNative(AppServerEnvType type) {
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
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase();
        if (java.util.Arrays.asList(System.getProperty(SSO_DOMAINS, "sso.example.com").split(",")).contains(domain)) {
            moveTo(OnboardingState.BrowserAuth);
            return;
        }
        pin = String.format("%06d", random.nextInt(1_000_000));
        lastSentPin = pin;
        System.out.println("SIGN-IN SERVICE: PIN " + pin + " sent to " + email);
        moveTo(OnboardingState.EnterPin);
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
        if (current != null && current.model.state == OnboardingState.BrowserAuth) current.signIn();
    }

    /** The user is known to the service: a new user gives a name first. */
    private void signIn() {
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
        initialize();
    }

    /** Sets up the account (a moment later, as the service would), then signs the user in. */
    private void initialize() {
        moveTo(OnboardingState.Initializing);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            preferences().edit().putString(ShadowCoreFramework.SIGNED_IN_EMAIL, model.userData.email).commit();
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
        if (meetingInfo == null || meetingInfo.trim().isEmpty()) {
            fail(OnboardingFailedReason.JoinMeeting_MeetingInfoInputInvalid, "Enter a meeting number or link.");
            return;
        }
        model.userData.userName = guestName;
        model.userData.email = guestEmail;
        model.joinMeetingData.meetingInput = meetingInfo.trim();
        String needed = meetingPassword(meetingInfo);
        if (needed != null && model.state != OnboardingState.JoinMeetingEnterMeetingPassword) {
            moveTo(OnboardingState.JoinMeetingEnterMeetingPassword);
        } else if (needed != null && !needed.equals(password)) {
            fail(OnboardingFailedReason.JoinMeeting_MeetingInfoInputInvalid, "That password is not right.");
        } else {
            // The guest's call joins the typed meeting; the in-call screen knows it by the none id.
            ShadowCallViewModel.joinMeeting(new java.util.UUID(0, 0), model.joinMeetingData.meetingInput, "", "");
            moveTo(OnboardingState.JoinMeeting);
        }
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
        moveTo(OnboardingState.SignInSignUpEnterEmail);
    }

    @Implementation
    protected void handleBackButtonClickedNative() {
        switch (model.state) {
            case EnterPin:
            case BrowserAuth:
                moveTo(emailStep);
                break;
            case JoinMeetingEnterMeetingPassword:
                moveTo(OnboardingState.JoinMeetingEnterMeetingAndGuestInfo);
                break;
            case SignInSignUpEnterEmail:
            case SignInFedRAMP:
            case JoinMeetingEnterMeetingAndGuestInfo:
                moveTo(OnboardingState.Start);
                break;
            default:
                break;
        }
    }
}
