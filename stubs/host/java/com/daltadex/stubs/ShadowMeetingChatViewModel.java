/*
 * Stands in for the native meeting chat view model (the meeting service's chat is not rebuilt).
 * Each chat of a meeting (the Everyone chat, or one with a participant) is one conversation of the
 * conversation store, its id made from the call's and the participant's ids, so the same chat
 * opens the same conversation, an open meeting chat room titled as the call's meeting. The participants the user opened a chat with are the call's recent
 * direct chats, newest first. The meeting's chat tabs are its Everyone chat and, while one is
 * open, the direct chat, the open one selected. A direct chat is headed with the participant's
 * name (ShadowParticipantSearchViewModel).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.MeetingChatButton;
import com.daltadex.scf.commonhead.models.MeetingChatDetails;
import com.daltadex.scf.commonhead.models.MeetingChatType;
import com.daltadex.scf.commonhead.models.RecentDirectChat;
import com.daltadex.scf.commonhead.viewmodels.IMeetingChatViewModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IMeetingChatViewModel.class)
public class ShadowMeetingChatViewModel
{
    private static final UUID EVERYONE = new UUID(0L, 0L);
    private static final Map<UUID, ArrayList<UUID>> recents = new ConcurrentHashMap<>();

    @Resetter
    public static void reset()
    {
        recents.clear();
    }

    @Implementation
    protected MeetingChatDetails getMeetingChatDetailsNative(UUID callId, UUID contactId)
    {
        UUID contact = contactId == null ? EVERYONE : contactId;
        MeetingChatDetails details = new MeetingChatDetails();
        details.conversationId = UUID.nameUUIDFromBytes((callId + "/" + contact).getBytes(StandardCharsets.UTF_8));
        ShadowCallViewModel.Call call = ShadowCallViewModel.call(callId);
        ShadowConversationInfoViewModel.openMeetingChat(details.conversationId, call == null || call.meeting == null ? "" : call.meeting.title, callId);
        details.selectedContactId = contact;
        details.directChatHeader = contact.equals(EVERYONE) ? "Everyone" : ShadowParticipantSearchViewModel.name(callId, contact);
        details.tabs.add(tab(MeetingChatType.Everyone, contact.equals(EVERYONE)));
        if (!contact.equals(EVERYONE)) details.tabs.add(tab(MeetingChatType.Direct, true));
        if (!contact.equals(EVERYONE))
        {
            ArrayList<UUID> list = recents.computeIfAbsent(callId, k -> new ArrayList<>());
            list.remove(contact);
            list.add(0, contact);
        }
        return details;
    }

    private static MeetingChatButton tab(MeetingChatType type, boolean selected)
    {
        MeetingChatButton tab = new MeetingChatButton();
        tab.type = type;
        tab.isSelected = selected;
        return tab;
    }

    @Implementation
    protected ArrayList<RecentDirectChat> getRecentDirectChatsNative(UUID callId)
    {
        ArrayList<RecentDirectChat> out = new ArrayList<>();
        for (UUID contact : recents.getOrDefault(callId, new ArrayList<>()))
        {
            RecentDirectChat chat = new RecentDirectChat();
            chat.contactId = contact;
            chat.displayName = ShadowParticipantSearchViewModel.name(callId, contact);
            out.add(chat);
        }
        return out;
    }
}
