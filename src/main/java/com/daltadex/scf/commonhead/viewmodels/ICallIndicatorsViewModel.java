/*
 * Java front of the core's native call indicators view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method. An
 * ICallIndicatorsViewModelCallback is attached with register and removed with unregister.
 * destructor releases the native side once and removes the instance from UcfViewModels.INSTANCE,
 * after which guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.CallIndicatorsConfig;
import com.daltadex.scf.commonhead.models.CallIndicatorsIconItem;
import java.util.List;
import java.util.UUID;

public class ICallIndicatorsViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(ICallIndicatorsViewModelCallback handler)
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

    public void initialize(UUID callId, CallIndicatorsConfig config)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallIndicatorsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallIndicatorsViewModel", "initialize", new String[0], new Object[0]);

        initializeNative(callId, config);
        LogHelper.logFunctionReturn("ICallIndicatorsViewModel", "initialize", System.currentTimeMillis() - _startTime, "void");
    }

    public List<CallIndicatorsIconItem> getIndicatorIconList()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallIndicatorsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ICallIndicatorsViewModel", "getIndicatorIconList", new String[0], new Object[0]);

        List<CallIndicatorsIconItem> _result = getIndicatorIconListNative();
        LogHelper.logFunctionReturn("ICallIndicatorsViewModel", "getIndicatorIconList", System.currentTimeMillis() - _startTime, _result);
        return _result;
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
    private native void registerNative(ICallIndicatorsViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    private final native void initializeNative(UUID callId, CallIndicatorsConfig config);

    private final native List<CallIndicatorsIconItem> getIndicatorIconListNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
