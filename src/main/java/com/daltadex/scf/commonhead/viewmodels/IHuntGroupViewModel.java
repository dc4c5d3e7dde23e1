/*
 * Java front of the core's native hunt group view model. AndroidViewModelFactory gives it the
 * handle of its native side. initialize returns the hunt group info, isHuntGroupLoggedIn the
 * login state, and toggleHuntGroupLogin asks the core to log in or out; the results come back
 * through the IHuntGroupViewModelCallback attached with register. destructor releases the native
 * side once and removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.HuntGroupInfo;

public class IHuntGroupViewModel extends UcfViewModelBase
{

    public void register(IHuntGroupViewModelCallback handler)
    {
        registerNative(handler);
    }

    public void unregister()
    {
        unregisterNative();
    }

    public HuntGroupInfo initialize()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IHuntGroupViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IHuntGroupViewModel", "initialize", new String[0], new Object[0]);
        HuntGroupInfo _result = initializeNative();
        LogHelper.logFunctionReturn("IHuntGroupViewModel", "initialize", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isHuntGroupLoggedIn()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IHuntGroupViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IHuntGroupViewModel", "isHuntGroupLoggedIn", new String[0], new Object[0]);
        boolean _result = isHuntGroupLoggedInNative();
        LogHelper.logFunctionReturn("IHuntGroupViewModel", "isHuntGroupLoggedIn", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void toggleHuntGroupLogin()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IHuntGroupViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IHuntGroupViewModel", "toggleHuntGroupLogin", new String[0], new Object[0]);
        toggleHuntGroupLoginNative();
        LogHelper.logFunctionReturn("IHuntGroupViewModel", "toggleHuntGroupLogin", System.currentTimeMillis() - _startTime, null);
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
    private native void registerNative(IHuntGroupViewModelCallback handler);

    private native void unregisterNative();

    private native HuntGroupInfo initializeNative();

    private native boolean isHuntGroupLoggedInNative();

    private native void toggleHuntGroupLoginNative();

    private native void destructorNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
