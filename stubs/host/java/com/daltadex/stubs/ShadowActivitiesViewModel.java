/*
 * Stands in for the native activities view model (the core's calling service is not rebuilt): a
 * contact the user added (the contact list stand-in's) with a phone number can be called one to
 * one, by video or by audio; anyone else (the user, an unknown id, a conversation) offers no calls.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Activity;
import com.daltadex.scf.commonhead.models.ActivityType;
import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.viewmodels.IActivitiesViewModel;

import java.util.ArrayList;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IActivitiesViewModel.class)
public class ShadowActivitiesViewModel
{
    @Implementation
    protected ArrayList<Activity> getCallActivitiesNative(UUID contactId, String origin)
    {
        ArrayList<Activity> activities = new ArrayList<>();
        String number = phoneNumber(contactId);
        if (number.isEmpty())
        {
            return activities;
        }
        for (ActivityType type : new ActivityType[] {ActivityType.Call, ActivityType.AudioCall})
        {
            Activity activity = new Activity();
            activity.type = type;
            activity.isEnabled = true;
            activity.isOneToOne = true;
            activity.tooltip = type == ActivityType.Call ? "Video call" : "Audio call";
            activities.add(activity);
        }
        return activities;
    }

    /** The phone number of the user's contact with this id, or "" when no contact has it. */
    static String phoneNumber(UUID contactId)
    {
        for (Group group : ShadowContactListViewModel.groups())
        {
            for (BuddyContact contact : group.contacts)
            {
                if (contact.contactId.equals(String.valueOf(contactId)) && contact.phoneNumber != null)
                {
                    return contact.phoneNumber.trim();
                }
            }
        }
        return "";
    }
}
