/*
 * Java front of the core's native lobby view model. AndroidViewModelFactory gives it the handle of
 * its native side. Each public operation rejects use after teardown by checking m_handle, logs the
 * call and its duration through LogHelper, and delegates to a private native method. An
 * ILobbyViewModelCallback is attached with register and removed with unregister. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE, after which
 * guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ImageContentType;
import com.daltadex.scf.commonhead.models.LobbyInfo;
import com.daltadex.scf.commonhead.models.VideoPlaybackErrorType;

public class ILobbyViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(ILobbyViewModelCallback handler)
    {
        registerNative(handler);
    }

    public void unregister()
    {
        unregisterNative();
    }

    /**
     * The callback registration is removed while the native view model is still alive, and only
     * then is the native side destroyed.
     */
    public void unregisterAndDestructor()
    {
        unregister();
        destructor();
    }

    @Override
    public void ucfSignOut()
    {
        unregister();
        destructor();
    }

    public void initialize(String callId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ILobbyViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILobbyViewModel", "initialize", new String[0], new Object[0]);

        initializeNative(callId);
        LogHelper.logFunctionReturn("ILobbyViewModel", "initialize", System.currentTimeMillis() - _startTime, "void");
    }

    public LobbyInfo getLobbyInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ILobbyViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILobbyViewModel", "getLobbyInfo", new String[0], new Object[0]);

        LobbyInfo _result = getLobbyInfoNative();
        LogHelper.logFunctionReturn("ILobbyViewModel", "getLobbyInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void getImage(ImageContentType contentType, String url, String urlHashCode, String mimeType)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ILobbyViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILobbyViewModel", "getImage", new String[0], new Object[0]);

        getImageNative(contentType, url, urlHashCode, mimeType);
        LogHelper.logFunctionReturn("ILobbyViewModel", "getImage", System.currentTimeMillis() - _startTime, "void");
    }

    public void notifyHost()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ILobbyViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILobbyViewModel", "notifyHost", new String[0], new Object[0]);

        notifyHostNative();
        LogHelper.logFunctionReturn("ILobbyViewModel", "notifyHost", System.currentTimeMillis() - _startTime, "void");
    }

    public void sendVideoPlaybackTelemetry(boolean isActionSuccess, VideoPlaybackErrorType error, String errorDescription)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ILobbyViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILobbyViewModel", "sendVideoPlaybackTelemetry", new String[0], new Object[0]);

        sendVideoPlaybackTelemetryNative(isActionSuccess, error, errorDescription);
        LogHelper.logFunctionReturn("ILobbyViewModel", "sendVideoPlaybackTelemetry", System.currentTimeMillis() - _startTime, "void");
    }

    public void sendVideoPlayClickedTelemetry()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ILobbyViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ILobbyViewModel", "sendVideoPlayClickedTelemetry", new String[0], new Object[0]);

        sendVideoPlayClickedTelemetryNative();
        LogHelper.logFunctionReturn("ILobbyViewModel", "sendVideoPlayClickedTelemetry", System.currentTimeMillis() - _startTime, "void");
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
    private native void registerNative(ILobbyViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    private final native void initializeNative(String callId);

    private final native LobbyInfo getLobbyInfoNative();

    private final native void getImageNative(ImageContentType contentType, String url, String urlHashCode, String mimeType);

    private final native void notifyHostNative();

    private final native void sendVideoPlaybackTelemetryNative(boolean isActionSuccess, VideoPlaybackErrorType error, String errorDescription);

    private final native void sendVideoPlayClickedTelemetryNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
