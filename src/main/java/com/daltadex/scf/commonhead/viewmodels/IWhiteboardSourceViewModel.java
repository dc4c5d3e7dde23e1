/*
 * Java front of the core's native whiteboard source view model: the list of boards a meeting's
 * whiteboard picker shows. AndroidViewModelFactory gives it the handle of its native side. It is set
 * on a call and a kind of view, takes the display settings (sort, order, search), lists the boards
 * and gives a board's snapshot (its thumbnail). destructor releases the native side once and
 * removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.commonhead.models.SourceViewInitParas;
import com.daltadex.scf.commonhead.models.WhiteboardHubConfiguration;
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID;
import com.daltadex.scf.commonhead.models.WhiteboardsUpdateResult;
import com.daltadex.scf.UcfViewModels;

public class IWhiteboardSourceViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    public void initialize(SourceViewInitParas paras)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardSourceViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardSourceViewModel", "initialize", new String[0], new Object[0]);

        initializeNative(paras);
        LogHelper.logFunctionReturn("IWhiteboardSourceViewModel", "initialize", System.currentTimeMillis() - _startTime, null);
    }

    public void updateDisplayConfiguration(WhiteboardHubConfiguration configuration)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardSourceViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardSourceViewModel", "updateDisplayConfiguration", new String[0], new Object[0]);

        updateDisplayConfigurationNative(configuration);
        LogHelper.logFunctionReturn("IWhiteboardSourceViewModel", "updateDisplayConfiguration", System.currentTimeMillis() - _startTime, null);
    }

    public WhiteboardsUpdateResult getWhiteboards()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardSourceViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardSourceViewModel", "getWhiteboards", new String[0], new Object[0]);

        WhiteboardsUpdateResult _result = getWhiteboardsNative();
        LogHelper.logFunctionReturn("IWhiteboardSourceViewModel", "getWhiteboards", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public String getSnapshot(WhiteboardHubItemID id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IWhiteboardSourceViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IWhiteboardSourceViewModel", "getSnapshot", new String[0], new Object[0]);

        String _result = getSnapshotNative(id);
        LogHelper.logFunctionReturn("IWhiteboardSourceViewModel", "getSnapshot", System.currentTimeMillis() - _startTime, _result);
        return _result;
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
    private native void initializeNative(SourceViewInitParas paras);
    private native void updateDisplayConfigurationNative(WhiteboardHubConfiguration configuration);
    private native WhiteboardsUpdateResult getWhiteboardsNative();
    private native String getSnapshotNative(WhiteboardHubItemID id);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
