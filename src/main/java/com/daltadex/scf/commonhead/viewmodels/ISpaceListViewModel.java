/*
 * Java front of the core's native space list view model: getSpaces returns the user's spaces (the
 * one-to-ones, group spaces and SMS chats the user has), newest activity first, the spaces of each
 * of the user's sections after those in none, section by section in the sections' order. An
 * ISpaceListViewModelCallback is attached with register (told when the spaces change) and removed
 * with unregister.
 * AndroidViewModelFactory gives it the handle of its native side. destructor releases the native
 * side once and removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.SpaceListItem;

import java.util.ArrayList;

public class ISpaceListViewModel extends UcfViewModelBase
{

    public ArrayList<SpaceListItem> getSpaces()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceListViewModel is destroyed");
        return getSpacesNative();
    }

    /** Has no m_handle check, as ISpaceGroupsViewModel's, so a released front can still let go of it. */
    public void register(ISpaceListViewModelCallback handler)
    {
        registerNative(handler);
    }

    public void unregister()
    {
        unregisterNative();
    }

    @Override
    public void ucfSignOut()
    {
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
    private native void registerNative(ISpaceListViewModelCallback handler);
    private native void unregisterNative();
    private native ArrayList<SpaceListItem> getSpacesNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
