/*
 * Java front of the core's native space groups view model. AndroidViewModelFactory gives it the
 * handle of its native side. Each public operation rejects use after teardown by checking m_handle,
 * logs the call and its duration through LogHelper, and delegates to a private native method. An
 * ISpaceGroupsViewModelCallback is attached with register and removed with unregister. destructor
 * releases the native side once and removes the instance from UcfViewModels.INSTANCE, after which
 * guarded calls throw IllegalStateException.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.UcfViewModelBase;
import com.daltadex.scf.UcfViewModels;
import com.daltadex.scf.commonhead.models.AddSpaceToGroupInfo;
import com.daltadex.scf.commonhead.models.ContextMenuItemType;
import com.daltadex.scf.commonhead.models.CreateSpaceGroupInfo;
import com.daltadex.scf.commonhead.models.SpaceGroupContextMenu;
import com.daltadex.scf.commonhead.models.SpaceGroupSearchResult;
import com.daltadex.scf.commonhead.models.SpaceListTelemetrySource;
import java.util.List;
import java.util.UUID;

/**
 * Each guarded method below follows one order. The m_handle check runs first, so a call on a
 * destroyed instance throws before anything is logged. The start time is then read, the entry is
 * logged, the native method runs and the exit is logged with the elapsed milliseconds. Because the
 * start time is taken before logFunctionCall, the duration includes the entry log itself. No
 * method wraps the native call in try/finally, so if it throws, the exception propagates and no
 * return is logged.
 */
public class ISpaceGroupsViewModel extends UcfViewModelBase
{

    /**
     * Has no m_handle check, so it reaches native code even after destructor has zeroed the
     * handle.
     */
    public void register(ISpaceGroupsViewModelCallback handler)
    {
        // The handler goes straight to native code; no Java field of this class stores it.
        registerNative(handler);
    }

    public void unregister()
    {
        // Like register, this runs without an m_handle check, so ucfSignOut and
        // unregisterAndDestructor can call it just before destructor. A repeated call reaches
        // unregisterNative again, because nothing on the Java side records that the callback was
        // already removed.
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

    /**
     * This performs the same two steps as unregisterAndDestructor, in the same order, so signing
     * out both drops the callback and releases the native view model; finalize, by contrast, calls
     * destructor alone.
     */
    @Override
    public void ucfSignOut()
    {
        unregister();
        destructor();
    }

    public void updateGroupName(UUID groupId, String newGroupName, SpaceListTelemetrySource source)
    {
        // A handle still at 0 means the native side is not touched, and no start time or log entry
        // is produced.
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceGroupsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        // The empty name and value arrays mean groupId, newGroupName and source never reach the
        // log; only the view model and method names do.
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "updateGroupName", new String[0], new Object[0]);

        updateGroupNameNative(groupId, newGroupName, source);
        // Void methods pass the literal string "void" as the logged result, while value-returning
        // methods such as getSpaceGroupContextMenu pass the returned object itself.
        LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "updateGroupName", System.currentTimeMillis() - _startTime, "void");
    }

    public void spaceGroupsHeaderContextMenuAction(UUID groupId, ContextMenuItemType type)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceGroupsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "spaceGroupsHeaderContextMenuAction", new String[0], new Object[0]);

        spaceGroupsHeaderContextMenuActionNative(groupId, type);
        LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "spaceGroupsHeaderContextMenuAction", System.currentTimeMillis() - _startTime, "void");
    }

    public SpaceGroupContextMenu getSpaceGroupContextMenu(UUID groupId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceGroupsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "getSpaceGroupContextMenu", new String[0], new Object[0]);

        // The native result is returned unchanged; it is only handed to logFunctionReturn in
        // between, with no null check in this class.
        SpaceGroupContextMenu _result = getSpaceGroupContextMenuNative(groupId);
        LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "getSpaceGroupContextMenu", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public AddSpaceToGroupInfo getAddSpaceToGroupInfo(UUID conversationId)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceGroupsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "getAddSpaceToGroupInfo", new String[0], new Object[0]);

        AddSpaceToGroupInfo _result = getAddSpaceToGroupInfoNative(conversationId);
        LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "getAddSpaceToGroupInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    /** The user's spaces whose title holds [query], to put in a section. */
    public List<SpaceGroupSearchResult> searchSpaces(String query)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceGroupsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "searchSpaces", new String[0], new Object[0]);

        // query is passed as given; an empty or null query is not filtered here, so how it is
        // handled is up to the native side.
        List<SpaceGroupSearchResult> _result = searchSpacesNative(query);
        LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "searchSpaces", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public CreateSpaceGroupInfo getCreateSpaceGroupInfo()
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceGroupsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "getCreateSpaceGroupInfo", new String[0], new Object[0]);

        CreateSpaceGroupInfo _result = getCreateSpaceGroupInfoNative();
        LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "getCreateSpaceGroupInfo", System.currentTimeMillis() - _startTime, _result);
        return _result;
    }

    public void createSpaceGroupAndAddSpacesToGroup(String title, List<UUID> spaceIds, SpaceListTelemetrySource source)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceGroupsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "createSpaceGroupAndAddSpacesToGroup", new String[0], new Object[0]);

        // Creation and adding happen in one native call, whereas createSpaceGroup followed by
        // addSpacesToGroup would need the new group's id, which no method of this class returns.
        createSpaceGroupAndAddSpacesToGroupNative(title, spaceIds, source);
        LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "createSpaceGroupAndAddSpacesToGroup", System.currentTimeMillis() - _startTime, "void");
    }

    public void createSpaceGroup(String title, SpaceListTelemetrySource source)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceGroupsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "createSpaceGroup", new String[0], new Object[0]);

        createSpaceGroupNative(title, source);
        LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "createSpaceGroup", System.currentTimeMillis() - _startTime, "void");
    }

    public void reorderSpaceGroup(UUID sourceGroupId, UUID targetGroupId, boolean isLastGroup)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceGroupsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "reorderSpaceGroup", new String[0], new Object[0]);

        // isLastGroup travels with the two ids to native code; this class applies no rule to it or
        // to whether sourceGroupId equals targetGroupId.
        reorderSpaceGroupNative(sourceGroupId, targetGroupId, isLastGroup);
        LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "reorderSpaceGroup", System.currentTimeMillis() - _startTime, "void");
    }

    public void addSpacesToGroup(UUID groupId, List<UUID> conversationIds, SpaceListTelemetrySource source)
    {
        if (m_handle == 0)
           throw new IllegalStateException("The viewmodel ISpaceGroupsViewModel is destroyed");

        long _startTime = System.currentTimeMillis();
        LogHelper.logFunctionCall("ISpaceGroupsViewModel", "addSpacesToGroup", new String[0], new Object[0]);

        // conversationIds is passed as the caller's List reference; an empty list is passed
        // through, not skipped.
        addSpacesToGroupNative(groupId, conversationIds, source);
        LogHelper.logFunctionReturn("ISpaceGroupsViewModel", "addSpacesToGroup", System.currentTimeMillis() - _startTime, "void");
    }

    //
    // Finalization
    //
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize()
    {
        // Only destructor runs here, not unregister, so a finalized instance that was never signed
        // out does not call unregisterNative.
        destructor();
    }

    public final void destructor()
    {
        // The check makes the release happen once. After a sign-out, a later finalize finds
        // m_handle at 0, skips destructorNative and only repeats removeViewModel. So signing out
        // and then finalizing gives one destructorNative call and two removeViewModel calls.
        if (m_handle != 0)
        {
            destructorNative();
            // Zeroing comes after destructorNative returns, so m_handle still holds its value
            // while the native release runs.
            m_handle = 0;
        }

        // This runs outside the if, so the instance is removed from the registry on every call,
        // including calls where the handle was already 0.
        UcfViewModels.INSTANCE.removeViewModel(this);
    }

    //
    // Native Calls
    //
    private native void registerNative(ISpaceGroupsViewModelCallback handler);

    private native void unregisterNative();
    private native List<SpaceGroupSearchResult> searchSpacesNative(String query);

    private native void destructorNative();

    /**
     * The final modifier on these private natives changes nothing in Java, since a private method
     * is never overridden; the unmarked ones above behave the same way.
     */
    private final native void updateGroupNameNative(UUID groupId, String newGroupName, SpaceListTelemetrySource source);

    private final native void spaceGroupsHeaderContextMenuActionNative(UUID groupId, ContextMenuItemType type);

    private final native SpaceGroupContextMenu getSpaceGroupContextMenuNative(UUID groupId);

    private final native AddSpaceToGroupInfo getAddSpaceToGroupInfoNative(UUID conversationId);

    private final native CreateSpaceGroupInfo getCreateSpaceGroupInfoNative();

    private final native void createSpaceGroupAndAddSpacesToGroupNative(String title, List<UUID> spaceIds, SpaceListTelemetrySource source);

    private final native void createSpaceGroupNative(String title, SpaceListTelemetrySource source);

    private final native void reorderSpaceGroupNative(UUID sourceGroupId, UUID targetGroupId, boolean isLastGroup);

    private final native void addSpacesToGroupNative(UUID groupId, List<UUID> conversationIds, SpaceListTelemetrySource source);

    //
    // Member Variables
    //

    // Handle of the native view model; 0 once destroyed.
    protected long  m_handle;

    // Handle of the native callback registration.
    protected long  m_callbackHandle;
}
