/*
 * Java front of the core's native team view model: one team of the user's, chosen with setTeamId,
 * its details, members and spaces, and what the user does in it (join or create a space, add
 * people, assign or unassign moderators, remove members). AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking
 * m_handle, logs the call and its duration through LogHelper, and delegates to a private native
 * method. An ITeamViewModelCallback hears when the team changes. destructor releases the native
 * side once and removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.TeamDetails;
import com.daltadex.scf.commonhead.models.TeamMember;
import com.daltadex.scf.commonhead.models.TeamSpace;
import com.daltadex.scf.commonhead.models.UnjoinedTeamSpace;
import java.util.List;
import java.util.UUID;

/**
 * Each guarded method reads the start time, logs the entry with empty name and value arrays and
 * then calls native code. As a result, arguments such as teamId or contactId never appear in the
 * log, and the measured time includes the entry log. A native exception propagates past the return
 * log, which is then skipped.
 */
public class ITeamViewModel extends UcfViewModelBase
{

    public void register(ITeamViewModelCallback handler)
    {
        // No m_handle check runs here or in unregister, so both reach native code on a destroyed
        // instance as well; the handler is not stored in any Java field of this class.
        registerNative(handler);
    }

    public void unregister()
    {
        unregisterNative();
    }

    @Override
    public void ucfSignOut()
    {
        // unregister comes before destructor so that unregisterNative runs while m_handle still
        // holds the native view model. After destructor the handle is 0, and only the unguarded
        // methods can still reach native code.
        unregister();
        destructor();
    }

    public void setTeamId(UUID teamId)
    {
        // The check comes before any logging, so a call after destructor throws
        // IllegalStateException and leaves no entry in the log.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "setTeamId", new String[0], new Object[0]);

        // The team id goes only into native code and no Java field keeps it; the getters below
        // take no team id, so this class does not itself decide which team they describe.
        setTeamIdNative(teamId);
        LogHelper.logFunctionReturn("ITeamViewModel", "setTeamId", System.currentTimeMillis() - _startTime, "void");
    }

    public TeamDetails getTeamDetails()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "getTeamDetails", new String[0], new Object[0]);

        // The native result is logged and returned as is, with no null check in this class; a call
        // made before setTeamId is not rejected on the Java side.
        TeamDetails _result = getTeamDetailsNative();
        LogHelper.logFunctionReturn("ITeamViewModel", "getTeamDetails", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public List<TeamMember> getTeamMembers()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "getTeamMembers", new String[0], new Object[0]);

        List<TeamMember> _result = getTeamMembersNative();
        LogHelper.logFunctionReturn("ITeamViewModel", "getTeamMembers", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public List<TeamSpace> getTeamSpaces()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "getTeamSpaces", new String[0], new Object[0]);

        List<TeamSpace> _result = getTeamSpacesNative();
        LogHelper.logFunctionReturn("ITeamViewModel", "getTeamSpaces", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public UnjoinedTeamSpace getUnjoinedSpaceDetails(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "getUnjoinedSpaceDetails", new String[0], new Object[0]);

        // This takes a conversation id rather than a team id; setTeamId is the only method of this
        // class that passes a team id.
        UnjoinedTeamSpace _result = getUnjoinedSpaceDetailsNative(conversationId);
        LogHelper.logFunctionReturn("ITeamViewModel", "getUnjoinedSpaceDetails", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void joinTeamSpace(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "joinTeamSpace", new String[0], new Object[0]);

        // Void methods log the literal string "void" as their result, where the getters above log
        // the returned object.
        joinTeamSpaceNative(conversationId);
        LogHelper.logFunctionReturn("ITeamViewModel", "joinTeamSpace", System.currentTimeMillis() - _startTime, "void");
    }

    public void createSpace(String title)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "createSpace", new String[0], new Object[0]);

        createSpaceNative(title);
        LogHelper.logFunctionReturn("ITeamViewModel", "createSpace", System.currentTimeMillis() - _startTime, "void");
    }

    public void addParticipants(List<UUID> contactIds, List<String> emails)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "addParticipants", new String[0], new Object[0]);

        // Both lists go to native code as given. Neither is checked here for null, emptiness or
        // duplicates, and nothing ties the length of contactIds to that of emails.
        addParticipantsNative(contactIds, emails);
        LogHelper.logFunctionReturn("ITeamViewModel", "addParticipants", System.currentTimeMillis() - _startTime, "void");
    }

    public void addModerator(UUID contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "addModerator", new String[0], new Object[0]);

        // addModerator, removeModerator and removeMember each pass a single contact id and return
        // void, so the caller learns nothing from the return; only an exception from native code
        // would surface here.
        addModeratorNative(contactId);
        LogHelper.logFunctionReturn("ITeamViewModel", "addModerator", System.currentTimeMillis() - _startTime, "void");
    }

    public void removeModerator(UUID contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "removeModerator", new String[0], new Object[0]);

        removeModeratorNative(contactId);
        LogHelper.logFunctionReturn("ITeamViewModel", "removeModerator", System.currentTimeMillis() - _startTime, "void");
    }

    public void removeMember(UUID contactId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ITeamViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ITeamViewModel", "removeMember", new String[0], new Object[0]);

        removeMemberNative(contactId);
        LogHelper.logFunctionReturn("ITeamViewModel", "removeMember", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Only destructor runs, not unregister, so a finalized instance that was never signed out
        // skips unregisterNative.
        destructor();
    }

    public final void destructor()
    {
        // The guard makes the release happen once: ucfSignOut followed later by finalize calls
        // destructorNative a single time, while removeViewModel runs on both calls.
        if (m_handle != 0)
        {
            destructorNative();
            // Zeroing after the native release keeps m_handle intact while destructorNative runs
            // and makes later guarded calls throw.
            m_handle = 0;
        }

        // This sits outside the if, so the registry removal repeats even when the handle was
        // already 0.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void registerNative(ITeamViewModelCallback handler);
    private native void unregisterNative();
    /**
     * Unlike those of ISpaceGroupsViewModel, these private natives carry no final, which makes no
     * difference because private methods cannot be overridden.
     */
    private native void setTeamIdNative(UUID teamId);
    private native TeamDetails getTeamDetailsNative();
    private native List<TeamMember> getTeamMembersNative();
    private native List<TeamSpace> getTeamSpacesNative();
    private native UnjoinedTeamSpace getUnjoinedSpaceDetailsNative(UUID conversationId);
    private native void joinTeamSpaceNative(UUID conversationId);
    private native void createSpaceNative(String title);
    private native void addParticipantsNative(List<UUID> contactIds, List<String> emails);
    private native void addModeratorNative(UUID contactId);
    private native void removeModeratorNative(UUID contactId);
    private native void removeMemberNative(UUID contactId);
    private native void destructorNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
