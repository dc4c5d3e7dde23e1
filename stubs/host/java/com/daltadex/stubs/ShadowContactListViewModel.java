/*
 * Stands in for the native contact list view model (the core's contacts service is not rebuilt).
 * The contact list holds the groups the user created through the app and the contacts the user
 * added to them, in the order made; every contact list view model the app registered is told when
 * a group or a contact is added or removed. The contact group and custom contact stand-ins add to
 * the same list. The list belongs to the running app: a new app (a new test) starts with none.
 * A contact's menu offers to hide the contact's presence while it is shown and to show it once
 * hidden, and to take a contact out of a group the user made; a group's menu offers to rename or
 * remove a group the user made. Hiding or showing presence tells the registered models of the change.
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.ContactContextMenu;
import com.daltadex.scf.commonhead.models.ContactContextMenuItemType;
import com.daltadex.scf.commonhead.models.ContextMenuItemType;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.GroupContextMenu;
import com.daltadex.scf.commonhead.models.GroupType;
import com.daltadex.scf.commonhead.viewmodels.IContactListViewModel;
import com.daltadex.scf.commonhead.viewmodels.IContactListViewModelCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IContactListViewModel.class)
public class ShadowContactListViewModel
{
    private static final List<Group> groups = new ArrayList<>();
    private static final List<IContactListViewModelCallback> callbacks = new ArrayList<>();
    /** The contacts whose presence the user hid. */
    private static final Set<String> hiddenPresence = new HashSet<>();
    private static Application owner;

    private IContactListViewModelCallback callback;

    /** The user's groups, in the order made, for this app. */
    static List<Group> groups()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            groups.clear();
            callbacks.clear();
            hiddenPresence.clear();
        }
        return groups;
    }

    /** The id of the user's contact named [name] (case ignored), or null when none is. */
    static UUID contactId(String name)
    {
        for (Group group : groups())
        {
            for (BuddyContact contact : group.contacts)
            {
                if (contact.displayName.equalsIgnoreCase(name.trim())) return UUID.fromString(contact.contactId);
            }
        }
        return null;
    }

    /** Makes a group named [name]; its id comes back. */
    static String addGroup(String name)
    {
        Group group = new Group();
        group.groupId = UUID.randomUUID().toString();
        group.displayName = name;
        group.groupType = GroupType.Custom;
        groups().add(group);
        for (IContactListViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onGroupsAddedNative(Collections.singletonList(group));
        }
        return group.groupId;
    }

    /** Gives the group [groupId] the name [name]. */
    static void renameGroup(String groupId, String name)
    {
        group(groupId).displayName = name;
        for (IContactListViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onGroupRenamedNative(groupId, name);
        }
    }

    /** Puts [contact] into the group [groupId]. */
    static void addContact(String groupId, BuddyContact contact)
    {
        Group group = group(groupId);
        if (group != null)
        {
            group.contacts.add(contact);
        }
        for (IContactListViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onContactsAddedToGroupNative(groupId, Collections.singletonList(contact));
        }
    }

    @Implementation
    protected void registerNative(IContactListViewModelCallback handler)
    {
        groups();
        callbacks.remove(callback);
        callback = handler;
        callbacks.add(handler);
    }

    @Implementation
    protected void unregisterNative()
    {
        callbacks.remove(callback);
        callback = null;
    }

    @Implementation
    protected List<Group> getContactListNative()
    {
        return new ArrayList<>(groups());
    }

    @Implementation
    protected void removeGroupNative(String groupId)
    {
        groups().removeIf(g -> g.groupId.equals(groupId));
        for (IContactListViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onGroupsRemovedNative(Collections.singletonList(groupId));
        }
    }

    @Implementation
    protected void removeContactNative(String contactId, String groupId)
    {
        Group group = group(groupId);
        if (group != null)
        {
            group.contacts.removeIf(b -> b.contactId.equals(contactId));
        }
        for (IContactListViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onContactsRemovedFromGroupNative(groupId, Collections.singletonList(contactId));
        }
    }

    @Implementation
    protected ContactContextMenu getContactContextMenuNative(String contactId, String groupId)
    {
        ContactContextMenu menu = new ContactContextMenu();
        Group group = group(groupId);
        if (group == null || contact(group, contactId) == null)
        {
            return menu;
        }
        menu.items.add(hiddenPresence.contains(contactId) ? ContactContextMenuItemType.ShowPresence : ContactContextMenuItemType.HidePresence);
        if (group.groupType == GroupType.Custom)
        {
            menu.items.add(ContactContextMenuItemType.RemoveContact);
        }
        return menu;
    }

    @Implementation
    protected GroupContextMenu getGroupContextMenuNative(String groupId)
    {
        GroupContextMenu menu = new GroupContextMenu();
        Group group = group(groupId);
        if (group != null && group.groupType == GroupType.Custom)
        {
            menu.items.add(ContextMenuItemType.RenameGroup);
            menu.items.add(ContextMenuItemType.RemoveGroup);
        }
        return menu;
    }

    @Implementation
    protected void contactContextMenuActionNative(String contactId, String groupId, ContactContextMenuItemType type, String extra)
    {
        List<BuddyContact> changed = new ArrayList<>();
        for (Group group : groups())
        {
            BuddyContact contact = contact(group, contactId);
            if (contact != null && !changed.contains(contact))
            {
                changed.add(contact);
            }
        }
        if (changed.isEmpty())
        {
            return;
        }
        if (type == ContactContextMenuItemType.HidePresence)
        {
            hiddenPresence.add(contactId);
        }
        else
        {
            hiddenPresence.remove(contactId);
        }
        for (IContactListViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onPresenceSettingChangedNative(changed);
        }
    }

    static Group group(String groupId)
    {
        for (Group group : groups())
        {
            if (group.groupId.equals(groupId))
            {
                return group;
            }
        }
        return null;
    }

    private static BuddyContact contact(Group group, String contactId)
    {
        for (BuddyContact contact : group.contacts)
        {
            if (contact.contactId.equals(contactId))
            {
                return contact;
            }
        }
        return null;
    }
}
