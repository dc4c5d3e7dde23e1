/*
 * Java front of the core's native breakout joinable view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE. Set on a call, it gives the breakout sessions of that call's meeting
 * the user may join, and joins the one the user picks.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.BreakoutSessionIdentity;

import java.util.ArrayList;
import java.util.UUID;

public class IBreakoutJoinableViewModel extends UcfViewModelBase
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

    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    public void setCallId(UUID callId)
    {
        checkHandle();
        setCallIdNative(callId);
    }

    public ArrayList<BreakoutSessionIdentity> getJoinableSessions()
    {
        checkHandle();
        return getJoinableSessionsNative();
    }

    public void joinBreakoutSession(BreakoutSessionIdentity session)
    {
        checkHandle();
        joinBreakoutSessionNative(session);
    }

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IBreakoutJoinableViewModel is destroyed");
        }
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void setCallIdNative(UUID callId);
    private native ArrayList<BreakoutSessionIdentity> getJoinableSessionsNative();
    private native void joinBreakoutSessionNative(BreakoutSessionIdentity session);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
