/*
 * Java front of a native calling hub view model, built the same way as the call-recordings one.
 * Each public operation rejects use after teardown by checking m_handle, logs the call and its
 * duration through LogHelper, and delegates to a private native method. initialize returns a
 * CallingHubInfo, other getters report flags, the call pull mode, a voicemail dropdown menu and
 * two strings, and pullCall and callVoicemail trigger native actions. Callbacks are attached with
 * register and removed with unregister. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE, after which guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.CallPullMode;
import com.daltadex.scf.commonhead.models.CallingHubInfo;
import com.daltadex.scf.commonhead.models.VoicemailCallDropdownMenu;

public class ICallingHubViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(ICallingHubViewModelCallback handler)
    {
        registerNative(handler);
    }

    public void unregister()
    {
        unregisterNative();
    }

    /**
     * Order matters: the callback registration is removed while the native view model is still
     * alive, and only then is the native side destroyed.
     */
    public void unregisterAndDestructor()
    {
        unregister();
        destructor();
    }

    /**
     * Does the same teardown as unregisterAndDestructor, written out inline.
     */
    @Override
    public void ucfSignOut()
    {
        unregister();
        destructor();
    }

    public CallingHubInfo initialize()
    {
        // m_handle is 0 after destructor, so this check turns any use after teardown into an
        // IllegalStateException before native code is touched.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        // The logged duration spans from here to the return log, for example 2000 ms to 2005 ms
        // logs 5, and includes both logging calls' overhead before the native call.
        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "initialize", new String[0], new Object[0]);


        // Adds nothing beyond the guard and logging; no other method here checks that initialize
        // was called first.
        CallingHubInfo _result = initializeNative();
        LogHelper.logFunctionReturn("ICallingHubViewModel", "initialize", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isUcCallingHubEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "isUcCallingHubEnabled", new String[0], new Object[0]);


        boolean _result = isUcCallingHubEnabledNative();
        LogHelper.logFunctionReturn("ICallingHubViewModel", "isUcCallingHubEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isNarrowClient()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "isNarrowClient", new String[0], new Object[0]);


        boolean _result = isNarrowClientNative();
        LogHelper.logFunctionReturn("ICallingHubViewModel", "isNarrowClient", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean hasCallingLicense()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "hasCallingLicense", new String[0], new Object[0]);


        boolean _result = hasCallingLicenseNative();
        LogHelper.logFunctionReturn("ICallingHubViewModel", "hasCallingLicense", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isActiveCommunicationEnabled()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "isActiveCommunicationEnabled", new String[0], new Object[0]);


        boolean _result = isActiveCommunicationEnabledNative();
        LogHelper.logFunctionReturn("ICallingHubViewModel", "isActiveCommunicationEnabled", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public String retrieveCall(String context)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "retrieveCall", new String[0], new Object[0]);


        // context is passed to native code unchanged, and the native string is returned as is.
        String _result = retrieveCallNative(context);
        // Only the length is logged, so the returned text never reaches the log; an empty result
        // logs "returned string length: 0".
        String _resultForLog = "returned string length: " + _result.length();
        LogHelper.logFunctionReturn("ICallingHubViewModel", "retrieveCall", System.currentTimeMillis() - _startTime, _resultForLog);
        return _result;
    }

    public String getLearnMoreUrl()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "getLearnMoreUrl", new String[0], new Object[0]);


        String _result = getLearnMoreUrlNative();
        // Same length-only logging as retrieveCall, so the URL text itself is not written to the
        // log.
        String _resultForLog = "returned string length: " + _result.length();
        LogHelper.logFunctionReturn("ICallingHubViewModel", "getLearnMoreUrl", System.currentTimeMillis() - _startTime, _resultForLog);
        return _result;
    }

    public VoicemailCallDropdownMenu getCallVoicemailDropdownMenu()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "getCallVoicemailDropdownMenu", new String[0], new Object[0]);


        VoicemailCallDropdownMenu _result = getCallVoicemailDropdownMenuNative();
        LogHelper.logFunctionReturn("ICallingHubViewModel", "getCallVoicemailDropdownMenu", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void pullCall()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "pullCall", new String[0], new Object[0]);


        // Takes no argument and returns nothing; the mode that getCallPullMode reports is read
        // through a separate native call.
        pullCallNative();
        LogHelper.logFunctionReturn("ICallingHubViewModel", "pullCall", System.currentTimeMillis() - _startTime, "void");
    }

    public CallPullMode getCallPullMode()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "getCallPullMode", new String[0], new Object[0]);


        CallPullMode _result = getCallPullModeNative();
        LogHelper.logFunctionReturn("ICallingHubViewModel", "getCallPullMode", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void callVoicemail(int index)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallingHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallingHubViewModel", "callVoicemail", new String[0], new Object[0]);


        // index is passed unchanged as the native parameter named voicemailDialType; Java does no
        // range check, so any int reaches native code as is.
        callVoicemailNative(index);
        LogHelper.logFunctionReturn("ICallingHubViewModel", "callVoicemail", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // If destructor already ran, the zeroed handle skips destructorNative here, but the view
        // model is still removed from UcfViewModels once more.
        destructor();
    }

    public final void destructor()
    {
        if (m_handle != 0)
        {
            // Releases the native side at most once, because the handle is zeroed straight after
            // and the branch is skipped on any later call.
            destructorNative();
            m_handle = 0;
        }

        // Runs whether or not the handle was already 0, so every destructor call reaches
        // UcfViewModels.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void registerNative(ICallingHubViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    /**
     * Private final natives with one per public operation, each called only after the wrapper's
     * handle check and call log.
     */
    private final native CallingHubInfo initializeNative();

    private final native boolean isUcCallingHubEnabledNative();

    private final native boolean isNarrowClientNative();

    private final native boolean hasCallingLicenseNative();

    private final native boolean isActiveCommunicationEnabledNative();

    private final native String retrieveCallNative(String context);

    private final native String getLearnMoreUrlNative();

    private final native VoicemailCallDropdownMenu getCallVoicemailDropdownMenuNative();

    private final native void pullCallNative();

    private final native CallPullMode getCallPullModeNative();

    private final native void callVoicemailNative(int voicemailDialType);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;


}
