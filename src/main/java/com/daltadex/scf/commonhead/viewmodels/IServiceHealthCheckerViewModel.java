/*
 * Java front of the core's native service health checker view model: it runs the checks of the
 * services the app uses and hands over each check with its result; the app's callback is told of
 * each change. AndroidViewModelFactory gives it the handle of its native side. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.HealthCheckItem;

import java.util.ArrayList;

public class IServiceHealthCheckerViewModel extends UcfViewModelBase
{

    public void register(IServiceHealthCheckerViewModelCallback callback)
    {
        registerNative(callback);
    }

    public void unregister()
    {
        unregisterNative();
    }

    public void startHealthCheck()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IServiceHealthCheckerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IServiceHealthCheckerViewModel", "startHealthCheck", new String[]{}, new Object[]{});

        startHealthCheckNative();
        LogHelper.logFunctionReturn("IServiceHealthCheckerViewModel", "startHealthCheck", System.currentTimeMillis() - _startTime, "void");
    }

    public boolean isHealthCheckInProgress()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IServiceHealthCheckerViewModel is destroyed");

        return isHealthCheckInProgressNative();
    }

    public ArrayList<HealthCheckItem> getHealthCheckItems()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IServiceHealthCheckerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IServiceHealthCheckerViewModel", "getHealthCheckItems", new String[]{}, new Object[]{});

        ArrayList<HealthCheckItem> _result = getHealthCheckItemsNative();
        LogHelper.logFunctionReturn("IServiceHealthCheckerViewModel", "getHealthCheckItems", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    @Override
    public void ucfSignOut()
    {
        unregister();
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
    private native void registerNative(IServiceHealthCheckerViewModelCallback callback);
    private native void unregisterNative();
    private native void startHealthCheckNative();
    private native boolean isHealthCheckInProgressNative();
    private native ArrayList<HealthCheckItem> getHealthCheckItemsNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
