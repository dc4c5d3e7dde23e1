/*
 * Java front of the core's native call actions view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.CallOptions;
import com.daltadex.scf.commonhead.models.JoinCallInfo;
import com.daltadex.scf.commonhead.models.RenderedEntity;
import java.util.UUID;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

/**
 * Sets up the native call actions view model for one contact and starts a call from it. initialize
 * takes the contact id, its rendered entity and an origin and returns the CallOptions; startCall
 * takes an audio flag and a phone number and returns the JoinCallInfo. Both check m_handle, log
 * their arguments by name and value through LogHelper and log the result with the elapsed
 * milliseconds. ucfSignOut and finalize both end in destructor.
 */
public class ICallActionsViewModel extends UcfViewModelBase
{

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

    public CallOptions initialize(UUID contactId, RenderedEntity renderedEntity, String origin)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallActionsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Names and values are paired by position, so if a parameter is added both arrays must
        // grow in the same order.
        LogHelper.logFunctionCall("ICallActionsViewModel", "initialize", new String[]{"contactId", "renderedEntity", "origin"}, new Object[]{contactId, renderedEntity, origin});

        CallOptions _result = initializeNative(contactId, renderedEntity, origin);
        LogHelper.logFunctionReturn("ICallActionsViewModel", "initialize", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public JoinCallInfo startCall(boolean isAudio, String phoneNumber)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ICallActionsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // isAudio is boxed to a Boolean to fit the Object array; phoneNumber is logged as given.
        LogHelper.logFunctionCall("ICallActionsViewModel", "startCall", new String[]{"isAudio", "phoneNumber"}, new Object[]{isAudio, phoneNumber});

        // No finally here either: if the native call throws, the return is not logged and the
        // exception reaches the caller.
        JoinCallInfo _result = startCallNative(isAudio, phoneNumber);
        LogHelper.logFunctionReturn("ICallActionsViewModel", "startCall", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }
    public final void destructor()
    {
        // Zeroing the handle after the native release makes a repeated destructor call skip
        // destructorNative.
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
    private native CallOptions initializeNative(UUID contactId, RenderedEntity renderedEntity, String origin);
    private native JoinCallInfo startCallNative(boolean isAudio, String phoneNumber);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
