/*
 * Java front of the core's native contact list view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method. An
 * IContactListViewModelCallback is attached with register and removed with unregister. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE, after which
 * guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.ContactContextMenu;
import com.daltadex.scf.commonhead.models.ContactContextMenuItemType;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.GroupContextMenu;
import java.util.List;

public class IContactListViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(IContactListViewModelCallback handler)
    {
        registerNative(handler);
    }

    public void unregister()
    {
        unregisterNative();
    }

    /**
     * The callback registration is removed while the native view model is still alive, and only
     * then is the native side destroyed.
     */
    public void unregisterAndDestructor()
    {
        unregister();
        destructor();
    }

    @Override
    public void ucfSignOut()
    {
        unregister();
        destructor();
    }

    public List<Group> getContactList()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactListViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactListViewModel", "getContactList", new String[0], new Object[0]);

        List<Group> _result = getContactListNative();
        LogHelper.logFunctionReturn("IContactListViewModel", "getContactList", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public ContactContextMenu getContactContextMenu(String contactId, String groupId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactListViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactListViewModel", "getContactContextMenu", new String[0], new Object[0]);

        ContactContextMenu _result = getContactContextMenuNative(contactId, groupId);
        LogHelper.logFunctionReturn("IContactListViewModel", "getContactContextMenu", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public GroupContextMenu getGroupContextMenu(String groupId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactListViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactListViewModel", "getGroupContextMenu", new String[0], new Object[0]);

        GroupContextMenu _result = getGroupContextMenuNative(groupId);
        LogHelper.logFunctionReturn("IContactListViewModel", "getGroupContextMenu", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void contactContextMenuAction(String contactId, String groupId, ContactContextMenuItemType type, String extra)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactListViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactListViewModel", "contactContextMenuAction", new String[0], new Object[0]);

        contactContextMenuActionNative(contactId, groupId, type, extra);
        LogHelper.logFunctionReturn("IContactListViewModel", "contactContextMenuAction", System.currentTimeMillis() - _startTime, "void");
    }

    public void removeGroup(String groupId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactListViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactListViewModel", "removeGroup", new String[0], new Object[0]);

        removeGroupNative(groupId);
        LogHelper.logFunctionReturn("IContactListViewModel", "removeGroup", System.currentTimeMillis() - _startTime, "void");
    }

    public void removeContact(String contactId, String groupId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactListViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactListViewModel", "removeContact", new String[0], new Object[0]);

        removeContactNative(contactId, groupId);
        LogHelper.logFunctionReturn("IContactListViewModel", "removeContact", System.currentTimeMillis() - _startTime, "void");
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
    private native void registerNative(IContactListViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    private final native List<Group> getContactListNative();

    private final native ContactContextMenu getContactContextMenuNative(String contactId, String groupId);

    private final native GroupContextMenu getGroupContextMenuNative(String groupId);

    private final native void contactContextMenuActionNative(String contactId, String groupId, ContactContextMenuItemType type, String extra);

    private final native void removeGroupNative(String groupId);

    private final native void removeContactNative(String contactId, String groupId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
