/*
 * Java front of the core's native web ex cross launch view model. AndroidViewModelFactory gives it
 * the handle of its native side. Each public operation rejects use after teardown by checking
 * m_handle, logs the call and its duration through LogHelper, and delegates to a private native
 * method. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE, after which guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.CallHistoryRecord;
import com.daltadex.scf.commonhead.models.WebexMeetingEntryPoint;

public class IWebExCrossLaunchViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /**
     * Answers with the boolean the native side returns for the given call history record; the
     * record goes through unchanged, and nothing here inspects it.
     */
    public boolean isWebexCrossLaunchSupportedForCallHistory(CallHistoryRecord record)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWebExCrossLaunchViewModel is destroyed");

        // The start time is taken before the call is logged, so the logged duration covers that
        // logging as well as the native call.
        long _startTime = System.currentTimeMillis();
        // Only the class and method names are logged; the empty arrays mean the argument values
        // are not recorded, and the same holds for every method in this class.
        LogHelper.logFunctionCall("IWebExCrossLaunchViewModel", "isWebexCrossLaunchSupportedForCallHistory", new String[0], new Object[0]);

        boolean _result = isWebexCrossLaunchSupportedForCallHistoryNative(record);
        // The result is logged before it is returned; with no try/finally, an exception from the
        // native call skips this return log.
        LogHelper.logFunctionReturn("IWebExCrossLaunchViewModel", "isWebexCrossLaunchSupportedForCallHistory", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * Same guard, timing and logging pattern as the call history check, applied to a contact id.
     */
    public boolean isWebexCrossLaunchSupportedForContactId(String contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWebExCrossLaunchViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWebExCrossLaunchViewModel", "isWebexCrossLaunchSupportedForContactId", new String[0], new Object[0]);

        boolean _result = isWebexCrossLaunchSupportedForContactIdNative(contactId);
        LogHelper.logFunctionReturn("IWebExCrossLaunchViewModel", "isWebexCrossLaunchSupportedForContactId", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * Same pattern again, applied to a meeting url.
     */
    public boolean isWebexCrossLaunchSupportedForUrl(String url)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWebExCrossLaunchViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWebExCrossLaunchViewModel", "isWebexCrossLaunchSupportedForUrl", new String[0], new Object[0]);

        boolean _result = isWebexCrossLaunchSupportedForUrlNative(url);
        LogHelper.logFunctionReturn("IWebExCrossLaunchViewModel", "isWebexCrossLaunchSupportedForUrl", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * The void join methods log no real result value.
     */
    public void joinWebexCrossLaunchSupportedForCallHistory(CallHistoryRecord record, WebexMeetingEntryPoint entryPoint)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWebExCrossLaunchViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWebExCrossLaunchViewModel", "joinWebexCrossLaunchSupportedForCallHistory", new String[0], new Object[0]);

        joinWebexCrossLaunchSupportedForCallHistoryNative(record, entryPoint);
        // The string "void" is passed as the result value in the return log.
        LogHelper.logFunctionReturn("IWebExCrossLaunchViewModel", "joinWebexCrossLaunchSupportedForCallHistory", System.currentTimeMillis() - _startTime, "void");
    }

    public void joinWebexMeetingWithContactId(String contactId, WebexMeetingEntryPoint entryPoint)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWebExCrossLaunchViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWebExCrossLaunchViewModel", "joinWebexMeetingWithContactId", new String[0], new Object[0]);

        joinWebexMeetingWithContactIdNative(contactId, entryPoint);
        LogHelper.logFunctionReturn("IWebExCrossLaunchViewModel", "joinWebexMeetingWithContactId", System.currentTimeMillis() - _startTime, "void");
    }

    public void joinWebexMeetingWithUrl(String url, WebexMeetingEntryPoint entryPoint)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWebExCrossLaunchViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWebExCrossLaunchViewModel", "joinWebexMeetingWithUrl", new String[0], new Object[0]);

        joinWebexMeetingWithUrlNative(url, entryPoint);
        LogHelper.logFunctionReturn("IWebExCrossLaunchViewModel", "joinWebexMeetingWithUrl", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Lets garbage collection release the native side of an instance that was never torn down;
        // destructor is also safe to run after ucfSignOut has already run it.
        destructor();
    }

    public final void destructor()
    {
        // A zero handle means the native side is already released, so a second destructor call
        // (sign-out, then finalize) skips the native release.
        if (m_handle != 0)
        {
            // The release happens before the handle is zeroed, so the native side is released
            // while this object still holds the handle.
            destructorNative();
            m_handle = 0;
        }

        // This runs on every destructor call, even when the handle was already zero.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();

    /**
     * The native implementations receive the arguments exactly as the public methods were given
     * them.
     */
    private final native boolean isWebexCrossLaunchSupportedForCallHistoryNative(CallHistoryRecord record);

    private final native boolean isWebexCrossLaunchSupportedForContactIdNative(String contactId);

    private final native boolean isWebexCrossLaunchSupportedForUrlNative(String url);

    private final native void joinWebexCrossLaunchSupportedForCallHistoryNative(CallHistoryRecord record, WebexMeetingEntryPoint entryPoint);

    private final native void joinWebexMeetingWithContactIdNative(String contactId, WebexMeetingEntryPoint entryPoint);

    private final native void joinWebexMeetingWithUrlNative(String url, WebexMeetingEntryPoint entryPoint);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
