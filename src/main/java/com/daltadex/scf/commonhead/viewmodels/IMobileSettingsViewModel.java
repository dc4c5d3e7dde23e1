/*
 * Java front of the core's native mobile settings view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.FeatureSetting;
import com.daltadex.scf.commonhead.models.CallingPreferenceSection;
import com.daltadex.scf.commonhead.models.MultilineFilterModel;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.AudioConnectionOptions;
import com.daltadex.scf.commonhead.models.AudioConnectionType;
import com.daltadex.scf.commonhead.models.AudioVideoJoinOption;
import com.daltadex.scf.commonhead.models.CrossLaunchOption;
import com.daltadex.scf.commonhead.models.MeetingPreferenceTab;
import com.daltadex.scf.commonhead.models.MoveMeetingOption;
import com.daltadex.scf.commonhead.models.MoveMeetingOptionType;
import com.daltadex.scf.commonhead.models.SpeechEnhancementOption;
import com.daltadex.scf.commonhead.models.SpeechEnhancementType;
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalOption;
import com.daltadex.scf.commonhead.models.ReceivingNoiseRemovalType;
import com.daltadex.scf.commonhead.models.AudioVideoSettingOrigin;
import com.daltadex.scf.commonhead.models.PhoneNumber;
import com.daltadex.scf.commonhead.models.BooleanSaveValue;
import com.daltadex.scf.commonhead.models.CallingNotificationPreferenceItem;
import com.daltadex.scf.commonhead.models.CallingNotificationPreferenceItemType;
import com.daltadex.scf.commonhead.models.GeneralPreferenceSection;
import com.daltadex.scf.commonhead.models.HelpPreferenceSection;
import com.daltadex.scf.commonhead.models.NotificationSettingItem;
import com.daltadex.scf.commonhead.models.SavedSpaceNotification;
import com.daltadex.scf.commonhead.models.SettingItem;
import com.daltadex.scf.commonhead.models.SpaceNotifications;
import com.daltadex.scf.commonhead.models.TranslationSettingPreferences;

import java.util.ArrayList;

/**
 * Most public methods here follow one pattern. Each refuses to work once m_handle is 0, notes the
 * start time, logs the call, invokes its private native twin, logs the elapsed milliseconds with
 * the result, and returns that result. A few only guard and delegate, and two only log the call
 * before delegating. Sign-out, finalization and explicit destruction all go through the single
 * teardown in destructor. The Java object keeps no settings of its own beyond the handle; every
 * value is read from native code and every change is sent to it.
 */
public class IMobileSettingsViewModel extends UcfViewModelBase
{

    /**
     * Returns the general settings sections as the native side builds them; the Java wrapper
     * neither copies, sorts nor filters the list, so callers see the native order and content.
     */
    public ArrayList<GeneralPreferenceSection> getGeneralPreferences()
    {
        // The guard comes first, so a destroyed instance throws IllegalStateException before
        // anything is timed or logged. Once destructor has set m_handle to 0, no guarded method in
        // this class gets as far as its native call.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        // The clock is read before logFunctionCall, so the duration logged later covers the call
        // logging as well as the native work. Example: start at 5000 ms and native returns at 5007
        // ms, so 7 is logged. System.currentTimeMillis is wall-clock time, so a clock change
        // during the call can skew the figure or even make it negative.
        long _startTime = System.currentTimeMillis();
        // The name and value arrays are built as parallel lists throughout this class: the name at
        // index i describes the value at index i. Here both are empty, so the call is logged with
        // no arguments.
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getGeneralPreferences", new String[0], new Object[0]);

        // No try/finally surrounds the native call. If it throws, the exception leaves this method
        // at once and the return log below is never written, so a failed call shows only its entry
        // in the log.
        ArrayList<GeneralPreferenceSection> _result = getGeneralPreferencesNative();
        // Logs the elapsed milliseconds and the list reference itself; that same reference, not a
        // copy, is then handed to the caller.
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getGeneralPreferences", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether reactions are drawn from the downloaded (CDN) source rather than the app's own. */
    public boolean isAndroidShowReactionWithCDNSourceEnabled()
    {
        // Guarded but neither timed nor logged: the answer goes straight from the native call to
        // the caller, so reads of this flag leave no trace in the function log.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");
        return isAndroidShowReactionWithCDNSourceEnabledNative();
    }

    /**
     * The value is asked of native code on every call and nothing is cached on this object. Two
     * calls can therefore return different answers if the native side changes in between.
     */
    public boolean getOfferShareYourStatusPreference()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getOfferShareYourStatusPreference", new String[0], new Object[0]);

        // A primitive boolean comes back from native code; passing it to logFunctionReturn below
        // records it alongside the duration.
        boolean _result = getOfferShareYourStatusPreferenceNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getOfferShareYourStatusPreference", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the user may send messages (a user without it sees the ongoing calls in the lists). */
    public boolean getHasMessageCapability()
    {
        // Like the other unlogged getters, this one only checks the handle before delegating, so
        // it still throws IllegalStateException on a destroyed instance even though it writes
        // nothing to the log.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");
        return getHasMessageCapabilityNative();
    }

    /** Whether the user may send and forward voicemails. */
    public boolean isSendForwardVoicemailEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");
        return isSendForwardVoicemailEnabledNative();
    }

    /**
     * A single TranslationSettingPreferences object comes back rather than a list; it is logged
     * and returned without change.
     */
    public TranslationSettingPreferences getTranslationSettingPreferences()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getTranslationSettingPreferences", new String[0], new Object[0]);

        TranslationSettingPreferences _result = getTranslationSettingPreferencesNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getTranslationSettingPreferences", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * Passes the whole BooleanSaveValue to native code in one call. There is no null check here,
     * so a null argument reaches the native method as it is.
     */
    public void saveBoolean(BooleanSaveValue value)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The argument arrays are empty, so the saved value does not appear in the call log. Only
        // the method name is logged on entry, and the string "void" on return.
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "saveBoolean", new String[0], new Object[0]);

        saveBooleanNative(value);
        // For methods with no result, the literal string "void" is logged in the result position,
        // so every return entry still carries a duration and a value.
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "saveBoolean", System.currentTimeMillis() - _startTime, "void");
    }

    public ArrayList<HelpPreferenceSection> getHelpSettingsPreferences()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getHelpSettingsPreferences", new String[0], new Object[0]);

        // Returns the help sections from native code in the order given; this wrapper adds no
        // entries and removes none.
        ArrayList<HelpPreferenceSection> _result = getHelpSettingsPreferencesNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getHelpSettingsPreferences", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * Returns whatever string native code supplies; this class neither parses nor checks it as a
     * link before handing it on.
     */
    public String getDeskSupportUrl()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getDeskSupportUrl", new String[0], new Object[0]);

        String _result = getDeskSupportUrlNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getDeskSupportUrl", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public String getJoinWebexCommunityUrl()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getJoinWebexCommunityUrl", new String[0], new Object[0]);

        // Same timed and logged pass-through as getDeskSupportUrl, with its own native call and
        // its own log entries under this method's name.
        String _result = getJoinWebexCommunityUrlNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getJoinWebexCommunityUrl", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * The enabled flag goes to native code but not to the call log, whose argument arrays are
     * empty here, so the log cannot tell an on call from an off call.
     */
    public void setPersonalUserPresenceEnabled(boolean enabled)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "setPersonalUserPresenceEnabled", new String[0], new Object[0]);

        // Nothing on the Java side records the new flag; any later read has to ask native code for
        // it.
        setPersonalUserPresenceEnabledNative(enabled);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "setPersonalUserPresenceEnabled", System.currentTimeMillis() - _startTime, "void");
    }

    /** The sections of the calling settings page, in order. */
    public ArrayList<CallingPreferenceSection> getCallingPreferences()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getCallingPreferences", new String[0], new Object[0]);

        // The sections keep the order the native side produced; the wrapper applies no sorting or
        // deduplication.
        ArrayList<CallingPreferenceSection> _result = getCallingPreferencesNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getCallingPreferences", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the call controls hide by themselves during a call. */
    public boolean isHideCallControlEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isHideCallControlEnabled", new String[0], new Object[0]);

        // Each read goes back to native code, so the value reflects the native state at the moment
        // of the call rather than any earlier result.
        boolean _result = isHideCallControlEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isHideCallControlEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Turns the hiding of the call controls on or off. */
    public void enableAutoHideCallControl(boolean enabled)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Here the argument is logged: the name "enabled" sits at index 0 beside its value,
        // autoboxed to Boolean. Example: enableAutoHideCallControl(true) logs names ["enabled"]
        // and values [Boolean.TRUE].
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "enableAutoHideCallControl", new String[]{"enabled"}, new Object[]{enabled});

        // After this returns, isHideCallControlEnabled asks native code again rather than reading
        // a Java copy, so it reflects whatever state the native side now holds.
        enableAutoHideCallControlNative(enabled);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "enableAutoHideCallControl", System.currentTimeMillis() - _startTime, "void");
    }

    /** Whether incoming calls are answered by themselves. */
    public boolean isAutoAnswerEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isAutoAnswerEnabled", new String[0], new Object[0]);

        // Read from native code each time; this class gives no notice of changes, so a screen
        // showing the value must call again to refresh it.
        boolean _result = isAutoAnswerEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isAutoAnswerEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Turns answering calls by themselves on or off. */
    public void enableAutoAnswer(boolean enabled)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The flag is logged with its name before being forwarded, so the log shows which way the
        // setting was switched.
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "enableAutoAnswer", new String[]{"enabled"}, new Object[]{enabled});

        enableAutoAnswerNative(enabled);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "enableAutoAnswer", System.currentTimeMillis() - _startTime, "void");
    }

    /** The user's phone lines, in order (empty for a user with one line). */
    public ArrayList<MultilineFilterModel> getMultilineFilterInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getMultilineFilterInfo", new String[0], new Object[0]);

        // The list of lines is returned as the native side built it, and logged by reference
        // before being handed back.
        ArrayList<MultilineFilterModel> _result = getMultilineFilterInfoNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getMultilineFilterInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * Sign-out from the base class ends this view model by delegating to destructor. Afterwards
     * every guarded method throws IllegalStateException, so a screen must not keep calling this
     * instance after sign-out.
     */
    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public boolean getMeetingsTabFTEEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getMeetingsTabFTEEnabled", new String[0], new Object[0]);

        // Another timed pass-through; its native twin is declared final as well as private, which
        // does not change how this call reaches it.
        boolean _result = getMeetingsTabFTEEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getMeetingsTabFTEEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean getCalendarSettingsEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getCalendarSettingsEnabled", new String[0], new Object[0]);

        // Logged on entry and on return like the other flag getters; the boolean itself is decided
        // entirely in native code.
        boolean _result = getCalendarSettingsEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getCalendarSettingsEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // The garbage collector may call this long after the instance became unreachable. Because
        // destructor tests m_handle, an instance already torn down by sign-out skips the native
        // release here but still runs removeViewModel again.
        destructor();
    }

    public boolean isUCContactsEditDisplayNamePhase2Enabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isUCContactsEditDisplayNamePhase2Enabled", new String[0], new Object[0]);

        // Timed and logged; a throw from native code skips the return log, as in the other
        // wrappers.
        boolean _result = isUCContactsEditDisplayNamePhase2EnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isUCContactsEditDisplayNamePhase2Enabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * Guarded but unlogged, so calls to this check do not add to the function log.
     */
    public boolean isRecurrenceFeatureEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");
        return isRecurrenceFeatureEnabledNative();
    }

    public boolean isSchedulerMeetingPasswordEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");
        // Delegates straight to native code after the handle check, with no timing taken.
        return isSchedulerMeetingPasswordEnabledNative();
    }

    public boolean isCoverImageEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isCoverImageEnabled", new String[0], new Object[0]);

        // The elapsed time logged here covers the entry log and the native read together, since
        // the clock was read before both.
        boolean _result = isCoverImageEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isCoverImageEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isEditWebexSiteEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isEditWebexSiteEnabled", new String[0], new Object[0]);

        boolean _result = isEditWebexSiteEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isEditWebexSiteEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * The same timed and logged pass-through as the is-prefixed getters; only the prefix of the
     * name differs.
     */
    public boolean hasSmsCapability()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "hasSmsCapability", new String[0], new Object[0]);

        boolean _result = hasSmsCapabilityNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "hasSmsCapability", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isMessageTranslationEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // new String[]{} is an empty array just like the new String[0] used elsewhere; both log a
        // call that takes no arguments.
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isMessageTranslationEnabled", new String[]{}, new Object[]{});

        boolean _result = isMessageTranslationEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isMessageTranslationEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isCollapsedThreadAllowed()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isCollapsedThreadAllowed", new String[]{}, new Object[]{});

        // Read from native code on each call, logged with its duration, then returned.
        boolean _result = isCollapsedThreadAllowedNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isCollapsedThreadAllowed", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isSendEmojiReactionsEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isSendEmojiReactionsEnabled", new String[]{}, new Object[]{});

        // Follows the same order as its neighbours: guard, clock, entry log, native call, return
        // log.
        boolean _result = isSendEmojiReactionsEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isSendEmojiReactionsEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isAndroidMeetingSummaryEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isAndroidMeetingSummaryEnabled", new String[]{}, new Object[]{});

        // The boolean is boxed only for logging; the caller receives the primitive value from
        // native code.
        boolean _result = isAndroidMeetingSummaryEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isAndroidMeetingSummaryEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isExpandMessageThreadsInline()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isExpandMessageThreadsInline", new String[]{}, new Object[]{});

        // No state is kept between calls, so the answer may differ from one call to the next.
        boolean _result = isExpandMessageThreadsInlineNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isExpandMessageThreadsInline", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isMobileAiMessageSummaryEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isMobileAiMessageSummaryEnabled", new String[]{}, new Object[]{});

        // Same pattern; if the native call throws, neither the result nor its duration is logged.
        boolean _result = isMobileAiMessageSummaryEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isMobileAiMessageSummaryEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isMobileOnDeviceTranslationEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isMobileOnDeviceTranslationEnabled", new String[]{}, new Object[]{});

        // Returns the native answer untouched after logging it.
        boolean _result = isMobileOnDeviceTranslationEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isMobileOnDeviceTranslationEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isEmbeddedAppsFileSharingPhase1Enabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isEmbeddedAppsFileSharingPhase1Enabled", new String[]{}, new Object[]{});

        // Timed and logged like the other feature checks around it.
        boolean _result = isEmbeddedAppsFileSharingPhase1EnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isEmbeddedAppsFileSharingPhase1Enabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isWebexCalendarEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isWebexCalendarEnabled", new String[]{}, new Object[]{});

        // Each call crosses into native code once; the wrapper adds only the guard and two log
        // calls.
        boolean _result = isWebexCalendarEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isWebexCalendarEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether chatting with people of other organisations in a meeting is ruled by policy. */
    public boolean isCrossOrgPolicyEnabled()
    {
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isCrossOrgPolicyEnabled", new String[]{}, new Object[]{});
        // Only the entry is logged; no duration or result entry follows, and the native answer
        // goes straight back to the caller.
        return isCrossOrgPolicyEnabledNative();
    }

    /** Whether a webinar's attendees have a group chat of their own. */
    public boolean isWebinarWebcastGroupChatEnabled()
    {
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isWebinarWebcastGroupChatEnabled", new String[]{}, new Object[]{});
        // Same shape as isCrossOrgPolicyEnabled: one entry in the call log, then the native result
        // returned directly.
        return isWebinarWebcastGroupChatEnabledNative();
    }

    public boolean isSmartReplyEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isSmartReplyEnabled", new String[]{}, new Object[]{});

        // Fully guarded and logged, like most getters in this class.
        boolean _result = isSmartReplyEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isSmartReplyEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public String getCurrentTranslationLanguageCode()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getCurrentTranslationLanguageCode", new String[]{}, new Object[]{});

        // Returns the language code string from native code unchanged; its format is whatever the
        // native side uses.
        String _result = getCurrentTranslationLanguageCodeNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getCurrentTranslationLanguageCode", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Makes [code] the language messages are translated into. */
    public void updateTranslationLanguage(String code)
    {
        // Unlike most setters here, the three translation-language methods below are guarded but
        // not logged, so language changes leave no entry in the function log.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");
        // The code goes to native code unchecked; an empty or null string is not filtered out on
        // the Java side.
        updateTranslationLanguageNative(code);
    }

    /** Turns message translation's language off (no language chosen). */
    public void clearTranslationLanguage()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");
        // Takes no arguments and, once past the guard, makes a single native call.
        clearTranslationLanguageNative();
    }

    /** Asks for the translation of a message or space ([id]) that waited for a language ([code]). */
    public void requestPendingTranslation(String id, String code)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");
        // The id and code are passed in that order. Both are String, so swapping them at a call
        // site would still compile but would send each value into the other's place.
        requestPendingTranslationNative(id, code);
    }

    /**
     * Teardown runs the native release only while the handle is nonzero, so later calls skip it,
     * while removeViewModel runs on every call. Example: ucfSignOut followed later by finalize
     * runs destructorNative once and removeViewModel twice.
     */
    public final void destructor()
    {
        if (m_handle != 0)
        {
            // The native release happens before m_handle is zeroed. If destructorNative throws,
            // m_handle keeps its value and removeViewModel is not reached.
            destructorNative();
            // Zeroing the handle is what turns on every guard in this class; from here on they
            // throw IllegalStateException.
            m_handle = 0;
        }

        // Runs even when the handle was already 0, so each call to destructor, whether direct or
        // through ucfSignOut or finalize, reaches the registry.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    /** The rows of the settings drawer that the core offers this user, in order. */
    public ArrayList<SettingItem> getSettingsDrawerItems()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getSettingsDrawerItems", new String[0], new Object[0]);

        // The drawer rows come back in native order and are logged by reference before being
        // returned.
        ArrayList<SettingItem> _result = getSettingsDrawerItemsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getSettingsDrawerItems", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The feature toggles of this user, each with its section and whether it is on. */
    public ArrayList<FeatureSetting> getFeatureSettings()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getFeatureSettings", new String[0], new Object[0]);

        // Timed and logged like the other list getters; the list is neither copied nor filtered
        // here.
        ArrayList<FeatureSetting> _result = getFeatureSettingsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getFeatureSettings", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the feature named [feature] is on for this user (the service decides). */
    public boolean isFeatureEnabled(String feature)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The feature name is logged as the single argument. The answer depends entirely on the
        // native lookup of that string, and for an unknown name it is whatever native code
        // returns.
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isFeatureEnabled", new String[]{"feature"}, new Object[]{feature});

        boolean _result = isFeatureEnabledNative(feature);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isFeatureEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The rows of the notification settings page, in order. */
    public ArrayList<NotificationSettingItem> getNotificationSettings()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getNotificationSettings", new String[0], new Object[0]);

        // One native call yields the whole list; the screen gets no separate count or paging from
        // this method.
        ArrayList<NotificationSettingItem> _result = getNotificationSettingsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getNotificationSettings", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The messaging notification defaults for spaces (the main choices, then the custom set), and their saving. */
    public SpaceNotifications getDefaultSpaceNotificationPreferences()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getDefaultSpaceNotificationPreferences", new String[0], new Object[0]);

        // Returns one SpaceNotifications object, which is logged and handed back unchanged.
        SpaceNotifications _result = getDefaultSpaceNotificationPreferencesNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getDefaultSpaceNotificationPreferences", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public SpaceNotifications getCustomSpaceNotificationPreferences()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getCustomSpaceNotificationPreferences", new String[0], new Object[0]);

        // Defaults and custom preferences come from separate native calls, both typed
        // SpaceNotifications, so a screen that needs both makes two calls.
        SpaceNotifications _result = getCustomSpaceNotificationPreferencesNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getCustomSpaceNotificationPreferences", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void saveSpaceNotificationPreferences(SavedSpaceNotification value)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "saveSpaceNotificationPreferences", new String[0], new Object[0]);

        // Saving takes a SavedSpaceNotification, a different type from the SpaceNotifications the
        // getters return, so callers build the value to send themselves.
        saveSpaceNotificationPreferencesNative(value);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "saveSpaceNotificationPreferences", System.currentTimeMillis() - _startTime, "void");
    }

    /** The rows of the calling notification settings, in order. */
    public ArrayList<CallingNotificationPreferenceItem> getNotificationCallingSettings()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getNotificationCallingSettings", new String[0], new Object[0]);

        // The rows keep native order; the wrapper only times and logs the fetch.
        ArrayList<CallingNotificationPreferenceItem> _result = getNotificationCallingSettingsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getNotificationCallingSettings", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Turns the calling notification setting [type] on or off. */
    public void setCallingNotificationPreference(CallingNotificationPreferenceItemType type, boolean enabled)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Two parallel entries are logged: "type" with the enum constant, and "enabled" boxed to
        // Boolean. Example: a call with some type and false logs values [that type,
        // Boolean.FALSE].
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "setCallingNotificationPreference", new String[]{"type", "enabled"}, new Object[]{type, enabled});

        setCallingNotificationPreferenceNative(type, enabled);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "setCallingNotificationPreference", System.currentTimeMillis() - _startTime, "void");
    }

    // The meeting join and leave options: the tabs and sections, the choices of each kind, and their saving.
    public ArrayList<MeetingPreferenceTab> getMeetingPreferenceTabs()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getMeetingPreferenceTabs", new String[0], new Object[0]);

        // The tabs are returned as built by native code and logged before being handed back.
        ArrayList<MeetingPreferenceTab> _result = getMeetingPreferenceTabsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getMeetingPreferenceTabs", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public ArrayList<AudioVideoJoinOption> getAudioVideoJoinOptions()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getAudioVideoJoinOptions", new String[0], new Object[0]);

        // Same timed pass-through; nothing on this object is filled in from the result.
        ArrayList<AudioVideoJoinOption> _result = getAudioVideoJoinOptionsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getAudioVideoJoinOptions", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public AudioConnectionOptions getAudioConnectionOptions()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getAudioConnectionOptions", new String[0], new Object[0]);

        // Returns a single options object rather than a list, logged and returned as is.
        AudioConnectionOptions _result = getAudioConnectionOptionsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getAudioConnectionOptions", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public PhoneNumber getDefaultCallMePhoneNumber()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getDefaultCallMePhoneNumber", new String[0], new Object[0]);

        // Returns one PhoneNumber; setDefaultCallMePhoneNumber below sends a PhoneNumber back
        // through its own native call.
        PhoneNumber _result = getDefaultCallMePhoneNumberNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getDefaultCallMePhoneNumber", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void setDefaultCallMePhoneNumber(PhoneNumber phoneNumber)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The PhoneNumber object itself goes into the value array, so what the log shows depends
        // on how LogHelper renders that object.
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "setDefaultCallMePhoneNumber", new String[]{"phoneNumber"}, new Object[]{phoneNumber});

        setDefaultCallMePhoneNumberNative(phoneNumber);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "setDefaultCallMePhoneNumber", System.currentTimeMillis() - _startTime, "void");
    }

    public ArrayList<CrossLaunchOption> getCrossLaunchOptions()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getCrossLaunchOptions", new String[0], new Object[0]);

        // Like the other option getters, this reads fresh from native code on each call.
        ArrayList<CrossLaunchOption> _result = getCrossLaunchOptionsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getCrossLaunchOptions", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public ArrayList<MoveMeetingOption> getMoveMeetingOptions()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getMoveMeetingOptions", new String[0], new Object[0]);

        // The list is logged by reference and returned unchanged.
        ArrayList<MoveMeetingOption> _result = getMoveMeetingOptionsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getMoveMeetingOptions", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void setAudioConnectionOption(AudioConnectionType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The enum constant is logged and then passed unchanged to native code; this wrapper does
        // not check it.
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "setAudioConnectionOption", new String[]{"type"}, new Object[]{type});

        setAudioConnectionOptionNative(type);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "setAudioConnectionOption", System.currentTimeMillis() - _startTime, "void");
    }

    public void setUseLastAudioVideoOption(boolean useLast)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "setUseLastAudioVideoOption", new String[]{"useLast"}, new Object[]{useLast});

        // useLast is logged under its own name and forwarded as it is.
        setUseLastAudioVideoOptionNative(useLast);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "setUseLastAudioVideoOption", System.currentTimeMillis() - _startTime, "void");
    }

    public void setFeatureToggle(String feature, boolean enabled)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The two arguments are logged in declaration order, feature then enabled, so the log
        // shows which feature string was switched and to what.
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "setFeatureToggle", new String[]{"feature", "enabled"}, new Object[]{feature, enabled});

        setFeatureToggleNative(feature, enabled);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "setFeatureToggle", System.currentTimeMillis() - _startTime, "void");
    }

    public void setMoveMeetingOption(MoveMeetingOptionType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "setMoveMeetingOption", new String[]{"type"}, new Object[]{type});

        // The chosen type goes to native code after logging; this wrapper does not reject any
        // value.
        setMoveMeetingOptionNative(type);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "setMoveMeetingOption", System.currentTimeMillis() - _startTime, "void");
    }

    /** The choices of the microphone's smart audio, the chosen one marked. */
    public ArrayList<SpeechEnhancementOption> getSpeechEnhancementOptions()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getSpeechEnhancementOptions", new String[0], new Object[0]);

        // The options are returned in native order; whether one is marked as chosen comes from the
        // native data, not from this class.
        ArrayList<SpeechEnhancementOption> _result = getSpeechEnhancementOptionsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getSpeechEnhancementOptions", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The choices of noise removal for the audio the user receives, the chosen one marked. */
    public ArrayList<ReceivingNoiseRemovalOption> getReceivingNoiseRemovalOptions()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getReceivingNoiseRemovalOptions", new String[0], new Object[0]);

        // Same timed and logged fetch as getSpeechEnhancementOptions, through its own native call.
        ArrayList<ReceivingNoiseRemovalOption> _result = getReceivingNoiseRemovalOptionsNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getReceivingNoiseRemovalOptions", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the smart audio settings offer the microphone's speech enhancement. */
    public boolean isNewSpeechEnhancementEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isNewSpeechEnhancementEnabled", new String[0], new Object[0]);

        // Read from native code each time, then logged with the duration.
        boolean _result = isNewSpeechEnhancementEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isNewSpeechEnhancementEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the user may choose the background noise removal mode (else it stays on). */
    public boolean isBNRModeConfigEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isBNRModeConfigEnabled", new String[0], new Object[0]);

        // The decision rests with native code; this class only times and logs it.
        boolean _result = isBNRModeConfigEnabledNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isBNRModeConfigEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the device can remove the background noise of the audio the user receives. */
    public boolean isReceivingNoiseRemovalCapabilitiesBNR()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "isReceivingNoiseRemovalCapabilitiesBNR", new String[0], new Object[0]);

        // Another flag read through native code; a throw there skips the return log.
        boolean _result = isReceivingNoiseRemovalCapabilitiesBNRNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "isReceivingNoiseRemovalCapabilitiesBNR", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Turns the removal of the background noise of the user's microphone on or off. */
    public void removeBackgroundNoise(boolean enabled)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "removeBackgroundNoise", new String[]{"enabled"}, new Object[]{enabled});

        // The flag is logged with its name and forwarded; nothing is kept on the Java side.
        removeBackgroundNoiseNative(enabled);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "removeBackgroundNoise", System.currentTimeMillis() - _startTime, "void");
    }

    /** Makes [type] the microphone's smart audio choice, from the screen [origin] names. */
    public void selectSpeechEnhancementMode(SpeechEnhancementType type, AudioVideoSettingOrigin origin)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Both the chosen type and the origin are logged and passed to native code in that order,
        // so each entry records where the choice was made.
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "selectSpeechEnhancementMode", new String[]{"type", "origin"}, new Object[]{type, origin});

        selectSpeechEnhancementModeNative(type, origin);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "selectSpeechEnhancementMode", System.currentTimeMillis() - _startTime, "void");
    }

    /** Makes [type] the noise removal of the audio the user receives. */
    public void selectReceivingNoiseRemovaOption(ReceivingNoiseRemovalType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "selectReceivingNoiseRemovaOption", new String[]{"type"}, new Object[]{type});

        // Logged with its single type argument, then forwarded to native code.
        selectReceivingNoiseRemovaOptionNative(type);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "selectReceivingNoiseRemovaOption", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * Each private native method is bound through JNI to an implementation in a loaded native
     * library; calling one whose implementation has not been linked throws UnsatisfiedLinkError.
     */
    private native ArrayList<MultilineFilterModel> getMultilineFilterInfoNative();
    private native ArrayList<CallingPreferenceSection> getCallingPreferencesNative();
    private native boolean isHideCallControlEnabledNative();
    private native void enableAutoHideCallControlNative(boolean enabled);
    private native boolean isAutoAnswerEnabledNative();
    private native void enableAutoAnswerNative(boolean enabled);
    private native String getCurrentTranslationLanguageCodeNative();
    private native boolean isSmartReplyEnabledNative();
    private native boolean isCrossOrgPolicyEnabledNative();
    private native boolean isWebinarWebcastGroupChatEnabledNative();
    private native boolean isWebexCalendarEnabledNative();
    private native boolean isEmbeddedAppsFileSharingPhase1EnabledNative();
    private native boolean isMobileOnDeviceTranslationEnabledNative();
    private native boolean isMobileAiMessageSummaryEnabledNative();
    private native boolean isExpandMessageThreadsInlineNative();
    private native boolean isAndroidMeetingSummaryEnabledNative();
    private native boolean isSendEmojiReactionsEnabledNative();
    private native boolean isCollapsedThreadAllowedNative();
    private native boolean isMessageTranslationEnabledNative();

    /**
     * Declared final as well as private; getMeetingsTabFTEEnabled calls it in the same way as the
     * other native methods.
     */
    private final native boolean getMeetingsTabFTEEnabledNative();

    private final native boolean getCalendarSettingsEnabledNative();
    private native boolean isUCContactsEditDisplayNamePhase2EnabledNative();
    private native boolean isCoverImageEnabledNative();
    private native boolean isRecurrenceFeatureEnabledNative();
    private native boolean isSchedulerMeetingPasswordEnabledNative();
    private native boolean isEditWebexSiteEnabledNative();
    private native boolean hasSmsCapabilityNative();
    private native ArrayList<GeneralPreferenceSection> getGeneralPreferencesNative();
    private native boolean getOfferShareYourStatusPreferenceNative();
    private native boolean isAndroidShowReactionWithCDNSourceEnabledNative();
    private native boolean getHasMessageCapabilityNative();
    private native boolean isSendForwardVoicemailEnabledNative();
    private native TranslationSettingPreferences getTranslationSettingPreferencesNative();
    /**
     * Receives from saveBoolean the same BooleanSaveValue reference the caller passed in.
     */
    private native void saveBooleanNative(BooleanSaveValue value);
    private native ArrayList<HelpPreferenceSection> getHelpSettingsPreferencesNative();
    private native String getDeskSupportUrlNative();
    private native String getJoinWebexCommunityUrlNative();
    private native void setPersonalUserPresenceEnabledNative(boolean enabled);
    private native ArrayList<SettingItem> getSettingsDrawerItemsNative();
    /**
     * Receives the feature string exactly as given to isFeatureEnabled.
     */
    private native boolean isFeatureEnabledNative(String feature);
    private native ArrayList<FeatureSetting> getFeatureSettingsNative();
    private native ArrayList<NotificationSettingItem> getNotificationSettingsNative();
    private native SpaceNotifications getDefaultSpaceNotificationPreferencesNative();
    private native SpaceNotifications getCustomSpaceNotificationPreferencesNative();
    private native void saveSpaceNotificationPreferencesNative(SavedSpaceNotification value);
    private native ArrayList<CallingNotificationPreferenceItem> getNotificationCallingSettingsNative();
    /**
     * Receives the enum and the boolean in the same order the public wrapper logs them.
     */
    private native void setCallingNotificationPreferenceNative(CallingNotificationPreferenceItemType type, boolean enabled);
    private native ArrayList<MeetingPreferenceTab> getMeetingPreferenceTabsNative();
    private native ArrayList<AudioVideoJoinOption> getAudioVideoJoinOptionsNative();
    private native AudioConnectionOptions getAudioConnectionOptionsNative();
    private native PhoneNumber getDefaultCallMePhoneNumberNative();
    /**
     * Receives the PhoneNumber that setDefaultCallMePhoneNumber logged just before.
     */
    private native void setDefaultCallMePhoneNumberNative(PhoneNumber phoneNumber);
    private native ArrayList<CrossLaunchOption> getCrossLaunchOptionsNative();
    private native ArrayList<MoveMeetingOption> getMoveMeetingOptionsNative();
    private native void setAudioConnectionOptionNative(AudioConnectionType type);
    private native void setUseLastAudioVideoOptionNative(boolean useLast);
    /**
     * Gets the feature string and flag in the order setFeatureToggle logged them.
     */
    private native void setFeatureToggleNative(String feature, boolean enabled);
    private native void setMoveMeetingOptionNative(MoveMeetingOptionType type);
    private native ArrayList<SpeechEnhancementOption> getSpeechEnhancementOptionsNative();
    private native ArrayList<ReceivingNoiseRemovalOption> getReceivingNoiseRemovalOptionsNative();
    private native boolean isNewSpeechEnhancementEnabledNative();
    private native boolean isBNRModeConfigEnabledNative();
    private native boolean isReceivingNoiseRemovalCapabilitiesBNRNative();
    private native void removeBackgroundNoiseNative(boolean enabled);
    /**
     * Takes the type and origin in the order selectSpeechEnhancementMode logged them.
     */
    private native void selectSpeechEnhancementModeNative(SpeechEnhancementType type, AudioVideoSettingOrigin origin);
    private native void selectReceivingNoiseRemovaOptionNative(ReceivingNoiseRemovalType type);
    private native void updateTranslationLanguageNative(String code);
    private native void clearTranslationLanguageNative();
    /**
     * Receives id then code, the same order as requestPendingTranslation.
     */
    private native void requestPendingTranslationNative(String id, String code);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
