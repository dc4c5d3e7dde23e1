/*
 * Java front of the core's native pinned message banner view model. AndroidViewModelFactory gives
 * it the handle of its native side. destructor releases the native side once and removes the
 * instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.PinnedMessageBanner;
import java.util.UUID;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

/**
 * Both public methods below throw IllegalStateException once m_handle is 0, which happens after
 * ucfSignOut, finalize or destructor, so an instance cannot be used again after any of these.
 */
public class IPinnedMessageBannerViewModel extends UcfViewModelBase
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

    public PinnedMessageBanner getPinnedMessageBanner(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IPinnedMessageBannerViewModel is destroyed");

        // The start time lets the return log report the duration of the call; for example, a start
        // of 200 ms and an end of 215 ms logs 15.
        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IPinnedMessageBannerViewModel", "getPinnedMessageBanner", new String[]{"conversationId"}, new Object[]{conversationId});

        // The banner comes from native code for the given conversation and is logged before it is
        // returned.
        PinnedMessageBanner _result = getPinnedMessageBannerNative(conversationId);
        LogHelper.logFunctionReturn("IPinnedMessageBannerViewModel", "getPinnedMessageBanner", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void removeBanner(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IPinnedMessageBannerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IPinnedMessageBannerViewModel", "removeBanner", new String[]{"conversationId"}, new Object[]{conversationId});

        // Since removeBanner has no result, null is what gets logged as its return value.
        removeBannerNative(conversationId);
        LogHelper.logFunctionReturn("IPinnedMessageBannerViewModel", "removeBanner", System.currentTimeMillis() - _startTime, null);
    }
    /**
     * This can be reached from both sign-out and finalize; only a call that finds a nonzero handle
     * releases native memory, and each call removes this instance from UcfViewModels.INSTANCE.
     */
    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            // Once the handle is zeroed, both public methods throw instead of calling into a
            // released native object.
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * These natives are private, so the only way to reach them is through the guarded public
     * methods.
     */
    private native void removeBannerNative(UUID conversationId);
    private native PinnedMessageBanner getPinnedMessageBannerNative(UUID conversationId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
