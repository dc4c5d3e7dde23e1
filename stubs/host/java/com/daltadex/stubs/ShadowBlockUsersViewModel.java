/*
 * Stands in for the native block users view model (the calling service, which keeps the numbers a
 * user blocks, is not rebuilt): the user may block callers, up to 50 numbers; the numbers the user
 * blocks are kept in the order blocked, for the running app (a new test starts with none). A
 * number already blocked, or one past the limit, is refused with the service's reason. The people
 * the user keeps from seeing their presence are kept the same way, each once.
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.CallBlockAction;
import com.daltadex.scf.commonhead.viewmodels.IBlockUsersViewModel;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IBlockUsersViewModel.class)
public class ShadowBlockUsersViewModel
{
    private static final int MAX_BLOCKED = 50;
    private static final ArrayList<String> blocked = new ArrayList<>();
    private static final ArrayList<BuddyContact> presenceBlocked = new ArrayList<>();
    private static Application owner;

    private static ArrayList<String> blocked()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            blocked.clear();
            presenceBlocked.clear();
        }
        return blocked;
    }

    private static ArrayList<BuddyContact> presenceBlocked()
    {
        blocked();
        return presenceBlocked;
    }

    @Implementation
    protected ArrayList<BuddyContact> getPresenceBlockedContactsNative()
    {
        return new ArrayList<>(presenceBlocked());
    }

    @Implementation
    protected String blockPresenceNative(BuddyContact contact)
    {
        for (BuddyContact c : presenceBlocked())
            if (c.contactId.equals(contact.contactId)) return contact.displayName + " already can't see your presence.";
        presenceBlocked().add(contact);
        return "";
    }

    @Implementation
    protected void unblockPresenceNative(String contactId)
    {
        presenceBlocked().removeIf(c -> c.contactId.equals(contactId));
    }

    @Implementation
    protected boolean isCallBlockingEnabledNative()
    {
        return true;
    }

    @Implementation
    protected ArrayList<String> getBlockedNumbersNative()
    {
        return new ArrayList<>(blocked());
    }

    @Implementation
    protected String blockNumberNative(String number)
    {
        if (blocked().contains(number)) return "This number is already blocked.";
        if (blocked().size() >= MAX_BLOCKED) return "You have blocked as many numbers as you can.";
        blocked().add(number);
        return "";
    }

    @Implementation
    protected String unblockNumbersNative(ArrayList<String> numbers)
    {
        blocked().removeAll(numbers);
        return "";
    }

    @Implementation
    protected int getMaxBlockedNumbersNative()
    {
        return MAX_BLOCKED;
    }

    @Implementation
    protected String getCallBlockActionDescriptionNative(CallBlockAction action)
    {
        switch (action)
        {
            case Fetch: return "Couldn't get the blocked numbers";
            case Block: return "Couldn't block the number";
            case Unblock: return "Couldn't unblock the numbers";
            default: return "";
        }
    }
}
