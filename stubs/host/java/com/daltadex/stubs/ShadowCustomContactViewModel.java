/*
 * Stands in for the native custom contact view model: a contact the user makes (a name and a phone
 * number) goes into the user's default group, the first group they created (see
 * ShadowContactListViewModel); with no group yet it cannot be placed and is not made. The
 * registered callback hears whether it was made.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.CustomContact;
import com.daltadex.scf.commonhead.models.CustomGroup;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.Image;
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModel;
import com.daltadex.scf.commonhead.viewmodels.ICustomContactViewModelCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICustomContactViewModel.class)
public class ShadowCustomContactViewModel
{
    private ICustomContactViewModelCallback callback;

    @Implementation
    protected void registerNative(ICustomContactViewModelCallback handler)
    {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected List<CustomGroup> getGroupListNative()
    {
        List<CustomGroup> list = new ArrayList<>();
        for (Group group : ShadowContactListViewModel.groups())
        {
            CustomGroup custom = new CustomGroup();
            custom.groupId = group.groupId;
            custom.displayName = group.displayName;
            custom.isDefaultSelectedGroup = list.isEmpty();
            list.add(custom);
        }
        return list;
    }

    @Implementation
    protected void createCustomContactNative(CustomContact customContact, Image image)
    {
        List<Group> groups = ShadowContactListViewModel.groups();
        boolean made = !groups.isEmpty() && !customContact.displayName.trim().isEmpty();
        String contactId = "";
        if (made)
        {
            BuddyContact contact = new BuddyContact();
            contact.contactId = UUID.randomUUID().toString();
            contact.displayName = customContact.displayName.trim();
            contact.phoneNumber = customContact.phoneNumber.trim();
            contactId = contact.contactId;
            ShadowContactListViewModel.addContact(groups.get(0).groupId, contact);
        }
        if (callback != null)
        {
            callback.onCustomContactCreatedNative(contactId, customContact, made);
        }
    }
}
