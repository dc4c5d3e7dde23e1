/*
 * Java front of the core's native giphy search view model. AndroidViewModelFactory gives it the
 * handle of its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.GiphyFile;

import java.util.ArrayList;

public class IGiphySearchViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** The GIF categories the service features, one GIF each (its categoryString names the category). */
    public ArrayList<GiphyFile> getDashboard()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IGiphySearchViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IGiphySearchViewModel", "getDashboard", new String[0], new Object[0]);


        ArrayList<GiphyFile> _result = getDashboardNative();
        LogHelper.logFunctionReturn("IGiphySearchViewModel", "getDashboard", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** One page of the GIFs that match query: at most limit of them, from the offset-th on. */
    public ArrayList<GiphyFile> search(String query, int offset, int limit)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IGiphySearchViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IGiphySearchViewModel", "search", new String[] { "query", "offset", "limit" }, new Object[] { query, offset, limit });


        ArrayList<GiphyFile> _result = searchNative(query, offset, limit);
        LogHelper.logFunctionReturn("IGiphySearchViewModel", "search", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The address of the GIF service's terms of service. */
    public String getTermsOfServiceUrl()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IGiphySearchViewModel is destroyed");

        return getTermsOfServiceUrlNative();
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
    private native ArrayList<GiphyFile> getDashboardNative();
    private native ArrayList<GiphyFile> searchNative(String query, int offset, int limit);
    private native String getTermsOfServiceUrlNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
