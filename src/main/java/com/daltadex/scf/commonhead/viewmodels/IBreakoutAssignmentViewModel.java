/*
 * Java front of the core's native breakout assignment view model. AndroidViewModelFactory gives it
 * the handle of its native side. destructor releases the native side once and removes the instance
 * from UcfViewModels.INSTANCE. Set on a call, it gives the host's breakout assignment of that call's
 * meeting (the people in no session, the sessions and the people in each, the header and the
 * footer), the menus and confirmations of its actions, and carries out what the host does: add a
 * session, check people and move them into a session, take them out, open and close the sessions.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionConfirmation;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionResult;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentHeader;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem;
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoveInfo;

import java.util.ArrayList;
import java.util.UUID;

public class IBreakoutAssignmentViewModel extends UcfViewModelBase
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

    public final void destructor()
    {
        if (m_handle != 0)
        {
            destructorNative();
            m_handle = 0;
        }

        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    public void setCallId(UUID callId)
    {
        checkHandle();
        setCallIdNative(callId);
    }

    public BreakoutAssignmentInfo getBreakoutAssignmentInfo()
    {
        checkHandle();
        return getBreakoutAssignmentInfoNative();
    }

    public BreakoutAssignmentHeader getPeriodicAssignmentHeader()
    {
        checkHandle();
        return getPeriodicAssignmentHeaderNative();
    }

    public void setUnassignUsersFilter(String filter)
    {
        checkHandle();
        setUnassignUsersFilterNative(filter);
    }

    public void setUserChecked(UUID contactId, boolean checked)
    {
        checkHandle();
        setUserCheckedNative(contactId, checked);
    }

    public void setAllUsersChecked(boolean checked)
    {
        checkHandle();
        setAllUsersCheckedNative(checked);
    }

    public BreakoutAssignmentMoveInfo getMoveList()
    {
        checkHandle();
        return getMoveListNative();
    }

    public void moveUsers(ArrayList<UUID> contactIds, UUID sessionId)
    {
        checkHandle();
        moveUsersNative(contactIds, sessionId);
    }

    public void removeUser(UUID contactId)
    {
        checkHandle();
        removeUserNative(contactId);
    }

    public void addSession()
    {
        checkHandle();
        addSessionNative();
    }

    public BreakoutAssignmentActionResult renameSession(UUID sessionId, String name)
    {
        checkHandle();
        return renameSessionNative(sessionId, name);
    }

    public ArrayList<BreakoutAssignmentMoreOptionItem> getActionMoreOptionItems()
    {
        checkHandle();
        return getActionMoreOptionItemsNative();
    }

    public ArrayList<BreakoutAssignmentMoreOptionItem> getMoreOptionItems(UUID sessionId)
    {
        checkHandle();
        return getMoreOptionItemsNative(sessionId);
    }

    public BreakoutAssignmentActionConfirmation getActionConfirmation(BreakoutAssignmentActionType type)
    {
        checkHandle();
        return getActionConfirmationNative(type);
    }

    public void performAction(BreakoutAssignmentActionType type, UUID sessionId)
    {
        checkHandle();
        performActionNative(type, sessionId);
    }

    private void checkHandle()
    {
        if (0 == m_handle)
        {
            throw new IllegalStateException("The viewmodel IBreakoutAssignmentViewModel is destroyed");
        }
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    private native void setCallIdNative(UUID callId);
    private native BreakoutAssignmentInfo getBreakoutAssignmentInfoNative();
    private native BreakoutAssignmentHeader getPeriodicAssignmentHeaderNative();
    private native void setUnassignUsersFilterNative(String filter);
    private native void setUserCheckedNative(UUID contactId, boolean checked);
    private native void setAllUsersCheckedNative(boolean checked);
    private native BreakoutAssignmentMoveInfo getMoveListNative();
    private native void moveUsersNative(ArrayList<UUID> contactIds, UUID sessionId);
    private native void removeUserNative(UUID contactId);
    private native void addSessionNative();
    private native BreakoutAssignmentActionResult renameSessionNative(UUID sessionId, String name);
    private native ArrayList<BreakoutAssignmentMoreOptionItem> getActionMoreOptionItemsNative();
    private native ArrayList<BreakoutAssignmentMoreOptionItem> getMoreOptionItemsNative(UUID sessionId);
    private native BreakoutAssignmentActionConfirmation getActionConfirmationNative(BreakoutAssignmentActionType type);
    private native void performActionNative(BreakoutAssignmentActionType type, UUID sessionId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
