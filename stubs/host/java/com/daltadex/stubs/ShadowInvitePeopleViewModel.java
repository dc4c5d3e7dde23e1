/*
 * Stands in for the native invite people view model (the calling service, which rings the people
 * invited, is not rebuilt). Each front keeps its own list: a typed address with an @ is a guest by
 * email; other text names one of the user's contacts (the contact list stand-in's), found by name
 * whatever the case; other text adds the first room device the user can invite whose name holds it
 * (the one heard nearby, the setting `device.nearby`, then the site's rooms, `meeting.rooms`);
 * anything else is not added, nor anyone twice. A room device a test adds with addRoomDevice (kept
 * for the run) is on the list from the start. Sending moves
 * the list to the invitations sent (kept for the run, reset between tests) and empties it; with no
 * one on it nothing is sent. Every change is told to the front's registered callback.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.GuestInvitedType;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.ParticipantListInvitedDevice;
import com.daltadex.scf.commonhead.models.ParticipantListInvitedGuest;
import com.daltadex.scf.commonhead.viewmodels.IInvitePeopleViewModel;
import com.daltadex.scf.commonhead.viewmodels.IInvitePeopleViewModelCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IInvitePeopleViewModel.class)
public class ShadowInvitePeopleViewModel
{
    private static final List<ParticipantListInvitedDevice> roomDevices = new CopyOnWriteArrayList<>();
    private static final List<String> sent = new CopyOnWriteArrayList<>();

    private final List<ParticipantListInvitedGuest> guests = new ArrayList<>();
    private List<ParticipantListInvitedDevice> devices;
    private IInvitePeopleViewModelCallback callback;

    @Resetter
    public static void reset()
    {
        roomDevices.clear();
        sent.clear();
    }

    public static void addRoomDevice(String name)
    {
        ParticipantListInvitedDevice device = new ParticipantListInvitedDevice();
        device.deviceId = UUID.randomUUID().toString();
        device.displayName = name;
        roomDevices.add(device);
    }

    /** The names of the people and devices invited so far, in the order sent. */
    public static List<String> sent()
    {
        return new ArrayList<>(sent);
    }

    private List<ParticipantListInvitedDevice> devices()
    {
        if (devices == null)
        {
            devices = new ArrayList<>(roomDevices);
        }
        return devices;
    }

    @Implementation
    protected void registerNative(IInvitePeopleViewModelCallback handler)
    {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
    }

    @Implementation
    protected List<ParticipantListInvitedGuest> getInvitedGuestsNative()
    {
        return new ArrayList<>(guests);
    }

    @Implementation
    protected List<ParticipantListInvitedDevice> getInvitedDevicesNative()
    {
        return new ArrayList<>(devices());
    }

    @Implementation
    protected void addInviteeNative(String query)
    {
        ParticipantListInvitedGuest guest = null;
        if (query.contains("@"))
        {
            guest = new ParticipantListInvitedGuest();
            guest.inviteType = GuestInvitedType.Email;
            guest.address = query;
            guest.displayName = query;
        }
        else
        {
            for (Group group : ShadowContactListViewModel.groups())
            {
                for (BuddyContact contact : group.contacts)
                {
                    if (guest == null && contact.displayName.equalsIgnoreCase(query))
                    {
                        guest = new ParticipantListInvitedGuest();
                        guest.inviteType = GuestInvitedType.ContactId;
                        guest.contactId = contact.contactId;
                        guest.displayName = contact.displayName;
                    }
                }
            }
        }
        if (guest == null)
        {
            addDevice(query);
            return;
        }
        for (ParticipantListInvitedGuest other : guests)
        {
            if (other.inviteType == guest.inviteType && other.contactId.equals(guest.contactId)
                    && other.address.equalsIgnoreCase(guest.address))
            {
                return;
            }
        }
        guests.add(guest);
        changed();
    }

    /** Adds the first room device the user can invite (the one heard nearby, then the site's rooms) whose name holds the text. */
    private void addDevice(String query)
    {
        List<String> names = new ArrayList<>(ShadowMeetingScheduleViewModel.rooms());
        names.add(0, System.getProperty("device.nearby", "").trim());
        for (String name : names)
        {
            if (!name.isEmpty() && name.toLowerCase().contains(query.toLowerCase()))
            {
                if (devices().stream().noneMatch(d -> d.displayName.equals(name)))
                {
                    ParticipantListInvitedDevice device = new ParticipantListInvitedDevice();
                    device.deviceId = ShadowMeetingScheduleViewModel.roomId(name).toString();
                    device.displayName = name;
                    devices().add(device);
                    changed();
                }
                return;
            }
        }
    }

    @Implementation
    protected void removeInviteeNative(String id)
    {
        boolean removed = guests.removeIf(g -> g.inviteType == GuestInvitedType.ContactId ? g.contactId.equals(id) : g.address.equals(id));
        removed |= devices().removeIf(d -> d.deviceId.equals(id));
        if (removed)
        {
            changed();
        }
    }

    @Implementation
    protected boolean sendInvitesNative()
    {
        if (guests.isEmpty() && devices().isEmpty())
        {
            return false;
        }
        for (ParticipantListInvitedGuest guest : guests)
        {
            sent.add(guest.displayName);
        }
        for (ParticipantListInvitedDevice device : devices())
        {
            sent.add(device.displayName);
        }
        guests.clear();
        devices().clear();
        changed();
        return true;
    }

    private void changed()
    {
        if (callback != null)
        {
            callback.onInviteesChangedNative();
        }
    }
}
