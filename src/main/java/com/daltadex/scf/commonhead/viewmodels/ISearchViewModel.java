/*
 * Java front of the core's native search view model. AndroidViewModelFactory gives it the handle of
 * its native side. destructor releases the native side once and removes the instance from
 * UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.QueryResult;
import com.daltadex.scf.commonhead.models.QueryType;

import java.util.ArrayList;

public class ISearchViewModel extends UcfViewModelBase
{

    @Override
    public void ucfSignOut()
    {
        destructor();
    }

    /** The people, spaces and devices whose names or addresses hold query, of the given types. */
    public ArrayList<QueryResult> search(String query, ArrayList<QueryType> queryTypes)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISearchViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISearchViewModel", "search", new String[] { "query", "queryTypes" }, new Object[] { query, queryTypes });


        ArrayList<QueryResult> _result = searchNative(query, queryTypes);
        LogHelper.logFunctionReturn("ISearchViewModel", "search", System.currentTimeMillis() - _startTime, _result);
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
    private native ArrayList<QueryResult> searchNative(String query, ArrayList<QueryType> queryTypes);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
