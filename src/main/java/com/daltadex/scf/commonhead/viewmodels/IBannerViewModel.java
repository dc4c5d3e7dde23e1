/*
 * Java front of the core's native banner view model: the alert banner of a conversation's screen,
 * until the user dismisses it. AndroidViewModelFactory gives it the handle of
 * its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.AlertBannerType;
import com.daltadex.scf.commonhead.models.BannerActivity;
import com.daltadex.scf.commonhead.models.BannerInfo;

import java.util.UUID;

public class IBannerViewModel extends UcfViewModelBase
{
    public BannerInfo getBanner(UUID conversationId, BannerActivity activity, AlertBannerType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBannerViewModel is destroyed");

        return getBannerNative(conversationId, activity, type);
    }

    public void dismissBanner(UUID conversationId, AlertBannerType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IBannerViewModel is destroyed");

        dismissBannerNative(conversationId, type);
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
    private native BannerInfo getBannerNative(UUID conversationId, BannerActivity activity, AlertBannerType type);
    private native void dismissBannerNative(UUID conversationId, AlertBannerType type);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
