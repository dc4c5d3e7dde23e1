/*
 * Java front of the core's native participant search view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ParticipantSearchResult;
import java.util.ArrayList;
import java.util.UUID;

public class IParticipantSearchViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** The participants of the call [callId] whose name or email holds [text] (all of them for empty text). */
    public ArrayList<ParticipantSearchResult> searchParticipants(UUID callId, String text)
    {
        if (m_handle == 0) throw new IllegalStateException("View model has been destroyed");
        return searchParticipantsNative(callId, text);
    }

    /** Whether the call [callId] is a webinar whose attendees and panelists chat apart. */
    public boolean isConvergedWebinar(UUID callId)
    {
        if (m_handle == 0) throw new IllegalStateException("View model has been destroyed");
        return isConvergedWebinarNative(callId);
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
    private native ArrayList<ParticipantSearchResult> searchParticipantsNative(UUID callId, String text);
    private native boolean isConvergedWebinarNative(UUID callId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
