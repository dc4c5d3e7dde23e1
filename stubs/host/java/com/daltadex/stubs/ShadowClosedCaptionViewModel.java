/*
 * Stands in for the native closed caption view model (the core's speech transcription is not
 * rebuilt). Set on a call, it keeps the captions of what was said in the call once its
 * transcription is on: say() plays a participant speaking, and the words become a caption with
 * the speaker's name and the time into the call; the registered callbacks hear each new caption.
 * For the start program, the setting meeting.captions ("who|text" entries, comma-separated) is what
 * the participants of a meeting say once its transcription is on (the AI note, or captions turned on in the call).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.CaptionItem;
import com.daltadex.scf.commonhead.viewmodels.IClosedCaptionViewModel;
import com.daltadex.scf.commonhead.viewmodels.IClosedCaptionViewModelCallback;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IClosedCaptionViewModel.class)
public class ShadowClosedCaptionViewModel
{
    private static final Map<UUID, List<CaptionItem>> captions = new ConcurrentHashMap<>();
    private static final Set<UUID> transcribed = ConcurrentHashMap.newKeySet();
    private static final Map<UUID, List<IClosedCaptionViewModelCallback>> callbacks = new ConcurrentHashMap<>();

    private UUID callId;
    private IClosedCaptionViewModelCallback callback;

    @Implementation
    protected void registerNative(IClosedCaptionViewModelCallback handler)
    {
        callback = handler;
        if (callId != null && handler != null) callbacks.computeIfAbsent(callId, k -> new CopyOnWriteArrayList<>()).add(handler);
    }

    @Implementation
    protected void setCallIdNative(UUID id)
    {
        callId = id;
        if (id != null && callback != null) callbacks.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(callback);
    }

    @Implementation
    protected void turnOnTranscriptionNative()
    {
        if (callId == null || !transcribed.add(callId)) return;
        ShadowCallViewModel.Call call = ShadowCallViewModel.call(callId);
        if (call != null) ShadowCallViewModel.changed(call);
        // For the start program: meeting.captions ("who|text" entries, comma-separated) is what the meeting's participants say.
        if (call == null || call.meeting == null) return;
        for (String entry : System.getProperty("meeting.captions", "").split(","))
        {
            String[] whoAndText = entry.split("\\|", 2);
            if (whoAndText.length == 2 && !whoAndText[1].isBlank()) say(callId, whoAndText[0].trim(), whoAndText[1].trim());
        }
    }

    @Implementation
    protected List<CaptionItem> getCaptionsNative()
    {
        List<CaptionItem> list = callId == null ? null : captions.get(callId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Whether the call's transcription is on (the call's screens then offer no captions to turn on). */
    public static boolean transcribing(UUID callId)
    {
        return callId != null && transcribed.contains(callId);
    }

    /** What was said in the call so far (the meeting's transcript). */
    public static List<CaptionItem> captions(UUID callId)
    {
        List<CaptionItem> list = captions.get(callId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** A participant of the call says [words]: a caption once the call's transcription is on. */
    public static void say(UUID callId, String speaker, String words)
    {
        ShadowCallViewModel.Call call = ShadowCallViewModel.call(callId);
        if (call == null || call.ended || !transcribed.contains(callId)) return;
        CaptionItem item = new CaptionItem();
        item.displayName = speaker;
        item.content = words;
        item.timeStamp = SystemClock.uptimeMillis() - call.startedAt;
        captions.computeIfAbsent(callId, k -> new CopyOnWriteArrayList<>()).add(item);
        List<IClosedCaptionViewModelCallback> heard = callbacks.get(callId);
        if (heard != null) for (IClosedCaptionViewModelCallback c : heard) c.onCaptionsChangedNative();
    }

    @Resetter
    public static void reset()
    {
        captions.clear();
        transcribed.clear();
        callbacks.clear();
    }
}
