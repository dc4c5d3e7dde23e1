/*
 * Java front of the core's native space tab activities view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.SpaceTabActivity;
import java.util.ArrayList;
import java.util.UUID;

public class ISpaceTabActivitiesViewModel extends UcfViewModelBase
{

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

    /** The apps of the space [conversationId]. */
    public ArrayList<SpaceTabActivity> getSpaceTabActivities(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceTabActivitiesViewModel is destroyed");
        return getSpaceTabActivitiesNative(conversationId);
    }

    /** Adds [app] to the space's apps, or puts it in place of the one with its appId. */
    public void saveSpaceTabActivity(UUID conversationId, SpaceTabActivity app)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceTabActivitiesViewModel is destroyed");
        saveSpaceTabActivityNative(conversationId, app);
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
    private native ArrayList<SpaceTabActivity> getSpaceTabActivitiesNative(UUID conversationId);
    private native void saveSpaceTabActivityNative(UUID conversationId, SpaceTabActivity app);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
