/*
 * Stands in for the native call view model (the core's calling service and media engine are not
 * rebuilt). It holds the state of each call the user started or joined, by call id: muted (a meeting
 * starts muted when the user's join options say so), on hold,
 * ended, its raised hand and the reactions sent in it, and when it started (its running time); a
 * call of a meeting on the user's calendar (ShadowMeetingsViewModel) is in that meeting, a
 * plain call's other party is the number the user called, or the user's contact with that number
 * (the hold screen and the media layout stand-in show them); an incoming call that the app takes up
 * is answered, or declined where the app ends it at once, and the call history keeps which; a
 * call that joins a locked meeting waits in its lobby (where it offers the camera, which starts off,
 * and stepping away, which turns the microphone and camera off, and coming back), and a call that runs on a paired device (the
 * device and its pairing are not rebuilt either: runOnDevice plays them, and a call started while
 * the user has a room device paired runs on it) shows that device. A
 * reaction the user sends goes back to the call's screens as the meeting's reaction. The call's info lists the audio-mode controls a running call offers (microphone, audio
 * device, hold or resume, more, end, a meeting's whiteboard, recording and captions, and the reactions; a plain call to someone
 * also offers to switch to video, after which the other party's video shows), with labels and states from that state; the user's call control
 * actions change it. While the device has no network (the start program's offline), a call's health
 * is a lost network, which the call's screens show, until the network is back: the screens hear both
 * changes as they come. The in-call screen's tests read it. For the start program, the setting
 * meeting.participants (names, comma-separated) gives the people already in the meetings the user joins,
 * and meeting.options (name=true or false pairs, comma-separated) the options their host set on them
 * ("Lock meeting=true" sends the user to the lobby), and meeting.services the services that take part
 * in them (each "service: participants", comma-separated), which the meeting's information lists.
 * A call that takes notes with AI
 * (startAINote) gives its AI note: the title, the Audio and Transcript pages, and pause or resume
 * and stop, which pause, resume and end it; the screens that show the call's indicators hear each change.
 * Someone in a meeting may share an app with everyone (shareEmbeddedApp: its page's address, which
 * the app host stand-in gives), and stop sharing it; the call's screens hear both. For the start
 * program, the system property meeting.aiNote (a title) makes each meeting the user joins take notes
 * with AI, and meeting.embeddedApp ("who|app|address") has that app shared in it once its screen is up.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.AINoteInfo;
import com.daltadex.scf.commonhead.models.AINotePage;
import com.daltadex.scf.commonhead.models.AINotePageType;
import com.daltadex.scf.commonhead.models.EndCallButtonOptions;
import com.daltadex.scf.commonhead.models.MeetingInfoType;
import com.daltadex.scf.commonhead.models.AuxiliaryDevice;
import com.daltadex.scf.commonhead.models.Button;
import com.daltadex.scf.commonhead.models.CallDisplayState;
import com.daltadex.scf.commonhead.models.DeviceImageType;
import com.daltadex.scf.commonhead.models.PairedCallDisplayState;
import com.daltadex.scf.commonhead.models.ButtonControlType;
import com.daltadex.scf.commonhead.models.ButtonState;
import com.daltadex.scf.commonhead.models.CallControlButton;
import com.daltadex.scf.commonhead.models.CallInfo;
import com.daltadex.scf.commonhead.models.CallTimer;
import com.daltadex.scf.commonhead.models.CallingHealthInfo;
import com.daltadex.scf.commonhead.models.CallingHealthInfoType;
import com.daltadex.scf.commonhead.models.MeetingReactionInfo;
import com.daltadex.scf.commonhead.viewmodels.ICallViewModel;
import com.daltadex.scf.commonhead.viewmodels.ICallViewModelCallback;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import android.os.SystemClock;

@Implements(ICallViewModel.class)
public class ShadowCallViewModel
{
    /** The state of one call. */
    public static final class Call
    {
        public boolean muted;
        public boolean onHold;
        public boolean ended;
        /** When the call ended (the wall clock's time), while it runs never. */
        public long endedAt = Long.MAX_VALUE;
        /** The contact a transfer handed the call to, or null. */
        public volatile String transferredTo;
        /** Whether the user's hand is raised in the call. */
        public boolean handRaised;
        /** Whether the user switched the plain call to video (the other party's frames come from the media stand-in). */
        public boolean video;
        /** The meeting the call is in, or null for a plain call. */
        public volatile Meeting meeting;
        /** The party a plain call was placed to: the id of the user's contact with that number (else the number) and the contact's name (else the number). */
        public volatile String remoteId = "";
        public volatile String remoteName = "";
        /** Whether the call came in (rung by a push) rather than placed by the user. */
        public boolean incoming;
        /** The reactions the user sent in the call, in order: code points, then the skin tone after a space when one was chosen. */
        public final java.util.List<String> reactions = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Whether the screen was set on the call, which is when the call joins its meeting. */
        public boolean joined;
        /** Whether the call waits in the meeting's lobby (it joined while the meeting was locked). */
        public boolean inLobby;
        /** Whether the user's camera is off (it starts off), and whether the user stepped away from the call. */
        public boolean videoMuted = true;
        public boolean steppedAway;
        /** Whether the user in the lobby asked the host to let them in. */
        public boolean hostNotified;
        /** The paired device the call runs on, or null. */
        public volatile AuxiliaryDevice device;
        /** The screens' callbacks that hear the call's reactions. */
        final java.util.List<ICallViewModelCallback> callbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The title of the AI note the call takes, or null when it takes none. */
        public volatile String aiNoteTitle;
        /** Whether the AI note is paused. */
        public boolean aiNotePaused;
        /** Whether the call is recorded in the cloud, and whether that recording is paused. */
        public boolean recording;
        public boolean recordingPaused;
        /** Whether the user shares the screen into the call. */
        public boolean sharing;
        /** The pages of the apps shared in the call, by app instance id. */
        public final Map<String, String> embeddedApps = new ConcurrentHashMap<>();
        /** Told when the call's state changes (its indicators follow it). */
        final java.util.List<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** When the call started (the device's uptime clock), for its running time. */
        public final long startedAt = SystemClock.uptimeMillis();
        /** Whether the call took place: an incoming call rung by a push is not answered until its call screen takes it up (shows its running time). */
        public boolean answered = true;
    }

    /** A meeting a call is in: what the user or the meeting's host set on it. */
    public static final class Meeting
    {
        public String number = "";
        public String title = "";
        public String host = "";
        public String link = "";
        public final java.util.List<String> participants = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The participants the meeting's host muted. */
        public final java.util.Set<String> mutedParticipants = ConcurrentHashMap.newKeySet();
        /** Whether the meeting is encrypted end to end (set when it is scheduled). */
        public boolean endToEndEncrypted;
        /** The services that take part in the meeting, each with the participants connected through it. */
        public final java.util.List<String> services = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The meeting's options by name, as the host set them. */
        public final Map<String, Boolean> options = new ConcurrentHashMap<>();
    }

    /** The meeting option that sends newcomers to the lobby. */
    static final String LOCK_MEETING = "Lock meeting";

    private static final Map<UUID, Call> calls = new ConcurrentHashMap<>();

    private UUID callId;

    @Implementation
    protected void registerNative(ICallViewModelCallback handler)
    {
        Call call = callId == null ? null : calls.get(callId);
        if (call != null && handler != null) call.callbacks.add(handler);
        watchNetwork();
        String[] app = System.getProperty("meeting.embeddedApp", "").split("\\|");
        if (call != null && call.meeting != null && app.length == 3 && call.embeddedApps.isEmpty())
        {
            shareEmbeddedApp(callId, app[0], app[1], app[2]);
        }
    }

    @Implementation
    protected void setCallIdNative(UUID id)
    {
        callId = id;
        if (id == null) return;
        Call call = calls.computeIfAbsent(id, k -> new Call());
        // The call of a meeting on the user's calendar (the meetings stand-in's) joins that meeting.
        for (ShadowMeetingsViewModel.Entry entry : ShadowMeetingsViewModel.entries())
        {
            if (call.meeting == null && entry.callId.equals(id.toString()))
            {
                joinMeeting(id, entry.meetingLink, entry.subject, "");
                // The meeting the user joins goes into the call history, as a call placed does.
                ShadowCallHistoryViewModel.joinedMeeting(entry);
            }
        }
        if (!call.joined)
        {
            call.joined = true;
            // An incoming call the app takes up is answered, unless the app ends it in the same pass (Decline); the history keeps which.
            if (call.incoming) new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> ShadowCallHistoryViewModel.incoming(id.toString(),
                    call.remoteId, call.remoteName, call.ended ? com.daltadex.scf.commonhead.models.CallHistoryDisposition.Declined : com.daltadex.scf.commonhead.models.CallHistoryDisposition.Answered));
            String aiNote = System.getProperty("meeting.aiNote", "");
            if (call.meeting != null && !aiNote.isEmpty() && call.aiNoteTitle == null) call.aiNoteTitle = aiNote;
            call.inLobby = call.meeting != null && Boolean.TRUE.equals(call.meeting.options.get(LOCK_MEETING));
            // The core's bricklets hold the user's call, with Return, until it ends.
            ShadowBrickletsViewModel.ownCallRuns(id, call.meeting != null ? call.meeting.title : call.remoteName);
            // A meeting joins as the user's join options say: with "Mute my audio" on, the microphone is off.
            if (call.meeting != null && ShadowMobileSettingsViewModel.joinsMuted()) call.muted = true;
            // A call the user starts once a room device is paired (the whiteboard hub's Open on device) runs on that device.
            String paired = ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication()).getString(ShadowDeviceConnectedViewModel.PAIRED_DEVICE, "");
            if (call.device == null && !paired.isEmpty()) runOnDevice(id, paired, DeviceImageType.WebexBoard);
        }
    }

    @Implementation
    protected CallInfo getCallInfoNative()
    {
        CallInfo info = new CallInfo();
        Call call = callId == null ? null : calls.get(callId);
        if (call == null || call.ended) return info;
        if (call.inLobby) info.displayState = CallDisplayState.WaitingInLobby;
        info.isSharing = call.sharing;
        if (call.meeting != null)
        {
            info.viewParticipantsButton = new Button();
            info.viewParticipantsButton.text = "Participants";
            info.chatButton = new com.daltadex.scf.commonhead.models.MeetingChatButton();
            info.chatButton.text = "Chat";
        }
        if (call.meeting == null)
        {
            // A plain call can be handed on to someone else while it is on hold.
            info.transferButton = new Button();
            info.transferButton.text = "Transfer";
        }
        if (call.device != null)
        {
            info.selectedDevice = call.device;
            info.pairedCallDisplayState = PairedCallDisplayState.OnDevice;
        }
        info.audioControlButtons.add(button(ButtonControlType.AudioMuted, call.muted, call.muted ? "Unmute" : "Mute", !call.onHold));
        info.audioControlButtons.add(control(ButtonControlType.AudioSettings, "Audio", !call.onHold));
        info.audioControlButtons.add(button(ButtonControlType.Hold, call.onHold, call.onHold ? "Resume" : "Hold", true));
        // A plain call to someone starts as an audio call and can be switched to video.
        if (call.meeting == null && !call.remoteId.isEmpty() && !call.video)
            info.audioControlButtons.add(control(ButtonControlType.SwitchToVideo, "Video", !call.onHold));
        // A meeting offers to share a file (the user's cloud-stored files).
        if (call.meeting != null) info.audioControlButtons.add(control(ButtonControlType.Share, "Share", !call.onHold));
        info.audioControlButtons.add(control(ButtonControlType.More, "More", true));
        info.audioControlButtons.add(control(ButtonControlType.EndCall, "Leave", true));
        // A meeting offers its whiteboards (the control bar has no button for it: the more menu lists it).
        if (call.meeting != null) info.audioControlButtons.add(control(ButtonControlType.ShareWhiteboard, "Whiteboard", !call.onHold));
        // A meeting can be recorded in the cloud (its recording is kept for the meeting), and transcribed (captions) until it is.
        if (call.meeting != null) info.audioControlButtons.add(call.recording ? control(ButtonControlType.StopRecord, "Stop recording", true)
                : control(ButtonControlType.StartRecord, "Start recording", !call.onHold));
        if (call.meeting != null && !ShadowClosedCaptionViewModel.transcribing(callId))
            info.audioControlButtons.add(control(ButtonControlType.ClosedCaption, "Turn on captions", !call.onHold));
        // A call waiting in the lobby offers the camera, and stepping away (or coming back).
        if (call.inLobby)
        {
            info.audioControlButtons.add(button(ButtonControlType.VideoMuted, call.videoMuted, call.videoMuted ? "Start video" : "Stop video", !call.steppedAway));
            info.audioControlButtons.add(call.steppedAway ? control(ButtonControlType.StepAwayOff, "I'm back", true) : control(ButtonControlType.StepAway, "Step away", true));
        }
        // The reactions pop-up (the panel draws no button for it: the more menu lists it).
        info.audioControlButtons.add(control(ButtonControlType.Reaction, "Reactions", !call.onHold));
        return info;
    }

    /** The party at the other end of a plain call, whose avatar the hold screen shows. */
    @Implementation
    protected com.daltadex.scf.commonhead.models.MediaStreamItemInfo getRemoteHoldMediaItemNative()
    {
        Call call = callId == null ? null : calls.get(callId);
        return call == null ? new com.daltadex.scf.commonhead.models.MediaStreamItemInfo() : remoteItem(call);
    }

    /** The media item of a plain call's other party (empty for a meeting, or a call placed to no one). */
    static com.daltadex.scf.commonhead.models.MediaStreamItemInfo remoteItem(Call call)
    {
        com.daltadex.scf.commonhead.models.MediaStreamItemInfo item = new com.daltadex.scf.commonhead.models.MediaStreamItemInfo();
        if (call.meeting != null) return item;
        item.contactId = call.remoteId;
        item.displayName = call.remoteName;
        return item;
    }

    /** The user placed the call [id] to [number]: to [contact] when it is one of the user's contacts (else null). */
    public static Call placed(UUID id, String number, com.daltadex.scf.commonhead.models.BuddyContact contact)
    {
        Call call = calls.computeIfAbsent(id, k -> new Call());
        call.remoteId = contact == null ? number : contact.contactId;
        call.remoteName = contact == null || contact.displayName.isEmpty() ? number : contact.displayName;
        return call;
    }

    @Implementation
    protected void callControlActionNative(ButtonControlType type)
    {
        Call call = callId == null ? null : calls.get(callId);
        if (call == null || call.ended) return;
        switch (type)
        {
            case AudioMuted: if (!call.onHold) call.muted = !call.muted; changed(call); break;
            case Hold: call.onHold = true; break;
            case Resume: call.onHold = false; break;
            case SwitchToVideo: if (call.meeting == null && !call.onHold) call.video = true; break;
            case EndCall: ended(callId, call); break;
            case VideoMuted: if (!call.steppedAway) call.videoMuted = !call.videoMuted; break;
            // Stepping away turns the microphone and the camera off.
            case StepAway: call.steppedAway = true; call.muted = true; call.videoMuted = true; changed(call); break;
            case StepAwayOff: call.steppedAway = false; break;
            // A call shares (the share-only call a space's Share content starts, or a meeting's shared file), until the user stops sharing.
            case Share: call.sharing = true; changed(call); break;
            case StopShareScreen: call.sharing = false; changed(call); break;
            case StartRecord: if (call.meeting != null) call.recording = true; changed(call); break;
            case StopRecord: if (call.recording) ShadowMeetingRecordingViewModel.recordedInCall(callId); call.recording = false; changed(call); break;
            default: break;
        }
    }

    /** A call's health: while the device has no network, the call has lost it (the media engine cannot reach the service). */
    @Implementation
    protected CallingHealthInfo getCallingHealthInfoNative()
    {
        CallingHealthInfo info = new CallingHealthInfo();
        Call call = callId == null ? null : calls.get(callId);
        if (call == null || call.ended || online()) return info;
        info.healthInfoType = CallingHealthInfoType.NetworkLost;
        info.badgeLable = "No network";
        info.notification = ShadowCoreFramework.localized("call_network_lost");
        return info;
    }

    /** Whether the device has a network connection, as the core asks the app (the start program's offline takes it away). */
    static boolean online()
    {
        return ShadowCoreFramework.networkAvailable();
    }

    @Implementation
    protected CallTimer getCallTimerNative()
    {
        CallTimer timer = new CallTimer();
        Call call = callId == null ? null : calls.get(callId);
        if (call == null) return timer;
        call.answered = true;
        long seconds = (SystemClock.uptimeMillis() - call.startedAt) / 1000;
        timer.timeValue = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        timer.timeDescription = (seconds / 60) + " minutes " + (seconds % 60) + " seconds";
        return timer;
    }

    @Implementation
    protected AINoteInfo getAINoteInfoNative()
    {
        AINoteInfo info = new AINoteInfo();
        Call call = callId == null ? null : calls.get(callId);
        if (call == null || call.ended || call.aiNoteTitle == null) return info;
        info.meetingTitle = call.aiNoteTitle;
        info.subTitle = call.aiNotePaused ? "Paused" : "Transcribing and summarizing";
        info.meetingInfoType = MeetingInfoType.Encryption;
        info.pages.add(page(AINotePageType.Audio, "Audio"));
        info.pages.add(page(AINotePageType.Transcript, "Transcript"));
        info.aiNoteControlButtons.add(call.aiNotePaused ? control(ButtonControlType.ResumeAINote, "Resume", true)
                : control(ButtonControlType.PauseAINote, "Pause", true));
        info.aiNoteControlButtons.add(control(ButtonControlType.EndCall, "Stop", true));
        return info;
    }

    @Implementation
    protected void pauseAINoteNative()
    {
        setAINotePaused(true);
    }

    @Implementation
    protected void resumeAINoteNative()
    {
        setAINotePaused(false);
    }

    private void setAINotePaused(boolean paused)
    {
        Call call = callId == null ? null : calls.get(callId);
        if (call == null || call.ended || call.aiNoteTitle == null) return;
        call.aiNotePaused = paused;
        changed(call);
    }

    @Implementation
    protected void endCallNative(EndCallButtonOptions option)
    {
        Call call = callId == null ? null : calls.get(callId);
        if (call == null) return;
        ended(callId, call);
    }

    /** The user ended the call [id] (Leave): the screens hear it, the bricklets hear it closed, the history keeps its duration, and the core asks for a survey of a call that took place (not of one declined before it was answered). */
    private static void ended(UUID id, Call call)
    {
        call.ended = true;
        call.endedAt = System.currentTimeMillis();
        // A meeting recorded in the call keeps that recording.
        if (call.recording) ShadowMeetingRecordingViewModel.recordedInCall(id);
        changed(call);
        ShadowBrickletsViewModel.left(id);
        ShadowCallHistoryViewModel.ended(id.toString(), SystemClock.uptimeMillis() - call.startedAt);
        if (call.answered) ShadowNotificationViewModel.postCallSurvey();
    }

    /** The screens that follow the call hear that it changed. */
    public static void changed(Call call)
    {
        for (Runnable r : call.listeners) r.run();
        for (ICallViewModelCallback c : call.callbacks) c.onCallInfoChangedNative();
    }

    /** The application whose network changes the calls follow (a new one each test). */
    private static android.app.Application watched;

    /** Each call's screens hear that its health changed when the device's network goes or comes back (the system's connectivity broadcast). */
    private static void watchNetwork()
    {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (watched == app) return;
        watched = app;
        app.registerReceiver(new android.content.BroadcastReceiver()
        {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent)
            {
                for (Call call : calls.values()) if (!call.ended) changed(call);
            }
        }, new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION), android.content.Context.RECEIVER_EXPORTED);
    }

    private static AINotePage page(AINotePageType type, String title)
    {
        AINotePage page = new AINotePage();
        page.type = type;
        page.title = title;
        return page;
    }

    private static CallControlButton control(ButtonControlType type, String text, boolean enabled)
    {
        CallControlButton b = new CallControlButton();
        b.buttonControlType = type;
        b.text = text;
        b.tooltip = text;
        b.isEnabled = enabled;
        return b;
    }

    private static Button button(ButtonControlType type, boolean on, String text, boolean enabled)
    {
        Button b = new Button();
        b.buttonControlType = type;
        b.buttonState = on ? ButtonState.On : ButtonState.Off;
        b.text = text;
        b.tooltip = text;
        b.isEnabled = enabled;
        return b;
    }

    /** The state of the call with this id, or null if no screen was set on it. */
    public static Call call(UUID id)
    {
        return calls.get(id);
    }

    /** How many calls going on are in the meeting at [link]. */
    static long ongoingIn(String link)
    {
        return calls.values().stream().filter(c -> !c.ended && c.meeting != null && link.equals(c.meeting.link)).count();
    }

    /** The call joins the meeting with this number (a guest's typed meeting, or one the user started). */
    public static Meeting joinMeeting(UUID id, String number, String title, String host)
    {
        Meeting meeting = new Meeting();
        meeting.number = number == null ? "" : number;
        meeting.title = title == null ? "" : title;
        meeting.host = host == null ? "" : host;
        if (meeting.number.startsWith("https://")) meeting.link = meeting.number;
        // For the start program: meeting.participants names the people already in the meetings the user joins.
        for (String name : System.getProperty("meeting.participants", "").split(","))
            if (!name.isBlank()) meeting.participants.add(name.trim());
        // meeting.services names the services that take part in them, each as "service: participants" (comma-separated).
        for (String service : System.getProperty("meeting.services", "").split(","))
            if (!service.isBlank()) meeting.services.add(service.trim());
        // meeting.options gives the options their host set on them (name=true or false, comma-separated).
        for (String option : System.getProperty("meeting.options", "").split(","))
        {
            String[] nameAndState = option.split("=");
            if (nameAndState.length == 2 && !nameAndState[0].isBlank()) meeting.options.put(nameAndState[0].trim(), Boolean.parseBoolean(nameAndState[1].trim()));
        }
        calls.computeIfAbsent(id, k -> new Call()).meeting = meeting;
        return meeting;
    }

    /** The user sent a reaction in the call: the call's screens hear it as the meeting's reaction. */
    static void reactionSent(Call call, String reactionCodePoints, String skinToneCodePoints)
    {
        MeetingReactionInfo info = new MeetingReactionInfo();
        info.reactionCodePoints = reactionCodePoints;
        info.skinToneCodePoints = skinToneCodePoints;
        for (ICallViewModelCallback c : call.callbacks) c.onMeetingReactionReceivedNative(info);
    }

    /** The call takes notes with AI under this title (the AI note's meeting, as the core starts it). */
    public static Call startAINote(UUID id, String title)
    {
        Call call = calls.computeIfAbsent(id, k -> new Call());
        call.aiNoteTitle = title == null ? "" : title;
        return call;
    }

    /** [initiator] shares the app [appName] (its page at [url]) with everyone in the call; the id of the app's instance. */
    public static String shareEmbeddedApp(UUID id, String initiator, String appName, String url)
    {
        Call call = calls.computeIfAbsent(id, k -> new Call());
        String instanceId = UUID.randomUUID().toString();
        call.embeddedApps.put(instanceId, url);
        com.daltadex.scf.commonhead.models.AppExtension app = new com.daltadex.scf.commonhead.models.AppExtension();
        app.name = appName;
        app.appId = appName.toLowerCase(Locale.US).replace(' ', '-');
        for (ICallViewModelCallback c : call.callbacks) c.onEmbeddedAppSharedNative(initiator, instanceId, url, app);
        return instanceId;
    }

    /** The sharing of the app instance stops. */
    public static void stopEmbeddedApp(UUID id, String instanceId)
    {
        Call call = calls.get(id);
        if (call == null || call.embeddedApps.remove(instanceId) == null) return;
        for (ICallViewModelCallback c : call.callbacks) c.onEmbeddedAppShareStoppedNative(instanceId);
    }

    /** The call runs on the paired device with this name and picture (as the device reports it). */
    public static void runOnDevice(UUID id, String name, DeviceImageType image)
    {
        AuxiliaryDevice device = new AuxiliaryDevice();
        device.deviceName = name;
        device.deviceImageType = image;
        calls.computeIfAbsent(id, k -> new Call()).device = device;
    }

    @Resetter
    public static void reset()
    {
        calls.clear();
    }
}
