/*
 * Stands in for the native contact list view model (the core's contacts service is not rebuilt).
 * The contact list holds the groups the user created through the app and the contacts the user
 * added to them, in the order made; every contact list view model the app registered is told when
 * a group or a contact is added or removed. The contact group and custom contact stand-ins add to
 * the same list. The list belongs to the running app: a new app (a new test) starts with none.
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.GroupType;
import com.daltadex.scf.commonhead.viewmodels.IContactListViewModel;
import com.daltadex.scf.commonhead.viewmodels.IContactListViewModelCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IContactListViewModel.class)
public class ShadowContactListViewModel
{
    private static final List<Group> groups = new ArrayList<>();
    private static final List<IContactListViewModelCallback> callbacks = new ArrayList<>();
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
        }
        return groups;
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

    /** Puts [contact] into the group [groupId]. */
    static void addContact(String groupId, BuddyContact contact)
    {
        for (Group group : groups())
        {
            if (group.groupId.equals(groupId))
            {
                group.contacts.add(contact);
            }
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
        for (Group group : groups())
        {
            if (group.groupId.equals(groupId))
            {
                group.contacts.removeIf(b -> b.contactId.equals(contactId));
            }
        }
        for (IContactListViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onContactsRemovedFromGroupNative(groupId, Collections.singletonList(contactId));
        }
    }
}
