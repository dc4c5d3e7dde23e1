/*
 * Stands in for the native mobile call control view model (the core's calling service is not
 * rebuilt). Set on a call the user started or joined (ShadowCallViewModel holds its state), it gives
 * the call's reactions menu: raise or lower hand, by whether the hand is raised now, and the eight
 * reactions, each in the skin tones it can take. A chosen item raises or lowers the hand, or sends
 * the reaction (with its skin tone) to the call, where the tests read it back. The AI note screen's
 * menu starts, pauses, resumes or stops the call's cloud recording (by its state now) and offers the
 * AI assistant. A stopped recording is kept at once for the call's meeting (as one still running is once the call ends).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ButtonState;
import com.daltadex.scf.commonhead.models.MobileCallControlMenu;
import com.daltadex.scf.commonhead.models.MobileCallControlMenuItem;
import com.daltadex.scf.commonhead.models.MobileCallControlMoreMenuItemType;
import com.daltadex.scf.commonhead.viewmodels.IMobileCallControlViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMobileCallControlViewModel.class)
public class ShadowMobileCallControlViewModel
{
    private static final Object[][] REACTIONS = {
        {MobileCallControlMoreMenuItemType.ReactionThumbsUp, "thumbs-up", "Thumbs up"},
        {MobileCallControlMoreMenuItemType.ReactionClappingHands, "clapping-hands", "Clap"},
        {MobileCallControlMoreMenuItemType.ReactionCelebrate, "celebrate", "Celebrate"},
        {MobileCallControlMoreMenuItemType.ReactionSmile, "smile", "Smile"},
        {MobileCallControlMoreMenuItemType.ReactionHaha, "haha", "Haha"},
        {MobileCallControlMoreMenuItemType.ReactionWow, "wow", "Wow"},
        {MobileCallControlMoreMenuItemType.ReactionSad, "sad", "Sad"},
        {MobileCallControlMoreMenuItemType.ReactionThumbsDown, "thumbs-down", "Thumbs down"},
    };

    /** The skin tones of the reactions that show a hand. */
    private static final ArrayList<String> HAND_TONES = new ArrayList<>(Arrays.asList("light", "medium-light", "medium", "medium-dark", "dark"));

    private UUID callId;

    @Implementation
    protected void setCallIdNative(UUID id)
    {
        callId = id;
    }

    private ShadowCallViewModel.Call call()
    {
        return callId == null ? null : ShadowCallViewModel.call(callId);
    }

    @Implementation
    protected MobileCallControlMenu getReactionMenuNative()
    {
        MobileCallControlMenu menu = new MobileCallControlMenu();
        ShadowCallViewModel.Call call = call();
        if (call == null || call.ended) return menu;
        MobileCallControlMenuItem hand = new MobileCallControlMenuItem();
        hand.itemType = MobileCallControlMoreMenuItemType.Hand;
        hand.reactionCodePoints = "raise-hand";
        hand.buttonState = call.handRaised ? ButtonState.On : ButtonState.Off;
        hand.text = call.handRaised ? "Lower hand" : "Raise hand";
        menu.items.add(hand);
        for (Object[] r : REACTIONS)
        {
            MobileCallControlMenuItem item = new MobileCallControlMenuItem();
            item.itemType = (MobileCallControlMoreMenuItemType) r[0];
            item.reactionCodePoints = (String) r[1];
            item.text = (String) r[2];
            menu.items.add(item);
        }
        return menu;
    }

    @Implementation
    protected void callControlMenuActionNative(MobileCallControlMenuItem item)
    {
        ShadowCallViewModel.Call call = call();
        if (call == null || call.ended || item == null) return;
        if (item.itemType == MobileCallControlMoreMenuItemType.Hand)
        {
            call.handRaised = !call.handRaised;
        }
        else if (item.itemType == MobileCallControlMoreMenuItemType.StartCloudRecord
                || item.itemType == MobileCallControlMoreMenuItemType.ResumeCloudRecord)
        {
            call.recording = true;
            call.recordingPaused = false;
            ShadowCallViewModel.changed(call);
        }
        else if (item.itemType == MobileCallControlMoreMenuItemType.PauseCloudRecord)
        {
            call.recordingPaused = true;
            ShadowCallViewModel.changed(call);
        }
        else if (item.itemType == MobileCallControlMoreMenuItemType.StopCloudRecord)
        {
            if (call.recording) ShadowMeetingRecordingViewModel.recordedInCall(callId);
            call.recording = false;
            call.recordingPaused = false;
            ShadowCallViewModel.changed(call);
        }
        else if (item.reactionCodePoints != null && !item.reactionCodePoints.isEmpty())
        {
            String tone = item.skinToneCodePoints == null ? "" : item.skinToneCodePoints;
            call.reactions.add(tone.isEmpty() ? item.reactionCodePoints : item.reactionCodePoints + " " + tone);
            ShadowCallViewModel.reactionSent(call, item.reactionCodePoints, tone);
        }
    }

    @Implementation
    protected ArrayList<String> getReactionSkinTonesNative(String reactionCodePoints)
    {
        boolean hand = "thumbs-up".equals(reactionCodePoints) || "thumbs-down".equals(reactionCodePoints)
            || "clapping-hands".equals(reactionCodePoints) || "raise-hand".equals(reactionCodePoints);
        return hand ? new ArrayList<>(HAND_TONES) : new ArrayList<>();
    }

    @Implementation
    protected MobileCallControlMenu getAINoteMenuNative()
    {
        MobileCallControlMenu menu = new MobileCallControlMenu();
        ShadowCallViewModel.Call call = call();
        if (call == null || call.ended) return menu;
        if (!call.recording)
        {
            menu.items.add(item(MobileCallControlMoreMenuItemType.StartCloudRecord, "Start recording"));
        }
        else
        {
            menu.items.add(call.recordingPaused ? item(MobileCallControlMoreMenuItemType.ResumeCloudRecord, "Resume recording")
                    : item(MobileCallControlMoreMenuItemType.PauseCloudRecord, "Pause recording"));
            menu.items.add(item(MobileCallControlMoreMenuItemType.StopCloudRecord, "Stop recording"));
        }
        menu.items.add(item(MobileCallControlMoreMenuItemType.AiAssistant, "AI assistant"));
        return menu;
    }

    private static MobileCallControlMenuItem item(MobileCallControlMoreMenuItemType type, String text)
    {
        MobileCallControlMenuItem item = new MobileCallControlMenuItem();
        item.itemType = type;
        item.text = text;
        return item;
    }

    @Implementation
    protected boolean shouldUseNewMoreMenuNative()
    {
        return false;
    }
}
