/*
 * Stands in for the native media layout view model (the media engine that decodes the
 * participants' video is not rebuilt). Set on a call, it gives the item of the call's main stage
 * from the call stand-in's meeting: the first participant in it, with video when their camera is
 * on, or, while the user is alone in the meeting, the waiting-for-others panel (which offers to
 * invite guests when the meeting has a link to hand on); a plain call's stage shows the party
 * called (ShadowCallViewModel), by name and initials, and their video once the user switched the
 * call to video; a call waiting in its meeting's lobby has
 * no stage item. A renderer bound to a participant whose camera is on gets their frames, one on
 * binding and then one a second while it stays bound: each frame is a solid picture in the
 * participant's own colour, made here, not taken by a camera, and goes through the renderer's
 * frame queue, as the media engine turns it on (the stand-in waits until the renderer has drawn
 * each frame). For the
 * start program, the setting meeting.video (names, comma-separated) turns on the cameras of those
 * participants.
 */
package com.daltadex.stubs;

import android.os.Handler;
import android.os.Looper;

import com.daltadex.scf.IVideoRender;
import com.daltadex.scf.commonhead.models.MediaStreamItemInfo;
import com.daltadex.scf.commonhead.models.MediaStreamType;
import com.daltadex.scf.commonhead.models.NoMediaItemType;
import com.daltadex.scf.commonhead.models.PipItemType;
import com.daltadex.scf.commonhead.models.VideoRenderInfo;
import com.daltadex.scf.commonhead.viewmodels.IMediaLayoutViewModel;

import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IMediaLayoutViewModel.class)
public class ShadowMediaLayoutViewModel
{
    static final int FRAME_WIDTH = 160;
    static final int FRAME_HEIGHT = 90;
    static final int SHARE_WIDTH = 320;
    static final int SHARE_HEIGHT = 180;

    /** The participants whose camera is on, by call. */
    private static final Map<UUID, Set<String>> cameras = new ConcurrentHashMap<>();
    /** The renderers bound to each participant's stream, by call. */
    private static final Map<UUID, Map<IVideoRender, String>> renders = new ConcurrentHashMap<>();
    /** The participant who shares their screen, by call ("" for none). */
    private static final Map<UUID, String> sharers = new ConcurrentHashMap<>();

    private UUID callId;

    @Implementation
    protected void setCallIdNative(UUID id)
    {
        callId = id;
    }

    @Implementation
    protected MediaStreamItemInfo getStageMainItemNative()
    {
        MediaStreamItemInfo item = new MediaStreamItemInfo();
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        // Waiting in the lobby, the user sees no one of the meeting yet.
        if (call == null || call.ended || call.inLobby) return item;
        // A plain call's stage shows the other party (with video once the user switched the call to video).
        if (call.meeting == null)
        {
            item = ShadowCallViewModel.remoteItem(call);
            VideoRenderInfo render = new VideoRenderInfo();
            render.hasVideo = call.video;
            if (!item.contactId.isEmpty()) item.renderInfoList.add(render);
            return item;
        }
        if (call.meeting.participants.isEmpty())
        {
            // A meeting with a link to hand on lets the user invite guests to it.
            item.noMediaItemType = call.meeting.link.isEmpty() ? NoMediaItemType.WaitingForOthers : NoMediaItemType.InviteGuest;
            return item;
        }
        String sharer = sharer(callId);
        String name = sharer.isEmpty() ? call.meeting.participants.get(0) : sharer;
        item.contactId = name;
        item.displayName = name;
        VideoRenderInfo render = new VideoRenderInfo();
        render.hasVideo = !sharer.isEmpty() || camerasOn(callId).contains(name);
        if (!sharer.isEmpty())
        {
            // A share is on the stage in place of anyone's camera.
            item.type = PipItemType.RemoteShare;
            render.renderId = MediaStreamType.RemoteShare.ordinal();
        }
        item.renderInfoList.add(render);
        return item;
    }

    @Implementation
    protected void bindRenderSinkNative(IVideoRender render, String contactId)
    {
        if (callId == null || render == null) return;
        // As the media engine does, a renderer gets its frames through its queue.
        render.setBufferQueueEnabled(true);
        // The share's renderer gets the sharer's screen, whoever it is bound to.
        if (render.getTrackType() == MediaStreamType.RemoteShare.ordinal())
            renders.computeIfAbsent(callId, k -> new ConcurrentHashMap<>()).put(render, SHARE);
        else
            renders.computeIfAbsent(callId, k -> new ConcurrentHashMap<>()).put(render, contactId);
        sendCurrent(callId, render, renders.get(callId).get(render));
        stream(callId);
    }

    /** The frame a bound renderer gets now: the share's screen, or the participant's picture while their video is on. */
    private static void sendCurrent(UUID id, IVideoRender render, String contactId)
    {
        if (contactId.equals(SHARE))
        {
            String sharer = sharer(id);
            if (!sharer.isEmpty()) sendShareFrame(render, sharer);
            return;
        }
        ShadowCallViewModel.Call call = ShadowCallViewModel.call(id);
        boolean videoCall = call != null && call.meeting == null && call.video && call.remoteId.equals(contactId);
        if (videoCall || camerasOn(id).contains(contactId)) sendFrame(render, contactId);
    }

    /**
     * A stream goes on: the call's bound renderers get a frame each second, until none is bound (a
     * renderer that hears of no frame for seconds takes the stream for stopped).
     */
    private static void stream(UUID id)
    {
        if (!streaming.add(id)) return;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Map<IVideoRender, String> bound = renders.get(id);
                if (bound == null || bound.isEmpty() || !streaming.contains(id))
                {
                    streaming.remove(id);
                    return;
                }
                bound.forEach((render, contact) -> sendCurrent(id, render, contact));
                new Handler(Looper.getMainLooper()).postDelayed(this, 1000);
            }
        }, 1000);
    }

    /** The calls whose renderers get a stream of frames. */
    private static final Set<UUID> streaming = ConcurrentHashMap.newKeySet();

    @Implementation
    protected void unbindRenderSinkNative(IVideoRender render)
    {
        Map<IVideoRender, String> bound = callId == null ? null : renders.get(callId);
        if (bound != null && render != null) bound.remove(render);
    }

    /** [name] turns their camera on in the call: the renderers bound to them get a frame. */
    public static void turnOnCamera(UUID id, String name)
    {
        camerasOn(id).add(name);
        Map<IVideoRender, String> bound = renders.get(id);
        if (bound == null) return;
        bound.forEach((render, contact) -> { if (contact.equals(name)) sendFrame(render, contact); });
    }

    /** [name] shares their screen in the call: the share takes the stage, and its renderers get a frame. */
    public static void shareScreen(UUID id, String name)
    {
        sharers.put(id, name);
        String sharer = sharer(id);
        Map<IVideoRender, String> bound = renders.get(id);
        if (bound == null || sharer.isEmpty()) return;
        bound.forEach((render, contact) -> { if (contact.equals(SHARE)) sendShareFrame(render, sharer); });
    }

    /** Where a renderer of the share is kept among the renderers bound to participants. */
    private static final String SHARE = "\u0000share";

    /** The participant of the call's meeting who shares their screen, or "" when no one in it does. */
    private static String sharer(UUID id)
    {
        String name = sharers.computeIfAbsent(id, k -> System.getProperty("meeting.share", "").trim());
        ShadowCallViewModel.Call call = ShadowCallViewModel.call(id);
        return call != null && call.meeting != null && call.meeting.participants.contains(name) ? name : "";
    }

    private static Set<String> camerasOn(UUID id)
    {
        return cameras.computeIfAbsent(id, k -> {
            Set<String> names = ConcurrentHashMap.newKeySet();
            for (String name : System.getProperty("meeting.video", "").split(","))
                if (!name.isBlank()) names.add(name.trim());
            return names;
        });
    }

    /** One frame of [contactId]'s stream: a picture filled with a colour made from their name. */
    private static void sendFrame(IVideoRender render, String contactId)
    {
        int[] pixels = new int[FRAME_WIDTH * FRAME_HEIGHT];
        Arrays.fill(pixels, 0xFF000000 | (contactId.hashCode() & 0xFFFFFF));
        send(render, pixels, FRAME_WIDTH, FRAME_HEIGHT);
    }

    /** One frame of [sharer]'s screen: a light page in the middle of a picture in their colour. */
    private static void sendShareFrame(IVideoRender render, String sharer)
    {
        int[] pixels = new int[SHARE_WIDTH * SHARE_HEIGHT];
        Arrays.fill(pixels, 0xFF000000 | (sharer.hashCode() & 0xFFFFFF));
        for (int y = SHARE_HEIGHT / 6; y < SHARE_HEIGHT * 5 / 6; y++)
            Arrays.fill(pixels, y * SHARE_WIDTH + SHARE_WIDTH / 6, y * SHARE_WIDTH + SHARE_WIDTH * 5 / 6, 0xFFF4F4F4);
        send(render, pixels, SHARE_WIDTH, SHARE_HEIGHT);
    }

    private static void send(IVideoRender render, int[] pixels, int width, int height)
    {
        render.allocateDirectBuffer(width, height);
        IntBuffer buffer = render.getVideoBuffer();
        if (buffer == null) return;
        buffer.clear();
        buffer.put(pixels);
        render.render(width, height);
        awaitDrawn(render);
    }

    /**
     * A renderer with a queue draws on a thread of its own (its single drawing thread takes the
     * frames in order): the engine waits until it has drawn the frame, so what the screen shows
     * follows each frame in step with the app's main thread.
     */
    private static void awaitDrawn(IVideoRender render)
    {
        if (!(render instanceof com.daltadex.teams.ui.calls.video.RenderSink)) return;
        try
        {
            java.lang.reflect.Field field = com.daltadex.teams.ui.calls.video.RenderSink.class.getDeclaredField("executor");
            field.setAccessible(true);
            ((java.util.concurrent.ExecutorService) field.get(render)).submit(() -> {}).get(2, java.util.concurrent.TimeUnit.SECONDS);
        }
        catch (Exception e)
        {
            // A sink already reset: nothing waits.
        }
    }

    @Resetter
    public static void reset()
    {
        cameras.clear();
        renders.clear();
        sharers.clear();
        streaming.clear();
    }
}
