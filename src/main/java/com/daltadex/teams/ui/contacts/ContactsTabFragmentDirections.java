/*
 * The navigation actions that leave the contacts tab: to the full-screen dial pad, the free
 * calling tips, call retrieve and call pickup.
 */
package com.daltadex.teams.ui.contacts;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daltadex.teams.R;

public class ContactsTabFragmentDirections {
    private ContactsTabFragmentDirections() {
    }

    public static NavDirections actionContactsTabFragmentToDialoutFullScreenFragment() {
        return new ActionOnlyNavDirections(R.id.action_contactsTabFragment_to_dialoutFullScreenFragment);
    }

    public static NavDirections actionContactsTabFragmentToFreeCallingUserTipsFragment() {
        return new ActionOnlyNavDirections(R.id.action_contactsTabFragment_to_freeCallingUserTipsFragment);
    }

    public static NavDirections actionContactsTabFragmentToCallRetrieveFragment() {
        return new ActionOnlyNavDirections(R.id.action_contactsTabFragment_to_callRetrieveFragment);
    }

    public static NavDirections actionContactsTabFragmentToCallPickupFragment() {
        return new ActionOnlyNavDirections(R.id.action_contactsTabFragment_to_callPickupFragment);
    }
}
