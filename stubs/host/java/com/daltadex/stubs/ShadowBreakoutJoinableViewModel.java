/*
 * Stands in for the native breakout joinable view model (the meeting service that runs breakout
 * sessions is not rebuilt). It holds, by call id, the breakout sessions the meeting's host made:
 * each session's name and the people assigned to it, the session the user is assigned to, whether
 * anyone may join any session, and the session the user joined. Set on a call, it lists the
 * sessions the user may join (only the assigned one unless anyone may join, never the one the user
 * is in) and joins the one picked. ShadowCallParticipantListViewModel reads the same state for the
 * breakout panel over the participant list. For the start program, the settings
 * meeting.breakout.sessions (session names, comma-separated), meeting.breakout.assigned (the
 * user's session) and meeting.breakout.anyoneCanJoin give the sessions a meeting's host opened in
 * the meetings the user joins.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.BreakoutSessionIdentity;
import com.daltadex.scf.commonhead.viewmodels.IBreakoutJoinableViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IBreakoutJoinableViewModel.class)
public class ShadowBreakoutJoinableViewModel
{
    /** One breakout session the host made. */
    public static final class Session
    {
        public final UUID id = UUID.randomUUID();
        public volatile String name = "";
        public volatile boolean locked;
        /** The people the host assigned to the session, and the user once joined. */
        public final List<String> participants = new CopyOnWriteArrayList<>();
    }

    /** The breakout sessions of one call's meeting. */
    public static final class Breakout
    {
        public final UUID groupId = UUID.randomUUID();
        public final List<Session> sessions = new CopyOnWriteArrayList<>();
        /** Whether the host opened the sessions. */
        public volatile boolean started;
        /** Whether anyone may join any session, not only the assigned one. */
        public volatile boolean anyoneCanJoin;
        /** The session the host assigned the user to, or null. */
        public volatile Session assigned;
        /** The session the user is in, or null while the user is in the main meeting. */
        public volatile Session joined;

        /** The host makes a session with this name. */
        public Session addSession(String name)
        {
            Session session = new Session();
            session.name = name;
            sessions.add(session);
            return session;
        }

        /** The user goes into the session (once; a second join of it changes nothing). */
        void join(Session session)
        {
            if (session == null || session.locked || session == joined) return;
            if (joined != null) joined.participants.remove(YOU);
            joined = session;
            session.participants.add(YOU);
        }

        /** The session with this id, or null. */
        Session session(UUID id)
        {
            for (Session session : sessions) if (session.id.equals(id)) return session;
            return null;
        }
    }

    /** How the user is listed in a session. */
    static final String YOU = "You";

    private static final Map<UUID, Breakout> breakouts = new ConcurrentHashMap<>();

    /** The breakout sessions of the call's meeting, made on first use (the host's side). */
    public static Breakout breakout(UUID callId)
    {
        return breakouts.computeIfAbsent(callId, k -> new Breakout());
    }

    /** The sessions the settings give, open, or null when they give none. */
    private static Breakout fromSettings()
    {
        String names = System.getProperty("meeting.breakout.sessions", "");
        if (names.isBlank()) return null;
        Breakout breakout = new Breakout();
        for (String name : names.split(",")) if (!name.isBlank()) breakout.addSession(name.trim());
        String assigned = System.getProperty("meeting.breakout.assigned", "").trim();
        for (Session session : breakout.sessions) if (session.name.equals(assigned)) breakout.assigned = session;
        breakout.anyoneCanJoin = Boolean.getBoolean("meeting.breakout.anyoneCanJoin");
        breakout.started = true;
        return breakout;
    }

    /** The call's breakout sessions while they are open, or null. */
    static Breakout started(UUID callId)
    {
        Breakout breakout = callId == null ? null : breakouts.computeIfAbsent(callId, k -> fromSettings());
        return breakout != null && breakout.started && !breakout.sessions.isEmpty() ? breakout : null;
    }

    /** The call's breakout sessions as its host works on them: those the settings give, or the host's own. */
    static Breakout forHost(UUID callId)
    {
        Breakout breakout = breakouts.computeIfAbsent(callId, k -> fromSettings());
        return breakout != null ? breakout : breakout(callId);
    }

    private UUID callId;

    @Implementation
    protected void setCallIdNative(UUID id)
    {
        callId = id;
    }

    @Implementation
    protected ArrayList<BreakoutSessionIdentity> getJoinableSessionsNative()
    {
        ArrayList<BreakoutSessionIdentity> list = new ArrayList<>();
        Breakout breakout = started(callId);
        if (breakout == null) return list;
        for (Session session : breakout.sessions)
        {
            if (session == breakout.joined || (!breakout.anyoneCanJoin && session != breakout.assigned)) continue;
            BreakoutSessionIdentity identity = new BreakoutSessionIdentity();
            identity.groupId = breakout.groupId;
            identity.sessionId = session.id;
            identity.name = session.name;
            identity.locked = session.locked;
            list.add(identity);
        }
        return list;
    }

    @Implementation
    protected void joinBreakoutSessionNative(BreakoutSessionIdentity identity)
    {
        Breakout breakout = started(callId);
        if (breakout == null || identity == null || identity.sessionId == null) return;
        Session session = breakout.session(identity.sessionId);
        if (session != null && (breakout.anyoneCanJoin || session == breakout.assigned)) breakout.join(session);
    }

    @Resetter
    public static void reset()
    {
        breakouts.clear();
    }
}
