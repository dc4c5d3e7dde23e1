/*
 * Stands in for the native contact group view model: creating a group adds it to the stand-in
 * contact list (see ShadowContactListViewModel), unless the user already has a group of that name,
 * and tells the registered callback whether it was made; renaming a group works the same way.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.GroupInfo;
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModel;
import com.daltadex.scf.commonhead.viewmodels.IContactGroupViewModelCallback;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IContactGroupViewModel.class)
public class ShadowContactGroupViewModel
{
    private IContactGroupViewModelCallback callback;

    @Implementation
    protected void registerNative(IContactGroupViewModelCallback handler)
    {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected boolean isGroupNameExistNative(String groupName)
    {
        for (Group group : ShadowContactListViewModel.groups())
        {
            if (group.displayName.equalsIgnoreCase(groupName.trim()))
            {
                return true;
            }
        }
        return false;
    }

    @Implementation
    protected void addGroupNative(String groupName)
    {
        boolean made = !groupName.trim().isEmpty() && !isGroupNameExistNative(groupName);
        String groupId = made ? ShadowContactListViewModel.addGroup(groupName.trim()) : "";
        if (callback != null)
        {
            callback.onGroupAddedNative(groupId, groupName, made);
        }
    }

    @Implementation
    protected void renameGroupNative(String groupId, String newGroupName)
    {
        boolean made = ShadowContactListViewModel.group(groupId) != null
            && !newGroupName.trim().isEmpty() && !isGroupNameExistNative(newGroupName);
        if (made)
        {
            ShadowContactListViewModel.renameGroup(groupId, newGroupName.trim());
        }
        if (callback != null)
        {
            callback.onGroupRenamedNative(groupId, newGroupName, made);
        }
    }

    @Implementation
    protected List<GroupInfo> getGroupListNative()
    {
        List<GroupInfo> list = new ArrayList<>();
        for (Group group : ShadowContactListViewModel.groups())
        {
            GroupInfo info = new GroupInfo();
            info.groupId = group.groupId;
            info.displayName = group.displayName;
            list.add(info);
        }
        return list;
    }
}
