/*
 * Stands in for the native call indicators view model (the core's calling service is not rebuilt).
 * Set on a call the user started or joined (ShadowCallViewModel holds its state), it gives the
 * indicators the screen asked for that the call's state shows now: the microphone muted, the cloud
 * recording running or paused, the AI assistant summarizing an AI note, the AI note paused and the
 * network lost (while the device has no network); it
 * tells the registered callback each time the call's state changes.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.CallIndicatorType;
import com.daltadex.scf.commonhead.models.CallIndicatorsConfig;
import com.daltadex.scf.commonhead.models.CallIndicatorsIconItem;
import com.daltadex.scf.commonhead.viewmodels.ICallIndicatorsViewModel;
import com.daltadex.scf.commonhead.viewmodels.ICallIndicatorsViewModelCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ICallIndicatorsViewModel.class)
public class ShadowCallIndicatorsViewModel
{
    private ICallIndicatorsViewModelCallback callback;
    private ShadowCallViewModel.Call call;
    private List<CallIndicatorType> supported = new ArrayList<>();
    private final Runnable onChange = () -> {
        ICallIndicatorsViewModelCallback c = callback;
        if (c != null) c.onCallIndicatorsIconsUpdateNative(getIndicatorIconListNative());
    };

    @Implementation
    protected void registerNative(ICallIndicatorsViewModelCallback handler)
    {
        callback = handler;
    }

    @Implementation
    protected void unregisterNative()
    {
        callback = null;
        if (call != null) call.listeners.remove(onChange);
    }

    @Implementation
    protected void initializeNative(UUID callId, CallIndicatorsConfig config)
    {
        if (call != null) call.listeners.remove(onChange);
        call = callId == null ? null : ShadowCallViewModel.call(callId);
        supported = config == null || config.supportedIndicators == null ? new ArrayList<>() : new ArrayList<>(config.supportedIndicators);
        if (call != null) call.listeners.add(onChange);
    }

    @Implementation
    protected List<CallIndicatorsIconItem> getIndicatorIconListNative()
    {
        List<CallIndicatorsIconItem> items = new ArrayList<>();
        ShadowCallViewModel.Call c = call;
        if (c == null || c.ended) return items;
        add(items, CallIndicatorType.AudioState, c.muted);
        add(items, CallIndicatorType.RecordingInProgress, c.recording && !c.recordingPaused);
        add(items, CallIndicatorType.RecordingPause, c.recording && c.recordingPaused);
        add(items, CallIndicatorType.AiAssistant, c.aiNoteTitle != null && !c.aiNotePaused);
        add(items, CallIndicatorType.AINotePaused, c.aiNoteTitle != null && c.aiNotePaused);
        add(items, CallIndicatorType.NetworkError, !ShadowCallViewModel.online());
        return items;
    }

    private void add(List<CallIndicatorsIconItem> items, CallIndicatorType type, boolean shown)
    {
        if (!shown || !supported.contains(type)) return;
        CallIndicatorsIconItem item = new CallIndicatorsIconItem();
        item.indicatorType = type;
        item.showIcon = true;
        items.add(item);
    }
}
