/*
 * Java front of the core's native app extension host view model. AndroidViewModelFactory gives it
 * the handle of its native side. It is set on where apps show (a call's window) and its source
 * (the call), gives an app instance by id, records where the instance shows and whether it may
 * use private data, and takes the user's answer to opening a page in the system browser.
 * destructor releases the native side once and removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.AppDisplayContext;
import com.daltadex.scf.commonhead.models.AppExtensionInstance;
import com.daltadex.scf.commonhead.models.AppExtensionPoint;

import java.util.UUID;

public class IAppExtensionHostViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public void initialize(AppExtensionPoint point, UUID sourceId)
    {
        checkHandle();
        initializeNative(point, sourceId);
    }

    public AppExtensionInstance getAppExtensionInstance(UUID appExtensionInstanceId)
    {
        checkHandle();
        return getAppExtensionInstanceNative(appExtensionInstanceId);
    }

    public void setDisplayContext(UUID appExtensionInstanceId, AppDisplayContext context)
    {
        checkHandle();
        setDisplayContextNative(appExtensionInstanceId, context);
    }

    public void setForcePrivateDataAvailable(UUID appExtensionInstanceId, boolean available)
    {
        checkHandle();
        setForcePrivateDataAvailableNative(appExtensionInstanceId, available);
    }

    public void acceptOpenUrlInSystemBrowser(String url, boolean doNotAskAgain)
    {
        checkHandle();
        acceptOpenUrlInSystemBrowserNative(url, doNotAskAgain);
    }

    public void denyOpenUrlInSystemBrowser()
    {
        checkHandle();
        denyOpenUrlInSystemBrowserNative();
    }

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IAppExtensionHostViewModel is destroyed");
        }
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
    private native void initializeNative(AppExtensionPoint point, UUID sourceId);
    private native AppExtensionInstance getAppExtensionInstanceNative(UUID appExtensionInstanceId);
    private native void setDisplayContextNative(UUID appExtensionInstanceId, AppDisplayContext context);
    private native void setForcePrivateDataAvailableNative(UUID appExtensionInstanceId, boolean available);
    private native void acceptOpenUrlInSystemBrowserNative(String url, boolean doNotAskAgain);
    private native void denyOpenUrlInSystemBrowserNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
