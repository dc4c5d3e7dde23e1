/*
 * Java front of the core's native whiteboard hub view model: the hub's header, tabs and sort menu,
 * the user's whiteboards in the chosen order, making a new one, the options of one and carrying
 * them out. AndroidViewModelFactory gives it the handle of its native side. destructor releases the
 * native side once and removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.WhiteboardHubActionConfirmInfo;
import com.daltadex.scf.commonhead.models.WhiteboardHubConfiguration;
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOption;
import com.daltadex.scf.commonhead.models.WhiteboardHubExistingItemMoreOptionType;
import com.daltadex.scf.commonhead.models.WhiteboardHubInfo;
import com.daltadex.scf.commonhead.models.WhiteboardHubItem;
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID;
import java.util.ArrayList;

/**
 * Wraps a native whiteboard hub: each public method first checks that m_handle is non-zero, times
 * the call, logs its name, forwards to the private native method of the same name and logs the
 * result with the elapsed milliseconds. m_handle is the only state in the Java object and is read
 * by every method. Once destructor has zeroed it, whether called by ucfSignOut or by finalize,
 * every later public call throws IllegalStateException. No method here caches or changes a result:
 * lists, items and strings come back exactly as the native side returns them.
 */
public class IWhiteboardHubViewModel extends UcfViewModelBase
{

    /**
     * Sign-out tears the object down at once. Any screen that still holds this instance gets
     * IllegalStateException on its next call.
     */
    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public WhiteboardHubInfo getWhiteboardHubInfo()
    {
        // This guard keeps a released handle from reaching native code. The message is the same in
        // every method, so only the stack trace shows which call was made.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardHubViewModel is destroyed");

        // The clock starts before logFunctionCall, so the logged duration includes that logging.
        // For example, a start at 1000 ms and a native return at 1012 ms logs 12.
        long _startTime = System.currentTimeMillis();
        // The empty arrays mean no argument names or values are logged. This holds for every
        // method here, even those that take arguments.
        LogHelper.logFunctionCall("IWhiteboardHubViewModel", "getWhiteboardHubInfo", new String[0], new Object[0]);

        WhiteboardHubInfo _result = getWhiteboardHubInfoNative();
        // The result object is handed to LogHelper as it is. How much of it appears in the log
        // depends on LogHelper.
        LogHelper.logFunctionReturn("IWhiteboardHubViewModel", "getWhiteboardHubInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public ArrayList<WhiteboardHubItem> getWhiteboards(WhiteboardHubConfiguration configuration)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardHubViewModel", "getWhiteboards", new String[0], new Object[0]);

        // The configuration is passed through unchanged. The order of the returned list is
        // whatever the native side produces.
        ArrayList<WhiteboardHubItem> _result = getWhiteboardsNative(configuration);
        LogHelper.logFunctionReturn("IWhiteboardHubViewModel", "getWhiteboards", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public WhiteboardHubItem createWhiteboard()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardHubViewModel", "createWhiteboard", new String[0], new Object[0]);

        // The new item is returned to the caller as the native side built it.
        WhiteboardHubItem _result = createWhiteboardNative();
        LogHelper.logFunctionReturn("IWhiteboardHubViewModel", "createWhiteboard", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public String getThumbnail(WhiteboardHubItemID id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardHubViewModel", "getThumbnail", new String[0], new Object[0]);

        // The thumbnail comes back as a String. This layer does no null or empty check.
        String _result = getThumbnailNative(id);
        LogHelper.logFunctionReturn("IWhiteboardHubViewModel", "getThumbnail", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public ArrayList<WhiteboardHubExistingItemMoreOption> getMoreOptions(WhiteboardHubItemID id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardHubViewModel", "getMoreOptions", new String[0], new Object[0]);

        // The options are listed for the given id. That id is also the one to pass to
        // handleMoreOption.
        ArrayList<WhiteboardHubExistingItemMoreOption> _result = getMoreOptionsNative(id);
        LogHelper.logFunctionReturn("IWhiteboardHubViewModel", "getMoreOptions", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public WhiteboardHubActionConfirmInfo handleMoreOption(WhiteboardHubItemID id, WhiteboardHubExistingItemMoreOptionType type, String content)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardHubViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardHubViewModel", "handleMoreOption", new String[0], new Object[0]);

        // The type and the optional content string are forwarded untouched. The returned confirm
        // info is the caller's to act on.
        WhiteboardHubActionConfirmInfo _result = handleMoreOptionNative(id, type, content);
        LogHelper.logFunctionReturn("IWhiteboardHubViewModel", "handleMoreOption", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // A collected object also runs destructor. Because of the handle check, a view model
        // already released at sign-out is not released a second time here.
        destructor();
    }

    public final void destructor()
    {
        // This check makes the native release happen at most once. For example, ucfSignOut
        // followed later by finalize runs destructorNative only on the first call.
        if (m_handle != 0)
        {
            destructorNative();
            // The handle is zeroed after the release so that the public guards and this check see
            // it as destroyed.
            m_handle = 0;
        }

        // This runs on every call, even when the handle was already 0. In the
        // sign-out-then-finalize case the registry is asked to remove this instance twice.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * Each native method takes the same arguments as its public counterpart and is reached only
     * after the handle check.
     */
    private native WhiteboardHubInfo getWhiteboardHubInfoNative();
    private native ArrayList<WhiteboardHubItem> getWhiteboardsNative(WhiteboardHubConfiguration configuration);
    private native WhiteboardHubItem createWhiteboardNative();
    private native String getThumbnailNative(WhiteboardHubItemID id);
    private native ArrayList<WhiteboardHubExistingItemMoreOption> getMoreOptionsNative(WhiteboardHubItemID id);
    private native WhiteboardHubActionConfirmInfo handleMoreOptionNative(WhiteboardHubItemID id, WhiteboardHubExistingItemMoreOptionType type, String content);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
