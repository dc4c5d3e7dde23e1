/*
 * Java front of the core's native telemetry view model. AndroidViewModelFactory gives it the handle
 * of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ReportEntryDestination;

import java.util.HashMap;

public class ITelemetryViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** Hands an app event (its name and fields) to the core's reporting, for the destination given. */
    public void reportEvent(String name, HashMap<String, String> fields, boolean immediate, ReportEntryDestination destination)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITelemetryViewModel is destroyed");

        LogHelper.logFunctionCall("ITelemetryViewModel", "reportEvent", new String[] { "name", "fields", "immediate", "destination" }, new Object[] { name, fields, immediate, destination });
        reportEventNative(name, fields, immediate, destination);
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
    private native void reportEventNative(String name, HashMap<String, String> fields, boolean immediate, ReportEntryDestination destination);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
