/*
 * Java front of the core's native call participant list view model. AndroidViewModelFactory gives
 * it the handle of its native side. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE. Set on one call, it gives that call's participant list and
 * its more menu, and carries the actions on the whole meeting (mute or unmute all, the more menu's
 * options, asking the host for help) to the core. In a meeting with breakout sessions it gives the
 * user's breakout status (the panel over the list) and joins the session the user is assigned to.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus;
import com.daltadex.scf.commonhead.models.ParticipantListMainActionType;
import com.daltadex.scf.commonhead.models.ParticipantListMoreActionType;
import com.daltadex.scf.commonhead.models.ParticipantListMoreMenuItem;
import com.daltadex.scf.commonhead.models.ParticipantListViewInfo;

import java.util.ArrayList;

import java.util.UUID;

public class ICallParticipantListViewModel extends UcfViewModelBase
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

    public ParticipantListViewInfo getParticipantListViewInfo()
    {
        checkHandle();
        return getParticipantListViewInfoNative();
    }

    public ArrayList<ParticipantListMoreMenuItem> getMoreMenuList()
    {
        checkHandle();
        return getMoreMenuListNative();
    }

    public void setParticipantListMainAction(ParticipantListMainActionType type)
    {
        checkHandle();
        setParticipantListMainActionNative(type);
    }

    public void setParticipantListMoreAction(ParticipantListMoreActionType type, boolean on)
    {
        checkHandle();
        setParticipantListMoreActionNative(type, on);
    }

    public void askForHelp()
    {
        checkHandle();
        askForHelpNative();
    }

    public ParticipantListEntryStatus getParticipantListEntryStatus()
    {
        checkHandle();
        return getParticipantListEntryStatusNative();
    }

    public void joinBreakoutSession()
    {
        checkHandle();
        joinBreakoutSessionNative();
    }

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel ICallParticipantListViewModel is destroyed");
        }
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void setCallIdNative(UUID callId);
    private native ParticipantListViewInfo getParticipantListViewInfoNative();
    private native ArrayList<ParticipantListMoreMenuItem> getMoreMenuListNative();
    private native void setParticipantListMainActionNative(ParticipantListMainActionType type);
    private native void setParticipantListMoreActionNative(ParticipantListMoreActionType type, boolean on);
    private native void askForHelpNative();
    private native ParticipantListEntryStatus getParticipantListEntryStatusNative();
    private native void joinBreakoutSessionNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
