/*
 * Java front of the core's native closed caption view model. AndroidViewModelFactory gives it the
 * handle of its native side. It is set on a call (with the kind of captions the screen shows),
 * turns on the call's transcription, and gives the captions said so far; the core tells the
 * registered callback each time they change. destructor releases the native side once and removes
 * the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.CaptionItem;

import java.util.List;
import java.util.UUID;

public class IClosedCaptionViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public void register(IClosedCaptionViewModelCallback callback)
    {
        registerNative(callback);
    }

    public void setCallId(UUID callId)
    {
        checkHandle();
        setCallIdNative(callId);
    }

    public void turnOnTranscription()
    {
        checkHandle();
        turnOnTranscriptionNative();
    }

    public List<CaptionItem> getCaptions()
    {
        checkHandle();
        return getCaptionsNative();
    }

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IClosedCaptionViewModel is destroyed");
        }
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
    private native void registerNative(IClosedCaptionViewModelCallback callback);
    private native void setCallIdNative(UUID callId);
    private native void turnOnTranscriptionNative();
    private native List<CaptionItem> getCaptionsNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
