/*
 * Stands in for the native call history view model (the core's calling service is not rebuilt).
 * The history holds the calls made through the app (placed through the stand-in dial pad, see
 * ShadowDialpadViewModel), newest first, timed by the device's clock (a call to a number of one
 * of the user's contacts is that contact's); every call history view
 * model shares it, and each one that the app registered is told when a call is added or removed.
 * It hands the history over fifty calls a page: a footer offers more while older calls wait, and
 * showing more adds the next page. Missed calls are marked read on request. Calling back a record places a new outgoing call to its
 * number, which opens the call screen (in the phone's dialer mode the phone's dialer calls it, see
 * ShadowPreferredDialingModeViewModel); no caller is flagged as spam. The history belongs to the
 * running app: a new app (a new test) starts with an empty one. There is no voicemail service
 * behind the stand-in. The account has the calling hub (call history with filters and recordings,
 * see ShadowCallingHubViewModel) once useCallingHub is called, as the service turns it on for an
 * account; a new app starts without it. A call pull moves the user's call on another device here
 * (see ShadowBrickletsViewModel). The personal rooms the user joins through the app (see
 * ShadowRequestJoinMeetingViewModel) are kept as personal-room calls, newest first, each room once,
 * for the recent rooms list; each registered view model is told of one as of an added call. The
 * meetings on the user's calendar that the user joins go into the history beside the calls, each
 * under its subject, called back by its link (see ShadowCallViewModel), as do the ongoing calls
 * and meetings the user joins from their bricklets; an incoming call goes in once the user answers or
 * declines it. A missed call the core
 * learns of (missedCall: a missed-call push, an incoming call not answered) goes in as missed and
 * unread; the missed calls the service pushed (pushed) it holds across the app's processes, and a
 * new app's history starts with them. A call is on the line it went out from (ShadowMultiLineMenuViewModel; a missed call on
 * the first), and an ended call keeps its duration.
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.models.CallButtonExport;
import com.daltadex.scf.commonhead.models.CallHistoryDirection;
import com.daltadex.scf.commonhead.models.CallHistoryDisposition;
import com.daltadex.scf.commonhead.models.CallHistoryInfo;
import com.daltadex.scf.commonhead.models.CallHistoryListFooterInfo;
import com.daltadex.scf.commonhead.models.CallHistoryRecord;
import com.daltadex.scf.commonhead.models.JoinCallInfo;
import com.daltadex.scf.commonhead.models.JoinCallType;
import com.daltadex.scf.commonhead.models.PhoneNumberType;
import com.daltadex.scf.commonhead.models.SpamIndicatorStatus;
import com.daltadex.scf.commonhead.models.VoicemailConnectionState;
import com.daltadex.scf.commonhead.models.VoicemailLayout;
import com.daltadex.scf.commonhead.viewmodels.ICallHistoryViewModel;
import com.daltadex.scf.commonhead.viewmodels.ICallHistoryViewModelCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RuntimeEnvironment;

@Implements(ICallHistoryViewModel.class)
public class ShadowCallHistoryViewModel
{
    private static final List<CallHistoryRecord> records = new ArrayList<>();
    private static final List<CallHistoryRecord> personalRoomCalls = new ArrayList<>();
    /** A personal room's link (https://meet.DOMAIN/NAME) or video address (NAME@meet.DOMAIN). */
    private static final Pattern ROOM_LINK = Pattern.compile("https://meet\\.([^/\\s]+)/([^/@?#\\s]+)/?");
    private static final Pattern ROOM_ADDRESS = Pattern.compile("([^/@\\s]+)@meet\\.([^/@\\s]+)");
    private static final Set<String> unreadMissed = new HashSet<>();
    private static final java.util.Map<String, Long> durations = new java.util.HashMap<>();
    private static final List<ICallHistoryViewModelCallback> callbacks = new ArrayList<>();
    private static Application owner;
    private static boolean callingHub;
    /** The history comes a page of calls at a time; "show more" adds the next page. */
    static final int PAGE_SIZE = 50;
    private static int pages = 1;

    private ICallHistoryViewModelCallback callback;

    /** Adds a call to the history, as the core does when a call is placed or received. */
    public static void addCall(CallHistoryRecord record)
    {
        forThisApp();
        records.add(0, record);
        if (record.disposition == CallHistoryDisposition.Missed)
        {
            unreadMissed.add(record.callHistoryRecordId);
        }
        for (ICallHistoryViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onCallHistoryAddedNative(Collections.singletonList(record));
        }
    }

    /** Places an outgoing call to [number] through the app: the call screen opens and the history holds it. */
    public static JoinCallInfo placeCall(String number)
    {
        JoinCallInfo info = new JoinCallInfo();
        info.callId = UUID.randomUUID().toString();
        info.type = JoinCallType.WebexTeams;
        info.dialpadNavigateTarget = CallButtonExport.CallView;

        CallHistoryRecord record = outgoing(info.callId, number, number);
        record.lineId = ShadowMultiLineMenuViewModel.callerLineId();
        // A number of one of the user's contacts is that contact's call.
        com.daltadex.scf.commonhead.models.BuddyContact called = null;
        for (com.daltadex.scf.commonhead.models.Group group : ShadowContactListViewModel.groups())
        {
            for (com.daltadex.scf.commonhead.models.BuddyContact contact : group.contacts)
            {
                if (contact.phoneNumber.equals(number.trim()))
                {
                    record.contactId = contact.contactId;
                    called = contact;
                }
            }
        }
        addCall(record);
        ShadowCallViewModel.placed(UUID.fromString(info.callId), number.trim(), called);
        return info;
    }

    /** The missed calls the service holds in the user's history, kept in the core's files: "key\ttime\tnumber\tname" each. */
    private static final String HELD_MISSED = "service_missed_calls";

    /**
     * The service holds the call history: a missed call it pushes (type=missedCall, or
     * disposition=MISSED), keyed by its sessionId, pushId or callId, is in it whether or not the app
     * runs, and the core lists it (at once, or once it starts in a later process).
     */
    public static void pushed(java.util.Map<String, String> push)
    {
        String name = push.getOrDefault("callerName", push.getOrDefault("displayName", ""));
        String key = push.getOrDefault("sessionId", push.getOrDefault("pushId", push.getOrDefault("callId", "")));
        if (!(("missedCall".equals(push.get("type")) || "MISSED".equals(push.get("disposition"))) && !name.isEmpty() && !key.isEmpty())) return;
        android.content.SharedPreferences prefs = ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication());
        Set<String> held = new HashSet<>(prefs.getStringSet(HELD_MISSED, Collections.emptySet()));
        held.add(key + "\t" + System.currentTimeMillis() + "\t" + push.getOrDefault("number", name) + "\t" + name);
        prefs.edit().putStringSet(HELD_MISSED, held).commit();
        missedCall(push.getOrDefault("number", name), name, key);
    }

    /** The missed call the service holds under [key], once: the record of the call it keys. */
    static CallHistoryRecord missedCall(String number, String name, String key)
    {
        forThisApp();
        for (CallHistoryRecord record : records) if (key.equals(record.sessionId)) return record;
        CallHistoryRecord record = missedCall(number, name);
        record.sessionId = key;
        return record;
    }

    /**
     * Adds a missed call from [number] to the history, as the core does when it learns of one (a
     * missed-call push, an incoming call not answered): an incoming call, unread, under [name] (or
     * the user's contact with that number, or the number); the Missed pages list it.
     */
    public static CallHistoryRecord missedCall(String number, String name)
    {
        CallHistoryRecord record = outgoing(UUID.randomUUID().toString(), number.trim(), name == null || name.isEmpty() ? number.trim() : name);
        record.direction = CallHistoryDirection.Incoming;
        record.disposition = CallHistoryDisposition.Missed;
        // With several lines a call comes in on the account's first line.
        record.lineId = Math.min(1, ShadowMultiLineMenuViewModel.callerLineId());
        for (com.daltadex.scf.commonhead.models.Group group : ShadowContactListViewModel.groups())
        {
            for (com.daltadex.scf.commonhead.models.BuddyContact contact : group.contacts)
            {
                if (contact.phoneNumber.equals(number.trim()))
                {
                    record.contactId = contact.contactId;
                    if (name == null || name.isEmpty()) record.primaryDisplayString = contact.displayName;
                }
            }
        }
        addCall(record);
        return record;
    }

    /** The call [sessionId] ended after [millis]: its record's duration. */
    public static void ended(String sessionId, long millis)
    {
        forThisApp();
        durations.put(sessionId, millis / 1000);
    }

    /** How long the call of the record lasted, in seconds, or null while it is not known (a missed call, a call going on). */
    static Long duration(CallHistoryRecord record)
    {
        forThisApp();
        return durations.get(record.sessionId);
    }

    /** Adds the call the user places to the person [name] (one of the user's contacts, or null) to the history, as a dialled call is, called back at the contact's number. */
    static void placedTo(String callId, String name, com.daltadex.scf.commonhead.models.BuddyContact contact)
    {
        CallHistoryRecord record = outgoing(callId, contact == null || contact.phoneNumber == null ? "" : contact.phoneNumber.trim(), name);
        if (contact != null) record.contactId = contact.contactId;
        addCall(record);
    }

    /** Adds the meeting on the user's calendar that the user joins to the history, under its subject; calling it back rejoins it by its link. */
    static void joinedMeeting(ShadowMeetingsViewModel.Entry meeting)
    {
        CallHistoryRecord record = joined(meeting.callId, meeting.meetingLink == null ? "" : meeting.meetingLink, meeting.subject);
        if (meeting.spaceId != null) record.conversationId = meeting.spaceId.toString();
    }

    /** Adds the call [callId] that the user joins (an ongoing call, a meeting at [link]) to the history, under [title]; calling it back rejoins it by its link. */
    static CallHistoryRecord joined(String callId, String link, String title)
    {
        CallHistoryRecord record = outgoing(callId, link, title);
        record.secondaryDetailDisplayString = link;
        addCall(record);
        return record;
    }

    /** Adds the incoming call [callId] from [name] (at [number]) that the user answered or declined to the history. */
    static void incoming(String callId, String number, String name, CallHistoryDisposition disposition)
    {
        CallHistoryRecord record = outgoing(callId, number, name);
        record.direction = CallHistoryDirection.Incoming;
        record.disposition = disposition;
        addCall(record);
    }

    /** The record of an outgoing call or meeting the user starts now, under [title], called back at [callbackNumber]. */
    private static CallHistoryRecord outgoing(String sessionId, String callbackNumber, String title)
    {
        CallHistoryRecord record = new CallHistoryRecord();
        record.callHistoryRecordId = UUID.randomUUID().toString();
        record.sessionId = sessionId;
        record.direction = CallHistoryDirection.Outgoing;
        record.disposition = CallHistoryDisposition.Initiated;
        record.startTime = System.currentTimeMillis();
        record.callbackNumber = callbackNumber;
        record.primaryDisplayString = title;
        record.numberOfConsecutiveCalls = 1;
        return record;
    }

    /**
     * Keeps the join of the personal room at [address], a room's link or video address, as a
     * personal-room call (a meeting on the user's calendar is no personal room); false when the
     * address is no personal room's. The room is its owner's (NAME@DOMAIN), rejoined by its link.
     */
    static boolean joinedPersonalRoom(String address)
    {
        if (address == null) return false;
        String email;
        Matcher link = ROOM_LINK.matcher(address.trim());
        Matcher video = ROOM_ADDRESS.matcher(address.trim());
        if (link.matches()) email = link.group(2) + "@" + link.group(1);
        else if (video.matches()) email = video.group(1) + "@" + video.group(2);
        else return false;
        for (ShadowMeetingsViewModel.Entry meeting : ShadowMeetingsViewModel.entries())
        {
            if (address.trim().equals(meeting.meetingLink)) return false;
        }
        forThisApp();
        String roomLink = "https://meet." + email.substring(email.indexOf('@') + 1) + "/" + email.substring(0, email.indexOf('@'));
        String self = ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "");
        CallHistoryRecord record = new CallHistoryRecord();
        record.callHistoryRecordId = UUID.randomUUID().toString();
        record.sessionId = UUID.randomUUID().toString();
        record.direction = CallHistoryDirection.Outgoing;
        record.disposition = CallHistoryDisposition.Initiated;
        record.startTime = System.currentTimeMillis();
        record.callbackNumber = roomLink;
        record.callbackPhoneNumberType = PhoneNumberType.Pmr;
        record.primaryDisplayString = email;
        record.secondaryDetailDisplayString = roomLink;
        record.contactId = (email.equalsIgnoreCase(self) ? ShadowProfileViewModel.SELF : UUID.nameUUIDFromBytes(email.getBytes())).toString();
        record.numberOfConsecutiveCalls = 1;
        personalRoomCalls.removeIf(r -> r.callbackNumber.equals(roomLink));
        personalRoomCalls.add(0, record);
        for (ICallHistoryViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onCallHistoryAddedNative(Collections.singletonList(record));
        }
        return true;
    }

    /** The account gets the calling hub, as the service turns it on. */
    public static void useCallingHub()
    {
        forThisApp();
        callingHub = true;
    }

    /** The calls of the history, newest first, for this app. */
    static List<CallHistoryRecord> records()
    {
        forThisApp();
        return records;
    }

    /** The calls of the pages shown so far, newest first. */
    static List<CallHistoryRecord> loaded()
    {
        forThisApp();
        return new ArrayList<>(records.subList(0, Math.min(records.size(), pages * PAGE_SIZE)));
    }

    /** Starts an empty history when the app is not the one the history was kept for. */
    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            records.clear();
            personalRoomCalls.clear();
            unreadMissed.clear();
            durations.clear();
            callingHub = false;
            pages = 1;
            callbacks.clear();
            // The missed calls the service holds, oldest first.
            List<String[]> held = new ArrayList<>();
            for (String entry : ShadowCoreFramework.preferences(app).getStringSet(HELD_MISSED, Collections.emptySet())) held.add(entry.split("\t", 4));
            held.sort((a, b) -> Long.compare(Long.parseLong(a[1]), Long.parseLong(b[1])));
            for (String[] call : held) missedCall(call[2], call[3], call[0]).startTime = Long.parseLong(call[1]);
        }
    }

    /** The join info of a pull: the user's call on another device (see ShadowBrickletsViewModel), if any. */
    @Implementation
    protected JoinCallInfo joinCallInfoForCallPullNative(boolean blind, boolean bypassNativeDialing)
    {
        JoinCallInfo info = new JoinCallInfo();
        UUID callId = ShadowBrickletsViewModel.pullableCall();
        if (callId != null) info.callId = callId.toString();
        return info;
    }

    @Implementation
    protected void joinCallPullNative(String callId)
    {
        ShadowBrickletsViewModel.pulled(UUID.fromString(callId));
    }

    @Implementation
    protected void registerNative(ICallHistoryViewModelCallback handler)
    {
        forThisApp();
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
    protected boolean isUcCallingHubEnabledNative()
    {
        forThisApp();
        return callingHub;
    }

    @Implementation
    protected List<CallHistoryRecord> getAllCallsNative()
    {
        return loaded();
    }

    @Implementation
    protected JoinCallInfo callBackNative(CallHistoryRecord record, boolean useMyComputerOrPhone, boolean bypassPhoneDialerOption, boolean bypassE911, boolean isVideo)
    {
        if (!bypassPhoneDialerOption && ShadowPreferredDialingModeViewModel.phoneDialer()) return ShadowPreferredDialingModeViewModel.nativeDialing();
        return placeCall(record.callbackNumber);
    }

    @Implementation
    protected SpamIndicatorStatus getSpamIndicationStatusNative(CallHistoryRecord record)
    {
        return new SpamIndicatorStatus();
    }

    @Implementation
    protected List<CallHistoryRecord> getPMRCallsNative()
    {
        forThisApp();
        return new ArrayList<>(personalRoomCalls);
    }

    @Implementation
    protected CallHistoryInfo getCallHistoryInfoNative()
    {
        CallHistoryInfo info = new CallHistoryInfo();
        info.showUnreadIndicator = !unreadMissed.isEmpty();
        return info;
    }

    @Implementation
    protected CallHistoryListFooterInfo getCallHistoryListFooterInfoNative()
    {
        forThisApp();
        CallHistoryListFooterInfo info = new CallHistoryListFooterInfo();
        info.bShowMore = records.size() > pages * PAGE_SIZE;
        info.showMoreText = "Show more";
        return info;
    }

    @Implementation
    protected void showMoreCallHistoryNative()
    {
        forThisApp();
        pages++;
    }

    @Implementation
    protected VoicemailLayout getVoicemailLayoutNative()
    {
        return VoicemailLayout.None;
    }

    @Implementation
    protected VoicemailConnectionState getVoicemailConnectionStateNative()
    {
        return VoicemailConnectionState.values()[0];
    }

    @Implementation
    protected boolean areOnlyCallsAvailableNative()
    {
        // The history holds the meetings the user joins beside the calls.
        return false;
    }

    @Implementation
    protected void markAllMissedCallAsReadNative()
    {
        unreadMissed.clear();
        for (ICallHistoryViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onCallHistoryInfoChangedNative(getCallHistoryInfoNative());
        }
    }

    @Implementation
    protected void removeCallHistoryRecordsNative(List<CallHistoryRecord> removed)
    {
        List<String> ids = new ArrayList<>();
        for (CallHistoryRecord r : removed)
        {
            ids.add(r.callHistoryRecordId);
        }
        records.removeIf(r -> ids.contains(r.callHistoryRecordId));
        unreadMissed.removeAll(ids);
        for (ICallHistoryViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onCallHistoryRemovedNative(ids);
        }
    }
}
