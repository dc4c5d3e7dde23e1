/*
 * Java front of the core's native marker view model. AndroidViewModelFactory gives it the handle of
 * its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.commonhead.models.MarkerSearchListItem;
import java.util.ArrayList;
import java.util.UUID;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;

/**
 * Each query follows one pattern: reject a zero handle, note the start time, log the call with its
 * argument names and values, delegate to the native method, then log the elapsed time and the
 * result before returning it.
 */
public class IMarkerViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        // Sign-out runs the same teardown as finalization, so any later search or
        // isUniqueFirstName call throws IllegalStateException.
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

    public ArrayList<MarkerSearchListItem> search(UUID conversationId, String text)
    {
        // A zero handle means destructorNative has already run, so the call fails here instead of
        // reaching the native side.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMarkerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The name and value arrays are parallel: index 0 pairs "conversationId" with its value
        // and index 1 pairs "text" with its value.
        LogHelper.logFunctionCall("IMarkerViewModel", "search", new String[]{"conversationId", "text"}, new Object[]{conversationId, text});

        ArrayList<MarkerSearchListItem> _result = searchNative(conversationId, text);
        // Elapsed time is wall-clock milliseconds; for example, a start of 1000 and an end of 1012
        // logs 12.
        LogHelper.logFunctionReturn("IMarkerViewModel", "search", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isUniqueFirstName(UUID conversationId, String firstName, UUID participantId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IMarkerViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IMarkerViewModel", "isUniqueFirstName", new String[]{"conversationId", "firstName", "participantId"}, new Object[]{conversationId, firstName, participantId});

        boolean _result = isUniqueFirstNameNative(conversationId, firstName, participantId);
        LogHelper.logFunctionReturn("IMarkerViewModel", "isUniqueFirstName", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public final void destructor()
    {
        // Clearing the handle after the release makes a second destructor call, such as sign-out
        // followed by finalize, skip destructorNative.
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        // Registry removal runs on every call, even when the handle was already zero.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native boolean isUniqueFirstNameNative(UUID conversationId, String firstName, UUID participantId);
    private native ArrayList<MarkerSearchListItem> searchNative(UUID conversationId, String text);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
