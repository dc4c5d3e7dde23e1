/*
 * Stands in for the native calling hub call recordings view model (the core's recording service is
 * not rebuilt). It keeps the recordings of the user's calls (record, as the service would store
 * them), newest first; fetching tells the registered app of them, and so does each new recording.
 * A recording's actions (play it, message its other party) are taken and kept as the last action
 * on that recording. The recordings belong to the running app: a new app (a new test) starts with
 * none.
 */
package com.daltadex.stubs;

import android.app.Application;

import com.daltadex.scf.commonhead.models.CallRecordingActionType;
import com.daltadex.scf.commonhead.models.CallRecordingItem;
import com.daltadex.scf.commonhead.viewmodels.ICallingHubCallRecordingsViewModel;
import com.daltadex.scf.commonhead.viewmodels.ICallingHubCallRecordingsViewModelCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

    private static void forThisApp()
    {
        Application app = RuntimeEnvironment.getApplication();
        if (app != owner)
        {
            owner = app;
            recordings.clear();
            lastActions.clear();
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
    }
}
