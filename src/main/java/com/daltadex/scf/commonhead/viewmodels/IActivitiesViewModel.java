/*
 * Java front of the core's native activities view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.Activity;
import java.util.ArrayList;
import java.util.UUID;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IActivitiesViewModel extends UcfViewModelBase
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

    public ArrayList<Activity> getCallActivities(UUID contactId, String origin)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IActivitiesViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IActivitiesViewModel", "getCallActivities", new String[]{"contactId", "origin"}, new Object[]{contactId, origin});

        ArrayList<Activity> _result = getCallActivitiesNative(contactId, origin);
        LogHelper.logFunctionReturn("IActivitiesViewModel", "getCallActivities", System.currentTimeMillis() - _startTime, _result);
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
    private native ArrayList<Activity> getCallActivitiesNative(UUID contactId, String origin);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
