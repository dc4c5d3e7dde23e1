/*
 * Java front of the core's native teams view model. AndroidViewModelFactory gives it the handle of
 * its native side. getTeams returns the user's teams (archived ones flagged), unarchiveTeam asks the
 * service to bring an archived team back. destructor releases the native side once and removes
 * the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.TeamBricklet;

import java.util.ArrayList;

public class ITeamsViewModel extends UcfViewModelBase
{

    public ArrayList<TeamBricklet> getTeams()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamsViewModel is destroyed");
        return getTeamsNative();
    }

    public boolean unarchiveTeam(TeamBricklet team)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamsViewModel is destroyed");
        return unarchiveTeamNative(team);
    }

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
    private native ArrayList<TeamBricklet> getTeamsNative();
    private native boolean unarchiveTeamNative(TeamBricklet team);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
