/*
 * Stands in for the native conversation info view model (the messaging service's conversation
 * store is not rebuilt). It answers the info of the conversations the stand-in core made for the
 * user (see ShadowCreateSpaceViewModel): a one-to-one conversation names the other person, an SMS
 * chat (one a phone number, named after it or its contact) is one-to-one as well, and a meeting's
 * chat is an open meeting chat room, titled as its meeting, and a team's space a room titled as the
 * space. A
 * conversation the core did not make is an untitled room. Kept for the run (reset between tests).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ConversationInfo;
import com.daltadex.scf.commonhead.viewmodels.IConversationInfoViewModel;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IConversationInfoViewModel.class)
public class ShadowConversationInfoViewModel
{
    private static final Map<UUID, ConversationInfo> conversations = new ConcurrentHashMap<>();
    private static final Map<String, UUID> smsChats = new ConcurrentHashMap<>();
    private static final Map<UUID, UUID> meetingCalls = new ConcurrentHashMap<>();

    @Resetter
    public static void reset()
    {
        conversations.clear();
        smsChats.clear();
        meetingCalls.clear();
    }

    /** The one-to-one conversation with [otherName]; the same person always has the same one. */
    public static UUID oneToOne(String otherName)
    {
        for (ConversationInfo info : conversations.values())
        {
            if (info.isOneToOne && info.oneToOneInfo.otherFullName.equalsIgnoreCase(otherName) && !smsChats.containsValue(info.conversationId))
            {
                return info.conversationId;
            }
        }
        return newOneToOne(UUID.randomUUID(), otherName);
    }

    /** A new one-to-one conversation [conversationId] with [otherName] (a push may name one the core has not heard of). */
    static UUID newOneToOne(UUID conversationId, String otherName)
    {
        ConversationInfo info = new ConversationInfo();
        info.conversationId = conversationId;
        info.isOneToOne = true;
        info.oneToOneInfo.otherFullName = otherName;
        conversations.put(info.conversationId, info);
        return info.conversationId;
    }

    /** The SMS chat with [phoneNumber], named [name]; the same number always has the same one. */
    public static UUID smsChat(String phoneNumber, String name)
    {
        return smsChats.computeIfAbsent(phoneNumber, number -> newOneToOne(UUID.randomUUID(), name));
    }

    /** The title of a conversation the stand-in core made (a one-to-one's is the other person's name), or "". */
    static String title(UUID conversationId)
    {
        ConversationInfo info = conversationId == null ? null : conversations.get(conversationId);
        if (info == null) return "";
        return info.isOneToOne ? info.oneToOneInfo.otherFullName : info.roomInfo.title;
    }

    static boolean isSmsChat(UUID conversationId)
    {
        return smsChats.containsValue(conversationId);
    }

    /** A group space titled [title] (a team's space). */
    public static void room(UUID conversationId, String title)
    {
        ConversationInfo info = new ConversationInfo();
        info.conversationId = conversationId;
        info.roomInfo.title = title;
        conversations.put(conversationId, info);
    }

    /** The chat of a meeting in progress (ShadowMeetingChatViewModel): a room whose meeting chat is open, titled as the meeting, until the call [callId] ends. */
    static void openMeetingChat(UUID conversationId, String title, UUID callId)
    {
        if (callId != null) meetingCalls.put(conversationId, callId);
        conversations.computeIfAbsent(conversationId, id -> {
            ConversationInfo info = new ConversationInfo();
            info.conversationId = id;
            info.roomInfo.title = title;
            info.roomInfo.imcRoomInfo.isOpen = true;
            return info;
        });
    }

    /** The chat of an ended meeting of the space [spaceId] (a meeting card's chat): closed unless its call is still on, the space its backing space. */
    static void meetingChat(UUID conversationId, String title, UUID spaceId)
    {
        ConversationInfo info = conversations.computeIfAbsent(conversationId, id -> {
            ConversationInfo made = new ConversationInfo();
            made.conversationId = id;
            made.roomInfo.title = title;
            return made;
        });
        if (spaceId != null) info.roomInfo.imcRoomInfo.backingSpaceId = spaceId;
    }

    /** The conversations the stand-in core made, in no set order. */
    static java.util.Collection<ConversationInfo> all()
    {
        return conversations.values();
    }

    @Implementation
    protected ConversationInfo getConversationInfoNative(UUID conversationId)
    {
        ConversationInfo info = conversations.get(conversationId);
        if (info == null)
        {
            info = new ConversationInfo();
            info.conversationId = conversationId;
        }
        // A meeting's chat closes when its call ends.
        ShadowCallViewModel.Call call = meetingCalls.containsKey(conversationId) ? ShadowCallViewModel.call(meetingCalls.get(conversationId)) : null;
        if (call != null && call.ended) info.roomInfo.imcRoomInfo.isOpen = false;
        return info;
    }
}
