/*
 * Java front of the core's native notification view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method. An
 * INotificationViewModelCallback is attached with register and removed with unregister. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE, after which
 * guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.NotificationInfo;

public class INotificationViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(INotificationViewModelCallback handler)
    {
        registerNative(handler);
    }

    /**
     * Like register, this has no m_handle check, so it calls unregisterNative whatever state the
     * instance is in, including after destructor.
     */
    public void unregister()
    {
        unregisterNative();
    }

    @Override
    public void ucfSignOut()
    {
        // unregister runs before destructor so that unregisterNative is reached while m_handle
        // still holds the native handle. Calling ucfSignOut a second time or letting finalize run
        // later repeats only the parts that are not guarded by the handle check.
        unregister();
        destructor();
    }

    public NotificationInfo extractNotificationInfo(String payload)
    {
        // m_handle is 0 only before the factory assigns it or after destructor has run. In both
        // cases the call fails here, before anything is logged or any native method is reached.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel INotificationViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The name and value arrays are empty, so the log records only the method name and never
        // the payload or the other arguments.
        LogHelper.logFunctionCall("INotificationViewModel", "extractNotificationInfo", new String[0], new Object[0]);

        NotificationInfo _result = extractNotificationInfoNative(payload);
        // The logged duration is the wall-clock difference in milliseconds: a start of 1000 and an
        // end of 1015 log 15. There is no try/finally, so if the native call throws, this return
        // entry is never logged.
        LogHelper.logFunctionReturn("INotificationViewModel", "extractNotificationInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isSelfMessage(String conversationId, String clientTempId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel INotificationViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("INotificationViewModel", "isSelfMessage", new String[0], new Object[0]);

        // The answer comes only from the native side; no Java state is consulted besides the
        // handle guard.
        boolean _result = isSelfMessageNative(conversationId, clientTempId);
        LogHelper.logFunctionReturn("INotificationViewModel", "isSelfMessage", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isSmsMessagePresent(String smsChatId, String clientTempId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel INotificationViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("INotificationViewModel", "isSmsMessagePresent", new String[0], new Object[0]);

        boolean _result = isSmsMessagePresentNative(smsChatId, clientTempId);
        LogHelper.logFunctionReturn("INotificationViewModel", "isSmsMessagePresent", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * All seven arguments pass to native code unchanged. receivedMillis is a long, presumably
     * epoch milliseconds, but nothing here checks or converts it.
     */
    public void processNotification(String payload, boolean isBackground, String pushId, String trackingId, String messageType, long receivedMillis, boolean systemDoNotDisturb)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel INotificationViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("INotificationViewModel", "processNotification", new String[0], new Object[0]);

        processNotificationNative(payload, isBackground, pushId, trackingId, messageType, receivedMillis, systemDoNotDisturb);
        // A void operation logs the literal string "void" as its result, so log entries keep the
        // same shape as those with a real return value.
        LogHelper.logFunctionReturn("INotificationViewModel", "processNotification", System.currentTimeMillis() - _startTime, "void");
    }

    public void fetchNotificationMeetingDetails(String meetingId, String eventId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel INotificationViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("INotificationViewModel", "fetchNotificationMeetingDetails", new String[0], new Object[0]);

        fetchNotificationMeetingDetailsNative(meetingId, eventId);
        LogHelper.logFunctionReturn("INotificationViewModel", "fetchNotificationMeetingDetails", System.currentTimeMillis() - _startTime, "void");
    }

    /**
     * receiver is typed as plain Object. It goes to native code together with the Android intent
     * and context without any check.
     */
    public void surveyNotificationAction(android.content.Intent intent, Object receiver, android.content.Context context)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel INotificationViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("INotificationViewModel", "surveyNotificationAction", new String[0], new Object[0]);

        surveyNotificationActionNative(intent, receiver, context);
        LogHelper.logFunctionReturn("INotificationViewModel", "surveyNotificationAction", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Garbage collection can reach this after ucfSignOut has already run destructor. In that
        // case the handle check below skips the native release, but removeViewModel is called
        // again.
        destructor();
    }

    public final void destructor()
    {
        // This check makes the native release happen once per handle, however many times
        // destructor is called.
        if (m_handle != 0)
        {
            destructorNative();
            // Zeroing the handle after the release is what makes every guarded public method throw
            // IllegalStateException from now on.
            m_handle = 0;
        }

        // This is outside the handle check, so it runs on every call to destructor, even when
        // nothing native was released.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void registerNative(INotificationViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    /**
     * The final modifier stops subclasses from overriding these native entry points. The public
     * wrappers are the only route to them and carry the guard and logging.
     */
    private final native NotificationInfo extractNotificationInfoNative(String payload);

    private final native boolean isSelfMessageNative(String conversationId, String clientTempId);

    private final native boolean isSmsMessagePresentNative(String smsChatId, String clientTempId);

    private final native void processNotificationNative(String payload, boolean isBackground, String pushId, String trackingId, String messageType, long receivedMillis, boolean systemDoNotDisturb);

    private final native void fetchNotificationMeetingDetailsNative(String meetingId, String eventId);

    private final native void surveyNotificationActionNative(android.content.Intent intent, Object receiver, android.content.Context context);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
