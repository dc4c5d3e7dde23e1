/*
 * Java front of the core's native about dialog view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.OperationalLink;
import java.util.ArrayList;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IAboutDialogViewModel extends UcfViewModelBase
{

    public ArrayList<OperationalLink> getOperationalLinks()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IAboutDialogViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IAboutDialogViewModel", "getOperationalLinks", new String[0], new Object[0]);

        ArrayList<OperationalLink> _result = getOperationalLinksNative();
        LogHelper.logFunctionReturn("IAboutDialogViewModel", "getOperationalLinks", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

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

    //
    // Native Calls
    //
    private native void destructorNative();
    private native ArrayList<OperationalLink> getOperationalLinksNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
