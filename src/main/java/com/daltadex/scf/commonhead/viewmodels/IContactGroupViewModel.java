/*
 * Java front of the core's native contact group view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method. An
 * IContactGroupViewModelCallback is attached with register and removed with unregister. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE, after which
 * guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.GroupInfo;
import java.util.List;

public class IContactGroupViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(IContactGroupViewModelCallback handler)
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

    public boolean isGroupNameExist(String groupName)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactGroupViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactGroupViewModel", "isGroupNameExist", new String[0], new Object[0]);

        boolean _result = isGroupNameExistNative(groupName);
        LogHelper.logFunctionReturn("IContactGroupViewModel", "isGroupNameExist", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void addGroup(String groupName)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactGroupViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactGroupViewModel", "addGroup", new String[0], new Object[0]);

        addGroupNative(groupName);
        LogHelper.logFunctionReturn("IContactGroupViewModel", "addGroup", System.currentTimeMillis() - _startTime, "void");
    }

    public void renameGroup(String groupId, String newGroupName)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactGroupViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactGroupViewModel", "renameGroup", new String[0], new Object[0]);

        renameGroupNative(groupId, newGroupName);
        LogHelper.logFunctionReturn("IContactGroupViewModel", "renameGroup", System.currentTimeMillis() - _startTime, "void");
    }

    public List<GroupInfo> getGroupList()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactGroupViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactGroupViewModel", "getGroupList", new String[0], new Object[0]);

        List<GroupInfo> _result = getGroupListNative();
        LogHelper.logFunctionReturn("IContactGroupViewModel", "getGroupList", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public boolean isContactExistInGroup(String contactId, String groupId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel IContactGroupViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("IContactGroupViewModel", "isContactExistInGroup", new String[0], new Object[0]);

        boolean _result = isContactExistInGroupNative(contactId, groupId);
        LogHelper.logFunctionReturn("IContactGroupViewModel", "isContactExistInGroup", System.currentTimeMillis() - _startTime, _result);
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
    private native void registerNative(IContactGroupViewModelCallback handler);

    private native void unregisterNative();

    private native void destructorNative();

    private final native boolean isGroupNameExistNative(String groupName);

    private final native void addGroupNative(String groupName);

    private final native void renameGroupNative(String groupId, String newGroupName);

    private final native List<GroupInfo> getGroupListNative();

    private final native boolean isContactExistInGroupNative(String contactId, String groupId);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
