/*
 * Java front of the core's native media layout view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE. Set on a call, it gives the item the call's stage shows (a participant's
 * stream, a share, or the panel where no one's media is) and takes the renderers the video views
 * bind, to which the media engine hands the decoded frames of a participant's stream.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.IVideoRender;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.commonhead.models.MediaStreamItemInfo;

import java.util.UUID;
import com.daltadex.scf.UcfViewModels;

public class IMediaLayoutViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public void setCallId(UUID callId)
    {
        checkHandle();
        setCallIdNative(callId);
    }

    /** The item on the call's main stage. */
    public MediaStreamItemInfo getStageMainItem()
    {
        checkHandle();
        return getStageMainItemNative();
    }

    /** Whether the user chose to hide the participants' names until the controls show. */
    public boolean isAutomaticallyHideNames()
    {
        checkHandle();
        return isAutomaticallyHideNamesNative();
    }

    /** The frames of [contactId]'s stream go to [render]. */
    public void bindRenderSink(IVideoRender render, String contactId)
    {
        checkHandle();
        bindRenderSinkNative(render, contactId);
    }

    public void unbindRenderSink(IVideoRender render)
    {
        checkHandle();
        unbindRenderSinkNative(render);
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

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IMediaLayoutViewModel is destroyed");
        }
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void setCallIdNative(UUID callId);
    private native MediaStreamItemInfo getStageMainItemNative();
    private native boolean isAutomaticallyHideNamesNative();
    private native void bindRenderSinkNative(IVideoRender render, String contactId);
    private native void unbindRenderSinkNative(IVideoRender render);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
