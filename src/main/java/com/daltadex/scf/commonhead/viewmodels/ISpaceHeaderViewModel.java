/*
 * Java front of the core's native space header view model: the call and meeting buttons of a
 * space's header, and the address of the space's meeting. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.SpaceHeaderMeetingButton;

import java.util.ArrayList;
import java.util.UUID;

public class ISpaceHeaderViewModel extends UcfViewModelBase
{
    public ArrayList<SpaceHeaderMeetingButton> getMeetingButtons(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceHeaderViewModel is destroyed");

        return getMeetingButtonsNative(conversationId);
    }

    public String getMeetingLink(UUID conversationId, int itemId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceHeaderViewModel is destroyed");

        return getMeetingLinkNative(conversationId, itemId);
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
    private native ArrayList<SpaceHeaderMeetingButton> getMeetingButtonsNative(UUID conversationId);
    private native String getMeetingLinkNative(UUID conversationId, int itemId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
