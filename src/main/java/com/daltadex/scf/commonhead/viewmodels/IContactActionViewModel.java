/*
 * Java front of the core's native contact action view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IContactActionViewModel extends UcfViewModelBase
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

    public void recordProfileAddContactMetric()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactActionViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactActionViewModel", "recordProfileAddContactMetric", new String[0], new Object[0]);

        recordProfileAddContactMetricNative();
        LogHelper.logFunctionReturn("IContactActionViewModel", "recordProfileAddContactMetric", System.currentTimeMillis() - _startTime, "void");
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
    private native void recordProfileAddContactMetricNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
