/*
 * Stands in for the native personal room view model (the meeting service that gives each user a
 * room is not rebuilt). The room the stand-in knows is the signed-in user's own, the one both of
 * the app's callers ask for: its link, video address and meeting number are made from the user's
 * email (the name before the @ on the email's domain; the number and host PIN from the email's
 * hash), it is set up and can be started. Nobody signed in, no room. Starting it gives the id of
 * the new call; an instant meeting is held in the room. An AI note starts as a meeting of its own: its link is on the room's domain,
 * numbered in order, and the title the user gave it (or the sheet's default) is kept with it.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.AINoteJoinDialogInfo;
import com.daltadex.scf.commonhead.models.Button;
import com.daltadex.scf.commonhead.models.ContextMenuItem;
import com.daltadex.scf.commonhead.models.ContextMenuItemType;
import com.daltadex.scf.commonhead.models.PersonalRoomMeetingDetails;
import com.daltadex.scf.commonhead.viewmodels.IPersonalRoomViewModel;

import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IPersonalRoomViewModel.class)
public class ShadowPersonalRoomViewModel
{
    private static String email()
    {
        return ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication())
                .getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "");
    }

    /** The room's video address: the email's name on the email's domain. */
    static String sipAddress(String email)
    {
        int at = email.indexOf('@');
        return email.substring(0, Math.max(at, 0)) + "@meet." + email.substring(at + 1);
    }

    private static String digits(String email, int count)
    {
        String number = Long.toString(Math.abs((long) email.hashCode()) + 1000000000L);
        return number.substring(number.length() - count);
    }

    @Implementation
    protected PersonalRoomMeetingDetails initializeNative(UUID contactId)
    {
        String email = email();
        if (email.isEmpty())
        {
            return null;
        }
        String name = email.substring(0, Math.max(email.indexOf('@'), 0));
        PersonalRoomMeetingDetails room = new PersonalRoomMeetingDetails();
        room.webExMeetingLink = "https://meet." + email.substring(email.indexOf('@') + 1) + "/" + name;
        room.showWebExMeetingLink = true;
        room.meetingNumber = digits(email, 9);
        room.showMeetingNumber = true;
        room.meetingUri = sipAddress(email);
        room.showMeetingUri = true;
        room.isPersonalRoomSetup = true;
        ContextMenuItem start = new ContextMenuItem();
        start.type = ContextMenuItemType.StartMeeting;
        start.title = "Start meeting";
        start.isEnabled = true;
        start.isVisible = true;
        room.startActionMenus.add(start);
        Button button = new Button();
        button.text = "Start meeting";
        button.isEnabled = true;
        button.isHidden = false;
        room.startMyPersonalRoomButton = button;
        room.personalRoomInfoSummary = "Meeting link: " + room.webExMeetingLink + "\nMeeting number: " + room.meetingNumber
                + "\nVideo address: " + room.meetingUri;
        return room;
    }

    /** The AI notes started during the run, by link: their titles. */
    private static final java.util.Map<String, String> aiNotes = new java.util.concurrent.ConcurrentHashMap<>();

    @org.robolectric.annotation.Resetter
    public static void reset()
    {
        aiNotes.clear();
    }

    /** The title of the AI note whose meeting has this link, or null. */
    public static String aiNoteTitle(String link)
    {
        return aiNotes.get(link);
    }

    @Implementation
    protected AINoteJoinDialogInfo getAiNoteDialogInfoNative()
    {
        AINoteJoinDialogInfo info = new AINoteJoinDialogInfo();
        info.aiNoteDescription = "AI notes transcribes and summarizes your in-person meetings and conversations.";
        info.defaultMeetingTitle = "AI note " + (aiNotes.size() + 1);
        info.buttonText = "Start AI note";
        return info;
    }

    @Implementation
    protected String startAINoteNative(String origin, String title)
    {
        String email = email();
        if (email.isEmpty())
        {
            return "";
        }
        String link = "https://meet." + email.substring(email.indexOf('@') + 1) + "/ainote/" + (aiNotes.size() + 1);
        aiNotes.put(link, title == null || title.isEmpty() ? "AI note " + (aiNotes.size() + 1) : title);
        return link;
    }

    /** An instant meeting (the meetings tab's demo meeting) is held in the user's own room: its link. */
    @Implementation
    protected String startInstantMeetingNative(String origin)
    {
        PersonalRoomMeetingDetails room = initializeNative(null);
        return room == null ? "" : room.webExMeetingLink;
    }

    @Implementation
    protected String getPinNative()
    {
        String email = email();
        return email.isEmpty() ? "" : digits(email, 6);
    }

    @Implementation
    protected String getStartMeetingNative()
    {
        return email().isEmpty() ? "" : UUID.randomUUID().toString();
    }
}
