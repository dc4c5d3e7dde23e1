/*
 * Java front of the core's native whiteboard picker view model of a meeting. AndroidViewModelFactory
 * gives it the handle of its native side. It is set on a meeting's call (its conversation and
 * whiteboard session), gives the picker's title, tabs and banner and the list's display settings,
 * makes a new board and opens it for everyone in the meeting or opens a board the user chose, and
 * carries out what the user confirmed on a board. destructor releases the native side once and
 * removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmType;
import com.daltadex.scf.commonhead.models.WhiteboardHubConfiguration;
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID;
import com.daltadex.scf.commonhead.models.WhiteboardPickerInfo;
import com.daltadex.scf.commonhead.models.WhiteboardSourceItem;
import com.daltadex.scf.UcfViewModels;

/**
 * Wraps a native whiteboard picker in the same way as the other view models: every public method
 * checks m_handle, times and logs the call with no arguments, forwards to its native method and
 * logs the return. Void methods log null as their result. The Java side does not check that
 * initialize ran before the other calls; the only order it enforces is that nothing works after
 * destructor has zeroed m_handle. ucfSignOut and finalize both end in destructor, which releases
 * the native side at most once but deregisters on every call.
 */
public class IWhiteboardPickerViewModel extends UcfViewModelBase
{

    /**
     * Signing out destroys the picker immediately. After this, every method throws
     * IllegalStateException.
     */
    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /**
     * The three identifiers are passed to native code as given, with no null or empty check here.
     */
    public void initialize(String conversationId, String callId, String sessionId)
    {
        // The handle guard is the only precondition checked in Java. Calling other methods before
        // initialize is not stopped at this layer.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardPickerViewModel", "initialize", new String[0], new Object[0]);

        initializeNative(conversationId, callId, sessionId);
        // The method is void, so null is logged as the result.
        LogHelper.logFunctionReturn("IWhiteboardPickerViewModel", "initialize", System.currentTimeMillis() - _startTime, null);
    }

    public WhiteboardPickerInfo getPickerInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardPickerViewModel", "getPickerInfo", new String[0], new Object[0]);

        // Returns whatever picker info the native side holds. There is no Java-side default if
        // initialize was skipped.
        WhiteboardPickerInfo _result = getPickerInfoNative();
        LogHelper.logFunctionReturn("IWhiteboardPickerViewModel", "getPickerInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public WhiteboardHubConfiguration getDisplayConfiguration()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardPickerViewModel", "getDisplayConfiguration", new String[0], new Object[0]);

        // The native side gives the display configuration. This is the same type that the hub view
        // model's getWhiteboards takes.
        WhiteboardHubConfiguration _result = getDisplayConfigurationNative();
        LogHelper.logFunctionReturn("IWhiteboardPickerViewModel", "getDisplayConfiguration", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public WhiteboardSourceItem openNewWhiteboardForAll()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardPickerViewModel", "openNewWhiteboardForAll", new String[0], new Object[0]);

        // The returned source item comes straight from native code. Its contents are not inspected
        // here.
        WhiteboardSourceItem _result = openNewWhiteboardForAllNative();
        LogHelper.logFunctionReturn("IWhiteboardPickerViewModel", "openNewWhiteboardForAll", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean openWhiteboardForAll(WhiteboardHubItemID id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardPickerViewModel", "openWhiteboardForAll", new String[0], new Object[0]);

        // The boolean is the native side's result for opening the board with this id, passed back
        // without interpretation.
        boolean _result = openWhiteboardForAllNative(id);
        LogHelper.logFunctionReturn("IWhiteboardPickerViewModel", "openWhiteboardForAll", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void dismissBannerDescription()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardPickerViewModel", "dismissBannerDescription", new String[0], new Object[0]);

        // Only the native side is told about the dismissal. No Java state changes.
        dismissBannerDescriptionNative();
        LogHelper.logFunctionReturn("IWhiteboardPickerViewModel", "dismissBannerDescription", System.currentTimeMillis() - _startTime, null);
    }

    /**
     * This takes a WhiteboardHubActionConfirmType, not the hub view model's more-option type, and
     * returns nothing, so any outcome must be observed by other means.
     */
    public void handleConfirmAction(WhiteboardHubItemID id, WhiteboardHubActionConfirmType type, String content)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardPickerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardPickerViewModel", "handleConfirmAction", new String[0], new Object[0]);

        // The id, type and content are forwarded unchanged. The content string may carry whatever
        // the confirmation needs.
        handleConfirmActionNative(id, type, content);
        LogHelper.logFunctionReturn("IWhiteboardPickerViewModel", "handleConfirmAction", System.currentTimeMillis() - _startTime, null);
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Collection also runs destructor. The handle check there prevents a second release after
        // sign-out.
        destructor();
    }

    public final void destructor()
    {
        // Only a non-zero handle is released, so repeated calls to destructor are harmless for the
        // native side.
        if (m_handle != 0)
        {
            destructorNative();
            // The handle is zeroed only after destructorNative returns. Until then, the public
            // guards still see the object as live.
            m_handle = 0;
        }

        // Deregistration happens even when the handle was already 0, so it may run more than once
        // for the same instance.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * The native methods mirror the public ones one to one and are called only after the handle
     * check passes.
     */
    private native void initializeNative(String conversationId, String callId, String sessionId);
    private native WhiteboardPickerInfo getPickerInfoNative();
    private native WhiteboardHubConfiguration getDisplayConfigurationNative();
    private native WhiteboardSourceItem openNewWhiteboardForAllNative();
    private native boolean openWhiteboardForAllNative(WhiteboardHubItemID id);
    private native void dismissBannerDescriptionNative();
    private native void handleConfirmActionNative(WhiteboardHubItemID id, WhiteboardHubActionConfirmType type, String content);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
