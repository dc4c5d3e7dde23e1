/*
 * Java front of the core's native invite people view model: the people and room devices the user is
 * inviting to the call (added by a contact's name or an address, removed by id) and the sending of
 * the invitations; an IInvitePeopleViewModelCallback hears when the list changes.
 * AndroidViewModelFactory gives it the handle of its native side. destructor releases the native
 * side once and removes the instance from UcfViewModels.INSTANCE.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ParticipantListInvitedDevice;
import com.daltadex.scf.commonhead.models.ParticipantListInvitedGuest;
import java.util.List;

/**
 * Each public operation except register and unregister first checks m_handle and throws
 * IllegalStateException once it is 0, then logs the call and its duration through LogHelper and
 * delegates to its private native counterpart.
 */
public class IInvitePeopleViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(IInvitePeopleViewModelCallback handler)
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
        // The callback registration is removed while the native side still exists; destructor runs
        // only after that.
        unregister();
        destructor();
    }

    public List<ParticipantListInvitedGuest> getInvitedGuests()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IInvitePeopleViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The argument arrays are empty, so getInvitedGuests is logged with no arguments; the
        // other guarded methods below log the same way.
        LogHelper.logFunctionCall("IInvitePeopleViewModel", "getInvitedGuests", new String[0], new Object[0]);

        List<ParticipantListInvitedGuest> _result = getInvitedGuestsNative();
        LogHelper.logFunctionReturn("IInvitePeopleViewModel", "getInvitedGuests", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public List<ParticipantListInvitedDevice> getInvitedDevices()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IInvitePeopleViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IInvitePeopleViewModel", "getInvitedDevices", new String[0], new Object[0]);

        List<ParticipantListInvitedDevice> _result = getInvitedDevicesNative();
        LogHelper.logFunctionReturn("IInvitePeopleViewModel", "getInvitedDevices", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void addInvitee(String query)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IInvitePeopleViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // query is passed to the native side but, with empty arrays here, it does not appear in
        // the call log.
        LogHelper.logFunctionCall("IInvitePeopleViewModel", "addInvitee", new String[0], new Object[0]);

        addInviteeNative(query);
        // The literal string "void" is logged as the return value because the native call returns
        // nothing.
        LogHelper.logFunctionReturn("IInvitePeopleViewModel", "addInvitee", System.currentTimeMillis() - _startTime, "void");
    }

    public void removeInvitee(String id)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IInvitePeopleViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IInvitePeopleViewModel", "removeInvitee", new String[0], new Object[0]);

        // id is forwarded unchanged; what happens when no invitee has that id is decided natively.
        removeInviteeNative(id);
        LogHelper.logFunctionReturn("IInvitePeopleViewModel", "removeInvitee", System.currentTimeMillis() - _startTime, "void");
    }

    public boolean sendInvites()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IInvitePeopleViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IInvitePeopleViewModel", "sendInvites", new String[0], new Object[0]);

        // The boolean comes straight from the native side and is logged and returned as is.
        boolean _result = sendInvitesNative();
        LogHelper.logFunctionReturn("IInvitePeopleViewModel", "sendInvites", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Runs when the garbage collector finalizes the object, which may be after ucfSignOut has
        // already called destructor.
        destructor();
    }

    public final void destructor()
    {
        // Because of this check, a second destructor call skips destructorNative, so this path
        // releases the native side at most once.
        if (m_handle != 0)
        {
            destructorNative();
            // Zeroing the handle makes every later guarded call throw IllegalStateException.
            m_handle = 0;
        }

        // Runs on every destructor call, even when the handle was already 0, for example when
        // finalize follows ucfSignOut.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void destructorNative();
    /**
     * The native methods below are bound to the core by JNI under these names and signatures, so
     * renaming one breaks the link.
     */
    private native void registerNative(IInvitePeopleViewModelCallback handler);
    private native void unregisterNative();
    private native List<ParticipantListInvitedGuest> getInvitedGuestsNative();
    private native List<ParticipantListInvitedDevice> getInvitedDevicesNative();
    private native void addInviteeNative(String query);
    private native void removeInviteeNative(String id);
    private native boolean sendInvitesNative();

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;
}
