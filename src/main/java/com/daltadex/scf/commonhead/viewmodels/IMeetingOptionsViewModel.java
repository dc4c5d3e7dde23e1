/*
 * Java front of the core's native meeting options view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.MeetingOptionInfo;
import com.daltadex.scf.commonhead.models.MeetingOptionItem;

import java.util.ArrayList;
import java.util.UUID;

public class IMeetingOptionsViewModel extends UcfViewModelBase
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

    /** The call whose meeting's options this front reads and sets. */
    public void setCallId(UUID callId)
    {
        checkHandle();
        setCallIdNative(callId);
    }

    /** The options screen's title and its tabs. */
    public MeetingOptionInfo getMeetingOptionInfo()
    {
        checkHandle();
        return getMeetingOptionInfoNative();
    }

    /** The meeting's options as rows of the list, in their current state. */
    public ArrayList<MeetingOptionItem> getMeetingSettings()
    {
        checkHandle();
        return getMeetingSettingsNative();
    }

    /** Sets the meeting's options to the given rows' states. */
    public void applyMeetingSettings(ArrayList<MeetingOptionItem> items)
    {
        checkHandle();
        applyMeetingSettingsNative(items);
    }

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IMeetingOptionsViewModel is destroyed");
        }
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void setCallIdNative(UUID callId);
    private native MeetingOptionInfo getMeetingOptionInfoNative();
    private native ArrayList<MeetingOptionItem> getMeetingSettingsNative();
    private native void applyMeetingSettingsNative(ArrayList<MeetingOptionItem> items);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
