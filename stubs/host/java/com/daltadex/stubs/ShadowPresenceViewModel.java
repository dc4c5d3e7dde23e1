/*
 * Stands in for the native presence view model: it keeps the callbacks the app registered and tells
 * them the user's own presence (the profile stand-in's availability, with the custom status after
 * it), as the core does: once on registering, and again each time the user changes it. The presence
 * service holds the presence of other people as the setting contacts.presence gives it (name=state
 * pairs, comma-separated, a state as the core names it: Active, Away, Busy, Dnd, Meeting, Call,
 * OutOfOffice...; anyone else's is unknown); the callbacks are told a contact's presence once the
 * core is first asked for that contact's avatar.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Presence;
import com.daltadex.scf.commonhead.models.Profile;
import com.daltadex.scf.commonhead.viewmodels.IPresenceViewModel;
import com.daltadex.scf.commonhead.viewmodels.IPresenceViewModelCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import com.daltadex.scf.commonhead.models.PresenceState;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@Implements(IPresenceViewModel.class)
public class ShadowPresenceViewModel
{
    private static final List<IPresenceViewModelCallback> registered = new ArrayList<>();

    private IPresenceViewModelCallback callback;

    @Implementation
    protected void registerNative(IPresenceViewModelCallback handler)
    {
        unregisterNative();
        callback = handler;
        registered.add(handler);
        handler.onPresenceChangedNative(selfPresence());
    }

    @Implementation
    protected void unregisterNative()
    {
        if (callback != null)
        {
            registered.remove(callback);
            callback = null;
        }
    }

    /** The user's own presence now, as the profile stand-in has it. */
    private static Presence selfPresence()
    {
        Profile profile = new ShadowProfileViewModel().getProfileNative();
        Presence presence = new Presence(ShadowProfileViewModel.SELF, profile.presenceState);
        presence.combinedString = profile.customStatus.isEmpty() ? profile.presenceText : profile.presenceText + " • " + profile.customStatus;
        return presence;
    }

    /** Tells every registered callback the user's own presence (the user changed it). */
    static void selfChanged()
    {
        Presence presence = selfPresence();
        for (IPresenceViewModelCallback c : new ArrayList<>(registered))
        {
            c.onPresenceChangedNative(presence);
        }
    }

    /** The contacts whose presence the callbacks were told. */
    private static final Set<UUID> told = ConcurrentHashMap.newKeySet();

    /** The presence the service holds for the person [name] (the setting contacts.presence), told to the callbacks the first time. */
    static PresenceState contactPresence(UUID id, String name)
    {
        PresenceState state = PresenceState.Unknown;
        for (String pair : System.getProperty("contacts.presence", "").split(","))
        {
            String[] nameAndState = pair.split("=");
            if (nameAndState.length != 2 || !nameAndState[0].trim().equalsIgnoreCase(name.trim())) continue;
            for (PresenceState each : PresenceState.values())
            {
                if (each.name().equalsIgnoreCase(nameAndState[1].trim())) state = each;
            }
        }
        if (state != PresenceState.Unknown && told.add(id))
        {
            Presence presence = new Presence(id, state);
            presence.combinedString = text(state);
            new Handler(Looper.getMainLooper()).post(() -> {
                for (IPresenceViewModelCallback c : new ArrayList<>(registered)) c.onPresenceChangedNative(presence);
            });
        }
        return state;
    }

    /** A presence as people read it. */
    private static String text(PresenceState state)
    {
        switch (state)
        {
            case Dnd: return "Do not disturb";
            case Meeting: return "In a meeting";
            case Call: return "In a call";
            case OutOfOffice: return "Out of office";
            case StepAway: return "Stepped away";
            default: return state.name();
        }
    }

    @Resetter
    public static void reset()
    {
        told.clear();
        registered.clear();
    }
}
