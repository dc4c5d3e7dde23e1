/*
 * Events that the core's native contact list view model sends to the app. Each event has a pair of
 * default methods: the Native variant, which the core calls, logs the call with its arguments,
 * times it, forwards to the plain variant and logs the return; the plain variant does nothing by
 * default, so an implementer overrides only the events it handles.
 */
package com.daltadex.scf.commonhead.viewmodels;

import com.daltadex.scf.LogHelper;
import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.MessageAlert;
import java.util.List;

/**
 * Each Native wrapper below logs under the component name "IContactListViewModel", the view
 * model's name rather than this interface's name, so callback entries sit next to the view model's
 * own call logs.
 */
public interface IContactListViewModelCallback {
    default void onContactFetchedNative(List<Group> contactList) {
        LogHelper.logFunctionCall("IContactListViewModel", "onContactFetched", new String[] {"contactList"}, new Object[] {contactList});
        // The clock starts only after the call is logged, so the reported duration covers the
        // handler alone and not the logging.
        long time = System.currentTimeMillis();
        try {
            // If the handler throws, the finally block still logs the return with its elapsed
            // time, and the exception then propagates back to the native caller.
            onContactFetched(contactList);
        } finally {
            // Null is passed as the logged result because the event returns nothing.
            LogHelper.logFunctionReturn("IContactListViewModel", "onContactFetched", System.currentTimeMillis() - time, null);
        }
    }

    default void onContactFetched(List<Group> contactList) {}

    /**
     * Added groups arrive as full Group objects, the same element type as the fetched list, so
     * they can be merged into a list built from onContactFetched.
     */
    default void onGroupsAddedNative(List<Group> groups) {
        LogHelper.logFunctionCall("IContactListViewModel", "onGroupsAdded", new String[] {"groups"}, new Object[] {groups});
        long time = System.currentTimeMillis();
        try {
            onGroupsAdded(groups);
        } finally {
            LogHelper.logFunctionReturn("IContactListViewModel", "onGroupsAdded", System.currentTimeMillis() - time, null);
        }
    }

    default void onGroupsAdded(List<Group> groups) {}

    /**
     * Removals carry only group ids, not Group objects, so a listener that keeps group state has
     * to find each group by its id.
     */
    default void onGroupsRemovedNative(List<String> groupIds) {
        LogHelper.logFunctionCall("IContactListViewModel", "onGroupsRemoved", new String[] {"groupIds"}, new Object[] {groupIds});
        long time = System.currentTimeMillis();
        try {
            onGroupsRemoved(groupIds);
        } finally {
            LogHelper.logFunctionReturn("IContactListViewModel", "onGroupsRemoved", System.currentTimeMillis() - time, null);
        }
    }

    default void onGroupsRemoved(List<String> groupIds) {}

    /**
     * Only the group's id and its new name are passed; the previous name is not part of the event.
     */
    default void onGroupRenamedNative(String groupId, String newName) {
        LogHelper.logFunctionCall("IContactListViewModel", "onGroupRenamed", new String[] {"groupId", "newName"}, new Object[] {groupId, newName});
        long time = System.currentTimeMillis();
        try {
            onGroupRenamed(groupId, newName);
        } finally {
            LogHelper.logFunctionReturn("IContactListViewModel", "onGroupRenamed", System.currentTimeMillis() - time, null);
        }
    }

    default void onGroupRenamed(String groupId, String newName) {}

    /**
     * Changed contacts come as BuddyContact objects, the same type that presence changes and
     * additions to a group carry.
     */
    default void onContactsChangedNative(List<BuddyContact> buddyContacts) {
        LogHelper.logFunctionCall("IContactListViewModel", "onContactsChanged", new String[] {"buddyContacts"}, new Object[] {buddyContacts});
        long time = System.currentTimeMillis();
        try {
            onContactsChanged(buddyContacts);
        } finally {
            LogHelper.logFunctionReturn("IContactListViewModel", "onContactsChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onContactsChanged(List<BuddyContact> buddyContacts) {}

    /**
     * Each event names a single group id together with the contacts added to it.
     */
    default void onContactsAddedToGroupNative(String groupId, List<BuddyContact> contacts) {
        LogHelper.logFunctionCall("IContactListViewModel", "onContactsAddedToGroup", new String[] {"groupId", "contacts"}, new Object[] {groupId, contacts});
        long time = System.currentTimeMillis();
        try {
            onContactsAddedToGroup(groupId, contacts);
        } finally {
            LogHelper.logFunctionReturn("IContactListViewModel", "onContactsAddedToGroup", System.currentTimeMillis() - time, null);
        }
    }

    default void onContactsAddedToGroup(String groupId, List<BuddyContact> contacts) {}

    /**
     * Removal from a group passes contact ids only, so the listener must match them against
     * contacts it already holds for that group.
     */
    default void onContactsRemovedFromGroupNative(String groupId, List<String> contactIds) {
        LogHelper.logFunctionCall("IContactListViewModel", "onContactsRemovedFromGroup", new String[] {"groupId", "contactIds"}, new Object[] {groupId, contactIds});
        long time = System.currentTimeMillis();
        try {
            onContactsRemovedFromGroup(groupId, contactIds);
        } finally {
            LogHelper.logFunctionReturn("IContactListViewModel", "onContactsRemovedFromGroup", System.currentTimeMillis() - time, null);
        }
    }

    default void onContactsRemovedFromGroup(String groupId, List<String> contactIds) {}

    /**
     * This event carries a BuddyContact list, just as onContactsChanged does, but it reaches a
     * separate handler.
     */
    default void onPresenceSettingChangedNative(List<BuddyContact> buddyContacts) {
        LogHelper.logFunctionCall("IContactListViewModel", "onPresenceSettingChanged", new String[] {"buddyContacts"}, new Object[] {buddyContacts});
        long time = System.currentTimeMillis();
        try {
            onPresenceSettingChanged(buddyContacts);
        } finally {
            LogHelper.logFunctionReturn("IContactListViewModel", "onPresenceSettingChanged", System.currentTimeMillis() - time, null);
        }
    }

    default void onPresenceSettingChanged(List<BuddyContact> buddyContacts) {}

    /**
     * The alert object is handed to the handler as received and is also recorded as the logged
     * argument.
     */
    default void onErrorHappenedNative(MessageAlert alert) {
        LogHelper.logFunctionCall("IContactListViewModel", "onErrorHappened", new String[] {"alert"}, new Object[] {alert});
        long time = System.currentTimeMillis();
        try {
            onErrorHappened(alert);
        } finally {
            LogHelper.logFunctionReturn("IContactListViewModel", "onErrorHappened", System.currentTimeMillis() - time, null);
        }
    }

    default void onErrorHappened(MessageAlert alert) {}
}
