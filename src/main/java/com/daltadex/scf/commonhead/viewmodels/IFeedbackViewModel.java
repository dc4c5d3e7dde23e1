/*
 * Java front of the core's native feedback view model. AndroidViewModelFactory gives it the handle
 * of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

public class IFeedbackViewModel extends UcfViewModelBase
{

    /** The web support page for the feedback [feedbackId] in [language]; null when the service gives none. */
    public String getFeedbackUrl(String feedbackId, String language)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IFeedbackViewModel", "getFeedbackUrl", new String[]{"feedbackId", "language"}, new Object[]{feedbackId, language});

        String _result = getFeedbackUrlNative(feedbackId, language);
        LogHelper.logFunctionReturn("IFeedbackViewModel", "getFeedbackUrl", System.currentTimeMillis() - _startTime, _result);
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
    private native String getFeedbackUrlNative(String feedbackId, String language);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
