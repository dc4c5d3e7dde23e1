/*
 * Java front of the core's native feedback view model. AndroidViewModelFactory gives it the handle
 * of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.FeedbackFileDetail;
import com.daltadex.scf.commonhead.models.FeedbackModel;
import com.daltadex.scf.commonhead.models.FeedbackUserAction;
import com.daltadex.scf.commonhead.models.IssueAreaType;
import com.daltadex.scf.commonhead.models.ProductAreaType;

/**
 * Lets the app build and send an issue report through the native feedback model: it reads the
 * model, sets its product area, issue type and CED flag, adds and removes attached files, passes a
 * description to reportAnIssueNative, forwards screen actions, and asks for the support page and
 * log upload addresses. Every method except register and unregister throws IllegalStateException
 * once m_handle is 0, then logs the call, invokes the native method and logs the return with the
 * elapsed milliseconds. A callback given to register receives model changes through
 * IFeedbackViewModelCallback. ucfSignOut unregisters that callback before destructor releases the
 * native side, while finalize only calls destructor.
 */
public class IFeedbackViewModel extends UcfViewModelBase
{

    /** The web support page for the feedback [feedbackId] in [language]; null when the service gives none. */
    public String getFeedbackUrl(String feedbackId, String language)
    {
        // Checked before logging, so a call on a destroyed instance leaves no log entry and never
        // reaches getFeedbackUrlNative.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Names and values are parallel arrays: each name lines up with the argument at the same
        // index.
        LogHelper.logFunctionCall("IFeedbackViewModel", "getFeedbackUrl", new String[]{"feedbackId", "language"}, new Object[]{feedbackId, language});

        String _result = getFeedbackUrlNative(feedbackId, language);
        // The elapsed time is measured from _startTime, taken before the call is logged, so it
        // covers the logging as well as the native call.
        LogHelper.logFunctionReturn("IFeedbackViewModel", "getFeedbackUrl", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The address of the service's log server, to which the app uploads its logs under a feedback id; null when the service gives none. */
    public String getLogUploadUrl()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // Empty name and value arrays log a call that has no arguments.
        LogHelper.logFunctionCall("IFeedbackViewModel", "getLogUploadUrl", new String[]{}, new Object[]{});

        String _result = getLogUploadUrlNative();
        LogHelper.logFunctionReturn("IFeedbackViewModel", "getLogUploadUrl", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /**
     * Has no m_handle check, like the other fronts' register: the callback is handed to the native
     * side, which calls it each time the feedback model changes.
     */
    public void register(IFeedbackViewModelCallback handler)
    {
        registerNative(handler);
    }

    public void unregister()
    {
        // Unlike the other methods, this has no guard, so it still reaches unregisterNative after
        // destructor has zeroed m_handle.
        unregisterNative();
    }

    public FeedbackModel getModel()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IFeedbackViewModel", "getModel", new String[]{}, new Object[]{});

        // Later changes to the model reach the app through onFeedbackModelChanged of the
        // registered callback, so a caller that registered need not poll this.
        FeedbackModel _result = getModelNative();
        LogHelper.logFunctionReturn("IFeedbackViewModel", "getModel", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void updateSelectedProductArea(ProductAreaType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IFeedbackViewModel", "updateSelectedProductArea", new String[]{"type"}, new Object[]{type});

        updateSelectedProductAreaNative(type);
        // With no value to return, the string "void" is logged as the result.
        LogHelper.logFunctionReturn("IFeedbackViewModel", "updateSelectedProductArea", System.currentTimeMillis() - _startTime, "void");
    }

    public void updateSelectedIssueType(IssueAreaType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IFeedbackViewModel", "updateSelectedIssueType", new String[]{"type"}, new Object[]{type});

        updateSelectedIssueTypeNative(type);
        LogHelper.logFunctionReturn("IFeedbackViewModel", "updateSelectedIssueType", System.currentTimeMillis() - _startTime, "void");
    }

    public void updateSendCED(boolean sendCED)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IFeedbackViewModel", "updateSendCED", new String[]{"sendCED"}, new Object[]{sendCED});

        updateSendCEDNative(sendCED);
        LogHelper.logFunctionReturn("IFeedbackViewModel", "updateSendCED", System.currentTimeMillis() - _startTime, "void");
    }

    public void addAdditionalFile(String name)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IFeedbackViewModel", "addAdditionalFile", new String[]{"name"}, new Object[]{name});

        // Adds a file by its name alone, while removeAdditionalFile takes a FeedbackFileDetail
        // object instead.
        addAdditionalFileNative(name);
        LogHelper.logFunctionReturn("IFeedbackViewModel", "addAdditionalFile", System.currentTimeMillis() - _startTime, "void");
    }

    public void removeAdditionalFile(FeedbackFileDetail file)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IFeedbackViewModel", "removeAdditionalFile", new String[]{"file"}, new Object[]{file});

        removeAdditionalFileNative(file);
        LogHelper.logFunctionReturn("IFeedbackViewModel", "removeAdditionalFile", System.currentTimeMillis() - _startTime, "void");
    }

    public void reportAnIssue(String description)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IFeedbackViewModel", "reportAnIssue", new String[]{"description"}, new Object[]{description});

        reportAnIssueNative(description);
        LogHelper.logFunctionReturn("IFeedbackViewModel", "reportAnIssue", System.currentTimeMillis() - _startTime, "void");
    }

    public void handleScreenAction(FeedbackUserAction action)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IFeedbackViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IFeedbackViewModel", "handleScreenAction", new String[]{"action"}, new Object[]{action});

        // Each screen action is passed through unchanged; what it does to the model is decided on
        // the native side.
        handleScreenActionNative(action);
        LogHelper.logFunctionReturn("IFeedbackViewModel", "handleScreenAction", System.currentTimeMillis() - _startTime, "void");
    }

    @Override
    public void ucfSignOut()
    {
        // Order matters here: unregister runs while the native side is still live, before
        // destructor releases it and zeroes m_handle.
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
        // Finalization skips unregister, so a callback still registered is not detached here;
        // destructor alone releases the native side if ucfSignOut has not already done so.
        destructor();
    }

    public final void destructor()
    {
        // Repeat calls from ucfSignOut and finalize release the native side only once; for
        // example, sign-out zeroes m_handle, so the later finalize skips destructorNative.
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        // Runs on every call, even when the native side was already released, so the instance is
        // removed from UcfViewModels.INSTANCE each time destructor runs.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native String getFeedbackUrlNative(String feedbackId, String language);
    private native String getLogUploadUrlNative();
    private native FeedbackModel getModelNative();
    private native void updateSelectedProductAreaNative(ProductAreaType type);
    private native void updateSelectedIssueTypeNative(IssueAreaType type);
    private native void updateSendCEDNative(boolean sendCED);
    private native void addAdditionalFileNative(String name);
    private native void removeAdditionalFileNative(FeedbackFileDetail file);
    private native void reportAnIssueNative(String description);
    private native void handleScreenActionNative(FeedbackUserAction action);
    /**
     * The handler object is passed to native code, which delivers events by calling its
     * Native-suffixed methods.
     */
    private native void registerNative(IFeedbackViewModelCallback handler);
    private native void unregisterNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
