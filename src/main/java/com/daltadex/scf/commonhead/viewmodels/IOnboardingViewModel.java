/*
 * Java front of the core's native onboarding view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method.
 * destructor releases the native side once and removes the instance from UcfViewModels.INSTANCE,
 * after which guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.AppServerEnvType;
import com.daltadex.scf.commonhead.models.OnboardingModel;
import com.daltadex.scf.commonhead.models.OnboardingPasswordValidationResult;

/**
 * Screens drive the core by calling the on...Clicked and on...Opened methods with what the user
 * entered. They read the current state with getModel, or validate input synchronously through the
 * validate and isValid methods. Changes come back through a callback passed to register. Every
 * guarded method passes empty name and value arrays to LogHelper.logFunctionCall, so no argument
 * reaches the call log. ucfSignOut is the ordered teardown: unregister first, then destructor.
 * finalize also calls destructor, which makes a second call harmless for the native side.
 */
public class IOnboardingViewModel extends UcfViewModelBase
{

    /**
     * Sign-out ends this front for good: after it, every guarded method throws, and the app needs
     * a new instance from the factory.
     */
    @Override
    public void ucfSignOut()
    {
        // unregister has no m_handle check and calls the native side directly, so it runs here
        // while m_handle still holds the native handle, before destructor sets it to 0.
        unregister();
        // Leaves m_handle at 0 and removes this instance from UcfViewModels.INSTANCE; a later
        // finalize runs destructor again but skips destructorNative.
        destructor();
    }

    public boolean isNewStyleLoginEnabled()
    {
        // The guard comes before any logging, so a call after teardown throws without writing a
        // call or return entry to the log.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        // The start time is taken before logFunctionCall, so the logged duration also counts the
        // logging call, not only the native work.
        long _startTime = System.currentTimeMillis();
        // Empty arrays rather than the parameter names and values: even when a method has
        // arguments, such as passwords, pins or emails, none of them is handed to LogHelper here.
        LogHelper.logFunctionCall("IOnboardingViewModel", "isNewStyleLoginEnabled", new String[0], new Object[0]);

        // There is no try/finally around the native call: if it throws, the exception reaches the
        // caller and no return entry is logged.
        boolean _result = isNewStyleLoginEnabledNative();
        // The boolean result is boxed and logged as the returned value.
        LogHelper.logFunctionReturn("IOnboardingViewModel", "isNewStyleLoginEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * A synchronous check: the core compares the two entries and returns a result object. It does
     * not submit anything; onCreatePasswordScreenCreateClicked is the submitting step.
     */
    public OnboardingPasswordValidationResult validatePassword(String password, String confirmPassword)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "validatePassword", new String[0], new Object[0]);

        OnboardingPasswordValidationResult _result = validatePasswordNative(password, confirmPassword);
        // Unlike the encoded and decoded text methods, the whole result object is passed to the
        // return log.
        LogHelper.logFunctionReturn("IOnboardingViewModel", "validatePassword", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void onStartScreenAppServerEnvTypeClicked(AppServerEnvType appServerEnvType)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onStartScreenAppServerEnvTypeClicked", new String[0], new Object[0]);

        onStartScreenAppServerEnvTypeClickedNative(appServerEnvType);
        // Void operations log the literal string "void" as their result, so their return entries
        // look like those of value-returning methods.
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onStartScreenAppServerEnvTypeClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onSignUpChooserScreenSignUpViaThirdPartyClicked(String provider)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onSignUpChooserScreenSignUpViaThirdPartyClicked", new String[0], new Object[0]);

        // The provider string goes to the core as given; this layer does not check it.
        onSignUpChooserScreenSignUpViaThirdPartyClickedNative(provider);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onSignUpChooserScreenSignUpViaThirdPartyClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onSignInAlternateOneTimePinClicked()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onSignInAlternateOneTimePinClicked", new String[0], new Object[0]);

        onSignInAlternateOneTimePinClickedNative();
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onSignInAlternateOneTimePinClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onJoinMeetingScreenEnterMeetingInfoSignInClicked(String meetingInfo)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onJoinMeetingScreenEnterMeetingInfoSignInClicked", new String[0], new Object[0]);

        onJoinMeetingScreenEnterMeetingInfoSignInClickedNative(meetingInfo);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onJoinMeetingScreenEnterMeetingInfoSignInClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onJoinMeetingLinkOpened(String meetingLink)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onJoinMeetingLinkOpened", new String[0], new Object[0]);

        onJoinMeetingLinkOpenedNative(meetingLink);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onJoinMeetingLinkOpened", System.currentTimeMillis() - _startTime, "void");
    }

    /**
     * All four strings go to the native side in this order, and only the native side sees them:
     * the call log gets empty arrays.
     */
    public void onJoinMeetingScreenEnterMeetingAndGuestInfoNextClicked(String meetingInfo, String guestName, String guestEmail, String password)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onJoinMeetingScreenEnterMeetingAndGuestInfoNextClicked", new String[0], new Object[0]);

        // The native side receives meetingInfo, guestName, guestEmail and password in the same
        // order as the parameters.
        onJoinMeetingScreenEnterMeetingAndGuestInfoNextClickedNative(meetingInfo, guestName, guestEmail, password);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onJoinMeetingScreenEnterMeetingAndGuestInfoNextClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onCreatePasswordScreenCreateClicked(String password, String confirmPassword)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onCreatePasswordScreenCreateClicked", new String[0], new Object[0]);

        // Both entries go to the core unchanged; any mismatch handling happens on the native side.
        onCreatePasswordScreenCreateClickedNative(password, confirmPassword);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onCreatePasswordScreenCreateClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onJoinMeetingScreenEnterGuestInfoNextClicked(String guestName, String guestEmail)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onJoinMeetingScreenEnterGuestInfoNextClicked", new String[0], new Object[0]);

        onJoinMeetingScreenEnterGuestInfoNextClickedNative(guestName, guestEmail);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onJoinMeetingScreenEnterGuestInfoNextClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onJoinMeetingScreenEditGuestInfoClicked()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onJoinMeetingScreenEditGuestInfoClicked", new String[0], new Object[0]);

        onJoinMeetingScreenEditGuestInfoClickedNative();
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onJoinMeetingScreenEditGuestInfoClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onJoinMeetingScreenEnterMeetingInfoNextClicked(String meetingInfo)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onJoinMeetingScreenEnterMeetingInfoNextClicked", new String[0], new Object[0]);

        onJoinMeetingScreenEnterMeetingInfoNextClickedNative(meetingInfo);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onJoinMeetingScreenEnterMeetingInfoNextClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onJoinMeetingScreenCaptchaNextClicked(String captcha)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onJoinMeetingScreenCaptchaNextClicked", new String[0], new Object[0]);

        onJoinMeetingScreenCaptchaNextClickedNative(captcha);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onJoinMeetingScreenCaptchaNextClicked", System.currentTimeMillis() - _startTime, "void");
    }

    /**
     * The accepted flag is passed through as a plain boolean, so true and false reach the same
     * native method.
     */
    public void onJoinMeetingScreenDisclaimerClicked(boolean accepted)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onJoinMeetingScreenDisclaimerClicked", new String[0], new Object[0]);

        onJoinMeetingScreenDisclaimerClickedNative(accepted);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onJoinMeetingScreenDisclaimerClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onJoinMeetingScreenJoinWebcastClicked()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onJoinMeetingScreenJoinWebcastClicked", new String[0], new Object[0]);

        onJoinMeetingScreenJoinWebcastClickedNative();
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onJoinMeetingScreenJoinWebcastClicked", System.currentTimeMillis() - _startTime, "void");
    }

    /**
     * A synchronous check whose answer comes straight from the native side; the result is also
     * logged as the return value.
     */
    public boolean isValidUserName(String userName)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "isValidUserName", new String[0], new Object[0]);

        boolean _result = isValidUserNameNative(userName);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "isValidUserName", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isValidGuestEmail(String email)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "isValidGuestEmail", new String[0], new Object[0]);

        // The email argument is not logged; only the boolean answer is.
        boolean _result = isValidGuestEmailNative(email);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "isValidGuestEmail", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void handleBackButtonClicked()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "handleBackButtonClicked", new String[0], new Object[0]);

        // A back press is handed to the core, not handled here; this method returns nothing to
        // tell the caller what happened.
        handleBackButtonClickedNative();
        LogHelper.logFunctionReturn("IOnboardingViewModel", "handleBackButtonClicked", System.currentTimeMillis() - _startTime, "void");
    }

    /**
     * Returns whatever string the native side produces for text, which may be null; unlike the
     * boolean and model methods, the content is not logged.
     */
    public String getEncodedText(String text)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "getEncodedText", new String[0], new Object[0]);

        String _result = getEncodedTextNative(text);
        // Only the length is logged, never the text: a returned "abc" logs "returned string
        // length: 3". A null result logs length 0, the same as an empty string.
        String _resultForLog = "returned string length: " + (_result == null ? 0 : _result.length());
        // _resultForLog is used only for logging; the caller gets _result unchanged.
        LogHelper.logFunctionReturn("IOnboardingViewModel", "getEncodedText", System.currentTimeMillis() - _startTime, _resultForLog);
        return _result;
    }

    public String getDecodedText(String text)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "getDecodedText", new String[0], new Object[0]);

        String _result = getDecodedTextNative(text);
        // Same length-only logging as getEncodedText, so decoded content never reaches the return
        // log either.
        String _resultForLog = "returned string length: " + (_result == null ? 0 : _result.length());
        LogHelper.logFunctionReturn("IOnboardingViewModel", "getDecodedText", System.currentTimeMillis() - _startTime, _resultForLog);
        return _result;
    }

    /**
     * Has no m_handle check, like the other fronts' register: the callback is handed to the native
     * side, which calls it each time the onboarding model changes.
     */
    public void register(IOnboardingViewModelCallback handler)
    {
        // Hands the handler to the native side without logging or timing. The core then delivers
        // changes through the handler's onOnboardingModelChangedNative, which forwards to
        // onOnboardingModelChanged.
        registerNative(handler);
    }

    public void unregister()
    {
        // Like register, this skips the m_handle check, logging and timing, and goes straight to
        // the native side.
        unregisterNative();
    }

    /**
     * Returns the current state from the native side on request, while register delivers it when
     * it changes.
     */
    public OnboardingModel getModel()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "getModel", new String[0], new Object[0]);

        // The returned model object is passed whole to the return log.
        OnboardingModel _result = getModelNative();
        LogHelper.logFunctionReturn("IOnboardingViewModel", "getModel", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void onStartScreenSignInClicked()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onStartScreenSignInClicked", new String[0], new Object[0]);

        onStartScreenSignInClickedNative();
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onStartScreenSignInClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onStartScreenJoinMeetingClicked()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onStartScreenJoinMeetingClicked", new String[0], new Object[0]);

        onStartScreenJoinMeetingClickedNative();
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onStartScreenJoinMeetingClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onEnterEmailScreenNextClicked(String email)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onEnterEmailScreenNextClicked", new String[0], new Object[0]);

        onEnterEmailScreenNextClickedNative(email);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onEnterEmailScreenNextClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onEnterPinScreenNextClicked(String pin)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onEnterPinScreenNextClicked", new String[0], new Object[0]);

        onEnterPinScreenNextClickedNative(pin);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onEnterPinScreenNextClicked", System.currentTimeMillis() - _startTime, "void");
    }

    public void onEnterNameScreenNextClicked(String userName)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IOnboardingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IOnboardingViewModel", "onEnterNameScreenNextClicked", new String[0], new Object[0]);

        onEnterNameScreenNextClickedNative(userName);
        LogHelper.logFunctionReturn("IOnboardingViewModel", "onEnterNameScreenNextClicked", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // The garbage collector may call this after ucfSignOut has already run; destructor copes
        // with that because m_handle is by then 0.
        destructor();
    }

    public final void destructor()
    {
        // The zero check makes teardown idempotent for the native side: with ucfSignOut followed
        // by finalize, destructorNative runs once and the second pass skips it.
        if (m_handle != 0)
        {
            // Runs while m_handle still holds the handle; the field is cleared only afterwards.
            destructorNative();
            // Setting 0 is what makes every guarded method throw IllegalStateException from now
            // on.
            m_handle = 0;
        }

        // Outside the zero check, so this runs on every destructor call: in the
        // ucfSignOut-then-finalize case, removeViewModel is called twice for the same instance.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();

    /**
     * Receives the handler that the native side later calls back; the Java side keeps no field for
     * it.
     */
    private native void registerNative(IOnboardingViewModelCallback handler);

    private native void unregisterNative();

    /**
     * Called only from getModel, after the m_handle check.
     */
    private final native OnboardingModel getModelNative();

    private final native void onStartScreenSignInClickedNative();

    private final native void onStartScreenJoinMeetingClickedNative();

    private final native void onEnterEmailScreenNextClickedNative(String email);

    private final native void onEnterPinScreenNextClickedNative(String pin);

    private final native void onEnterNameScreenNextClickedNative(String userName);

    private final native boolean isNewStyleLoginEnabledNative();

    /**
     * Returns the result object for validatePassword.
     */
    private final native OnboardingPasswordValidationResult validatePasswordNative(String password, String confirmPassword);

    private final native void onStartScreenAppServerEnvTypeClickedNative(AppServerEnvType appServerEnvType);

    private final native void onSignUpChooserScreenSignUpViaThirdPartyClickedNative(String provider);

    private final native void onSignInAlternateOneTimePinClickedNative();

    private final native void onJoinMeetingScreenEnterMeetingInfoSignInClickedNative(String meetingInfo);

    private final native void onJoinMeetingLinkOpenedNative(String meetingLink);

    private final native void onJoinMeetingScreenEnterMeetingAndGuestInfoNextClickedNative(String meetingInfo, String guestName, String guestEmail, String password);

    private final native void onCreatePasswordScreenCreateClickedNative(String password, String confirmPassword);

    private final native void onJoinMeetingScreenEnterGuestInfoNextClickedNative(String guestName, String guestEmail);

    private final native void onJoinMeetingScreenEditGuestInfoClickedNative();

    private final native void onJoinMeetingScreenEnterMeetingInfoNextClickedNative(String meetingInfo);

    private final native void onJoinMeetingScreenCaptchaNextClickedNative(String captcha);

    private final native void onJoinMeetingScreenDisclaimerClickedNative(boolean accepted);

    private final native void onJoinMeetingScreenJoinWebcastClickedNative();

    private final native boolean isValidUserNameNative(String userName);

    private final native boolean isValidGuestEmailNative(String email);

    private final native void handleBackButtonClickedNative();

    /**
     * Returns the string for getEncodedText, whose logging records only its length.
     */
    private final native String getEncodedTextNative(String text);

    /**
     * Returns the string for getDecodedText.
     */
    private final native String getDecodedTextNative(String text);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
