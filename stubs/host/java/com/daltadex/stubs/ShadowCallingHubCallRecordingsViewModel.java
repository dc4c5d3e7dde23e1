/*
 * Stands in for the native calling hub call recordings view model (the core's recording service is
 * not rebuilt). It keeps the recordings of the user's calls (record, as the service would store
 * them), newest first; fetching tells the registered app of them, and so does each new recording.
 * A recording's actions (play it, message its other party) are taken and kept as the last action
 * on that recording. Play plays the recording on the core's player (one at a time; Play again
 * pauses it): the recording's playback label tells the player's state and position, and the app
 * is told the recordings changed. The recordings belong to the running app: a new app (a new test) starts with
 * none.
 */
package com.daltadex.stubs;

import android.app.Application;
import android.os.SystemClock;

import com.daltadex.scf.commonhead.models.CallRecordingActionType;
import com.daltadex.scf.commonhead.models.CallRecordingItem;
import com.daltadex.scf.commonhead.viewmodels.ICallingHubCallRecordingsViewModel;
import com.daltadex.scf.commonhead.viewmodels.ICallingHubCallRecordingsViewModelCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICallingHubCallRecordingsViewModel.class)
public class ShadowCallingHubCallRecordingsViewModel
{
    private static final List<CallRecordingItem> recordings = new ArrayList<>();
    private static final Map<UUID, CallRecordingActionType> lastActions = new HashMap<>();
    /** The player: the recording playing (or null), since when, and where each recording played stopped. */
    private static UUID playingId;
    private static long playingSince;
    private static final Map<UUID, Long> positions = new HashMap<>();
    private static final List<ICallingHubCallRecordingsViewModelCallback> callbacks = new ArrayList<>();
    private static Application owner;

    private ICallingHubCallRecordingsViewModelCallback callback;

    /** A call's recording is stored for the user. */
    public static void record(CallRecordingItem recording)
    {
        forThisApp();
        recordings.add(0, recording);
        for (ICallingHubCallRecordingsViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onCallRecordingsChangedNative(new ArrayList<>(recordings));
        }
    }

    /** The last action taken on the recording [id], or null. */
    public static CallRecordingActionType lastAction(UUID id)
    {
        forThisApp();
        return lastActions.get(id);
    }

    private static CallRecordingItem copy(CallRecordingItem from)
    {
        CallRecordingItem to = new CallRecordingItem();
        to.id = from.id;
        to.contactId = from.contactId;
        to.conversationId = from.conversationId;
        to.primaryTextLabel = from.primaryTextLabel;
        to.secondaryTextLabel = from.secondaryTextLabel;
        to.callRecordingDetails = from.callRecordingDetails;
        to.playbackTextLabel.text = from.playbackTextLabel.text;
        return to;
    }

    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            recordings.clear();
            lastActions.clear();
            positions.clear();
            playingId = null;
            callbacks.clear();
        }
    }

    @Implementation
    protected void registerNative(ICallingHubCallRecordingsViewModelCallback handler)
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
    protected void fetchCallRecordingsNative()
    {
        forThisApp();
        if (callback != null) callback.onCallRecordingsChangedNative(new ArrayList<>(recordings));
    }

    @Implementation
    protected CallRecordingItem getCallRecordingNative(UUID recordingId)
    {
        forThisApp();
        for (CallRecordingItem recording : recordings)
        {
            if (recording.id.equals(recordingId)) return recording;
        }
        return new CallRecordingItem();
    }

    @Implementation
    protected void callRecordingAction1Native(UUID recordingId, CallRecordingActionType actionType)
    {
        forThisApp();
        lastActions.put(recordingId, actionType);
        if (actionType != CallRecordingActionType.Play) return;
        // The player plays one recording at a time: Play starts it (another one stops), Play again pauses it.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < recordings.size(); i++)
        {
            // The core hands over new models each time, as across the native boundary.
            CallRecordingItem recording = copy(recordings.get(i));
            recordings.set(i, recording);
            boolean playing = recording.id.equals(playingId);
            if (playing) positions.merge(recording.id, now - playingSince, Long::sum);
            if (recording.id.equals(recordingId) && !playing || playing)
            {
                long seconds = positions.getOrDefault(recording.id, 0L) / 1000;
                String state = recording.id.equals(recordingId) && !playing ? "Playing" : "Paused";
                recording.playbackTextLabel.text = String.format(Locale.US, "%s %d:%02d", state, seconds / 60, seconds % 60);
            }
        }
        playingId = recordingId.equals(playingId) ? null : recordingId;
        playingSince = now;
        for (ICallingHubCallRecordingsViewModelCallback c : new ArrayList<>(callbacks))
        {
            c.onCallRecordingsChangedNative(new ArrayList<>(recordings));
        }
    }
}
