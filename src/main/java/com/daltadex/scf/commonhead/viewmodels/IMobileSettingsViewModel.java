/*
 * Java front of the core's native mobile settings view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.BooleanSaveValue;
import com.daltadex.scf.commonhead.models.GeneralPreferenceSection;
import com.daltadex.scf.commonhead.models.HelpPreferenceSection;
import com.daltadex.scf.commonhead.models.TranslationSettingPreferences;

import java.util.ArrayList;

public class IMobileSettingsViewModel extends UcfViewModelBase
{

    public ArrayList<GeneralPreferenceSection> getGeneralPreferences()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getGeneralPreferences", new String[0], new Object[0]);

        ArrayList<GeneralPreferenceSection> _result = getGeneralPreferencesNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getGeneralPreferences", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean getOfferShareYourStatusPreference()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getOfferShareYourStatusPreference", new String[0], new Object[0]);

        boolean _result = getOfferShareYourStatusPreferenceNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getOfferShareYourStatusPreference", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** Whether the user may send messages (a user without it sees the ongoing calls in the lists). */
    public boolean getHasMessageCapability()
    {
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

    public void saveBoolean(BooleanSaveValue value)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "saveBoolean", new String[0], new Object[0]);

        saveBooleanNative(value);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "saveBoolean", System.currentTimeMillis() - _startTime, "void");
    }

    public ArrayList<HelpPreferenceSection> getHelpSettingsPreferences()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "getHelpSettingsPreferences", new String[0], new Object[0]);

        ArrayList<HelpPreferenceSection> _result = getHelpSettingsPreferencesNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getHelpSettingsPreferences", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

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

        String _result = getJoinWebexCommunityUrlNative();
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "getJoinWebexCommunityUrl", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void setPersonalUserPresenceEnabled(boolean enabled)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMobileSettingsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMobileSettingsViewModel", "setPersonalUserPresenceEnabled", new String[0], new Object[0]);

        setPersonalUserPresenceEnabledNative(enabled);
        LogHelper.logFunctionReturn("IMobileSettingsViewModel", "setPersonalUserPresenceEnabled", System.currentTimeMillis() - _startTime, "void");
    }

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        destructor();
    }

    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native ArrayList<GeneralPreferenceSection> getGeneralPreferencesNative();
    private native boolean getOfferShareYourStatusPreferenceNative();
    private native boolean getHasMessageCapabilityNative();
    private native boolean isSendForwardVoicemailEnabledNative();
    private native TranslationSettingPreferences getTranslationSettingPreferencesNative();
    private native void saveBooleanNative(BooleanSaveValue value);
    private native ArrayList<HelpPreferenceSection> getHelpSettingsPreferencesNative();
    private native String getDeskSupportUrlNative();
    private native String getJoinWebexCommunityUrlNative();
    private native void setPersonalUserPresenceEnabledNative(boolean enabled);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
