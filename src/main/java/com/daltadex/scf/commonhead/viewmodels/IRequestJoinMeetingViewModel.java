/*
 * Java front of the core's native request join meeting view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IRequestJoinMeetingViewModel extends UcfViewModelBase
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

    public boolean requestJoinMeeting(String joinValue, String origin)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IRequestJoinMeetingViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IRequestJoinMeetingViewModel", "requestJoinMeeting", new String[]{"joinValue", "origin"}, new Object[]{joinValue, origin});

        boolean _result = requestJoinMeetingNative(joinValue, origin);
        LogHelper.logFunctionReturn("IRequestJoinMeetingViewModel", "requestJoinMeeting", System.currentTimeMillis() - _startTime, _result);
        return _result;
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
    private native boolean requestJoinMeetingNative(String joinValue, String origin);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
