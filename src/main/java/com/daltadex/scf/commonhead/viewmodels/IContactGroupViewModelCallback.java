/*
 * Events that the core's native contact group view model sends to the app. Each event has a pair of
 * default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import java.util.List;

public interface IContactGroupViewModelCallback {
    default void onGroupAddedNative(String groupId, String groupName, boolean success) {
        LogHelper.logFunctionCall("IContactGroupViewModel", "onGroupAdded", new String[] {"groupId", "groupName", "success"}, new Object[] {groupId, groupName, success});
        long time = System.currentTimeMillis();
        try {
            onGroupAdded(groupId, groupName, success);
        } finally {
            LogHelper.logFunctionReturn("IContactGroupViewModel", "onGroupAdded", System.currentTimeMillis() - time, null);
        }
    }

    default void onGroupAdded(String groupId, String groupName, boolean success) {}

    default void onGroupRenamedNative(String groupId, String newName, boolean success) {
        LogHelper.logFunctionCall("IContactGroupViewModel", "onGroupRenamed", new String[] {"groupId", "newName", "success"}, new Object[] {groupId, newName, success});
        long time = System.currentTimeMillis();
        try {
            onGroupRenamed(groupId, newName, success);
        } finally {
            LogHelper.logFunctionReturn("IContactGroupViewModel", "onGroupRenamed", System.currentTimeMillis() - time, null);
        }
    }

    default void onGroupRenamed(String groupId, String newName, boolean success) {}

    default void onGroupsRemovedNative(List<String> groupIds, boolean success) {
        LogHelper.logFunctionCall("IContactGroupViewModel", "onGroupsRemoved", new String[] {"groupIds", "success"}, new Object[] {groupIds, success});
        long time = System.currentTimeMillis();
        try {
            onGroupsRemoved(groupIds, success);
        } finally {
            LogHelper.logFunctionReturn("IContactGroupViewModel", "onGroupsRemoved", System.currentTimeMillis() - time, null);
        }
    }

    default void onGroupsRemoved(List<String> groupIds, boolean success) {}
}
