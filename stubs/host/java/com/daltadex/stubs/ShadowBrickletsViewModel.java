/*
 * Stands in for the native bricklets view model (the core's calling service is not rebuilt). It
 * keeps the ongoing calls that others started and the user may join (callStarted, as the service
 * would announce them), oldest first, each under an id made from its name (as the push service
 * keys it); bricklets show while there are any. A call's button says Join until the user joins it
 * (which the call history keeps), then Return, and opens the call. A call the user has on another of
 * their devices (callOnAnotherDevice) shows too; its button says Move here and asks to pull the call
 * (the core's call pull, see ShadowCallHistoryViewModel): the call whose Move here was tapped runs
 * here then, with its name as its party (the user's contact of that name, if any). A meeting
 * (meetingStarted) opens its page before the user joins it (the interstitial), and its call is in
 * that meeting (a link made from its id). Each call of the user's own (ownCallRuns: one they placed,
 * answered or joined) shows too, with Return, until it ends. When a call ends (callEnded, a call-ended push) its
 * bricklet goes and every registered callback is told; when the user leaves a call (left) the
 * callbacks are told it closed, a call of the user's own goes, and a call others started shows Join again. The calls belong to the running app: a new
 * app (a new test) starts with none.
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.models.Bricklet;
import com.daltadex.scf.commonhead.models.CallButtonExport;
import com.daltadex.scf.commonhead.models.CallPullAlertStrings;
import com.daltadex.scf.commonhead.viewmodels.IBrickletsViewModel;
import com.daltadex.scf.commonhead.viewmodels.IBrickletsViewModelCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IBrickletsViewModel.class)
public class ShadowBrickletsViewModel
{
    private static final Map<UUID, Bricklet> ongoing = new LinkedHashMap<>();
    private static final Set<UUID> joined = new HashSet<>();
    private static final Set<UUID> elsewhere = new LinkedHashSet<>();
    private static final Set<UUID> meetings = new HashSet<>();
    private static final Set<UUID> own = new HashSet<>();
    private static final List<IBrickletsViewModelCallback> callbacks = new ArrayList<>();
    private static Application owner;
    /** The call on another device whose Move here the user tapped last, which a pull moves. */
    private static UUID picked;

    private IBrickletsViewModelCallback callback;

    /** Others started a call named [title] that the user may join; its bricklet. */
    public static Bricklet callStarted(String title)
    {
        forThisApp();
        // The call's id is made from its name, as the push service keys it (a call-ended push's callId).
        return add(UUID.nameUUIDFromBytes(title.getBytes()), title);
    }

    private static Bricklet add(UUID callId, String title)
    {
        Bricklet bricklet = new Bricklet();
        bricklet.brickletId = UUID.randomUUID();
        bricklet.callId = callId;
        bricklet.conversationId = new UUID(0, 0);
        bricklet.participantId = new UUID(0, 0);
        bricklet.headerText = title;
        ongoing.put(bricklet.callId, bricklet);
        return bricklet;
    }

    /** The user's own call [callId], named [title], runs here: its bricklet says Return until the call ends (a bricklet the call has already stays). */
    static void ownCallRuns(UUID callId, String title)
    {
        forThisApp();
        if (ongoing.containsKey(callId)) return;
        add(callId, title);
        joined.add(callId);
        own.add(callId);
    }

    /** The user has a call named [title] on another of their devices; its bricklet. */
    public static Bricklet callOnAnotherDevice(String title)
    {
        Bricklet bricklet = callStarted(title);
        elsewhere.add(bricklet.callId);
        return bricklet;
    }

    /** A meeting named [title] started, which the user joins through its page; its bricklet. */
    public static Bricklet meetingStarted(String title)
    {
        Bricklet bricklet = callStarted(title);
        meetings.add(bricklet.callId);
        // Its call is in that meeting, which has a link of its own (the call screen shows a meeting, with its participants and chat).
        ShadowCallViewModel.joinMeeting(bricklet.callId, "https://meet.example.com/j/" + bricklet.callId, title, "");
        return bricklet;
    }

    /** The call [callId] ended. */
    public static void callEnded(UUID callId)
    {
        forThisApp();
        if (ongoing.remove(callId) == null) return;
        for (IBrickletsViewModelCallback each : new ArrayList<>(callbacks))
        {
            each.onCallClosedNative(callId.toString());
        }
    }

    /**
     * The user left the call [callId] (Leave): the core tells every registered callback that the
     * user's call closed; a call of the user's own ends with it, and a call others started goes
     * on, and its bricklet says Join again.
     */
    public static void left(UUID callId)
    {
        forThisApp();
        joined.remove(callId);
        if (own.remove(callId)) ongoing.remove(callId);
        for (IBrickletsViewModelCallback each : new ArrayList<>(callbacks))
        {
            each.onCallClosedNative(callId.toString());
        }
    }

    /** The user's call on another device that a pull would move here, or null. */
    static UUID pullableCall()
    {
        forThisApp();
        if (picked != null && elsewhere.contains(picked)) return picked;
        return elsewhere.isEmpty() ? null : elsewhere.iterator().next();
    }

    /** The call [callId] was moved here from the other device. */
    static void pulled(UUID callId)
    {
        forThisApp();
        if (!elsewhere.remove(callId)) return;
        joined.add(callId);
        // The call runs here now, with its party as a placed call's: the user's contact of that name, else the name.
        String name = ongoing.get(callId).headerText;
        com.daltadex.scf.commonhead.models.BuddyContact party = null;
        for (com.daltadex.scf.commonhead.models.Group group : ShadowContactListViewModel.groups())
        {
            for (com.daltadex.scf.commonhead.models.BuddyContact contact : group.contacts)
            {
                if (contact.displayName.equals(name)) party = contact;
            }
        }
        ShadowCallViewModel.placed(callId, name, party);
    }

    /** Whether the user joined the call [callId]. */
    public static boolean joined(UUID callId)
    {
        forThisApp();
        return joined.contains(callId);
    }

    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            ongoing.clear();
            joined.clear();
            elsewhere.clear();
            meetings.clear();
            own.clear();
            callbacks.clear();
            picked = null;
        }
    }

    @Implementation
    protected void registerNative(IBrickletsViewModelCallback handler)
    {
        forThisApp();
        callbacks.remove(callback);
        callback = handler;
        callbacks.add(handler);
    }

    @Implementation
    protected void unregisterNative()
    {
        forThisApp();
        callbacks.remove(callback);
        callback = null;
    }

    @Implementation
    protected boolean shouldShowBrickletsNative()
    {
        forThisApp();
        return !ongoing.isEmpty();
    }

    @Implementation
    protected List<Bricklet> getBrickletsNative()
    {
        forThisApp();
        return new ArrayList<>(ongoing.values());
    }

    @Implementation
    protected String getBrickletCallTextNative(UUID callId)
    {
        forThisApp();
        if (elsewhere.contains(callId)) return "Move here";
        return joined.contains(callId) ? "Return" : "Join";
    }

    @Implementation
    protected CallButtonExport joinCallButtonExportNative(UUID callId, UUID conversationId)
    {
        forThisApp();
        if (elsewhere.contains(callId))
        {
            picked = callId;
            return CallButtonExport.CallPull;
        }
        // A meeting the user is not in yet opens its page; one the user joined opens its call.
        if (meetings.contains(callId) && ongoing.containsKey(callId) && !joined.contains(callId)) return CallButtonExport.CallInterstitial;
        return ongoing.containsKey(callId) ? CallButtonExport.CallView : CallButtonExport.None;
    }

    @Implementation
    protected CallPullAlertStrings getCallPullAlertStringsNative()
    {
        CallPullAlertStrings strings = new CallPullAlertStrings();
        strings.title = "Move call";
        strings.textMove = "Move the call from your other device to this one?";
        strings.ok = "Move";
        return strings;
    }

    @Implementation
    protected void joinCallNative(UUID callId)
    {
        forThisApp();
        if (!ongoing.containsKey(callId) || !joined.add(callId)) return;
        // The call the user joins goes into the call history, under its name (a meeting called back by its link).
        ShadowCallViewModel.Call call = ShadowCallViewModel.call(callId);
        ShadowCallHistoryViewModel.joined(callId.toString(), call == null || call.meeting == null ? "" : call.meeting.link, ongoing.get(callId).headerText);
    }
}
