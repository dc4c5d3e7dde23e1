/*
 * Stands in for the native presence view model: it keeps the callbacks the app registered and tells
 * them the user's own presence (the profile stand-in's availability, with the custom status after
 * it), as the core does: once on registering, and again each time the user changes it.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Presence;
import com.daltadex.scf.commonhead.models.Profile;
import com.daltadex.scf.commonhead.viewmodels.IPresenceViewModel;
import com.daltadex.scf.commonhead.viewmodels.IPresenceViewModelCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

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

    @Resetter
    public static void reset()
    {
        registered.clear();
    }
}
