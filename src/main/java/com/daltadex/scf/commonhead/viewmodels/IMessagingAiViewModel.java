/*
 * Java front of the core's native messaging ai view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method.
 * destructor releases the native side once and removes the instance from UcfViewModels.INSTANCE,
 * after which guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.AiFeedbackModel;
import com.daltadex.scf.commonhead.models.AiUserFeedbackModel;
import com.daltadex.scf.commonhead.models.SummarizerFeatureType;

public class IMessagingAiViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public AiFeedbackModel getAiFeedbackModel(SummarizerFeatureType featureType)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessagingAiViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMessagingAiViewModel", "getAiFeedbackModel", new String[0], new Object[0]);

        AiFeedbackModel _result = getAiFeedbackModelNative(featureType);
        LogHelper.logFunctionReturn("IMessagingAiViewModel", "getAiFeedbackModel", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void sendFeedback(AiUserFeedbackModel model)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMessagingAiViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMessagingAiViewModel", "sendFeedback", new String[0], new Object[0]);

        sendFeedbackNative(model);
        LogHelper.logFunctionReturn("IMessagingAiViewModel", "sendFeedback", System.currentTimeMillis() - _startTime, "void");
    }

    /** Ends the use of the native view model (it holds no callback of the app's). */
    public void unregisterAndDestructor()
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

    private final native AiFeedbackModel getAiFeedbackModelNative(SummarizerFeatureType featureType);

    private final native void sendFeedbackNative(AiUserFeedbackModel model);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
