/*
 * Stands in for the native space list view model (the messaging service's space list is not
 * rebuilt). The user's spaces are the conversations of the stand-in conversation store
 * (ShadowConversationInfoViewModel: one-to-ones titled by the other person, SMS chats, rooms) that
 * hold a message (ShadowMessagesList), newest last message first; the spaces in none of the user's
 * sections come first, then those of each section (ShadowSpaceGroupsViewModel) in the sections'
 * order. A space is unread while a message someone else sent came after the user last read its
 * conversation (its rows read, as the conversation screen does). A conversation the user marked
 * unread from a message is read up to the message before it, until a conversation screen opens again.
 * Each registered callback hears, on the main looper after the change, that the spaces changed (a
 * message sent, received, changed or removed, a space read or marked unread, a section changed).
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.AddToSpaceGroupSelectionItem;
import com.daltadex.scf.commonhead.models.ConversationInfo;
import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.models.SpaceListItem;
import com.daltadex.scf.commonhead.viewmodels.ISpaceListViewModel;
import com.daltadex.scf.commonhead.viewmodels.ISpaceListViewModelCallback;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ISpaceListViewModel.class)
public class ShadowSpaceListViewModel
{
    /** How many messages each conversation held when the user last read it. */
    private static final Map<UUID, Integer> readCounts = new ConcurrentHashMap<>();

    /** The conversations the user marked unread, whose read mark stays until a conversation screen opens. */
    private static final Set<UUID> markedUnread = ConcurrentHashMap.newKeySet();

    /** The callbacks the app's fronts registered. */
    private static final List<ISpaceListViewModelCallback> callbacks = new CopyOnWriteArrayList<>();

    private ISpaceListViewModelCallback callback;

    @Resetter
    public static void reset()
    {
        readCounts.clear();
        markedUnread.clear();
        callbacks.clear();
    }

    @Implementation
    protected void registerNative(ISpaceListViewModelCallback handler)
    {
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

    /** Tells every registered callback, once the change is done, that the spaces changed. */
    static void changed()
    {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (ISpaceListViewModelCallback each : callbacks) each.onSpacesChangedNative();
        });
    }

    /** The user marked [messageId] unread: [conversationId] is read up to the message before it. */
    static void unreadFrom(UUID conversationId, UUID messageId)
    {
        List<MessageDetails> messages = ShadowMessagesList.messages(conversationId);
        for (int i = 0; i < messages.size(); i++)
        {
            if (messages.get(i).messageId.equals(messageId)) readCounts.put(conversationId, i);
        }
        markedUnread.add(conversationId);
        changed();
    }

    /** A conversation screen opened: what it reads is read again. */
    static void opened()
    {
        markedUnread.clear();
    }

    /** The user marked [conversationId] read (with its section): its messages so far are read. */
    static void markRead(UUID conversationId)
    {
        markedUnread.remove(conversationId);
        read(conversationId);
    }

    /** The user read [conversationId]: its messages so far are read. */
    static void read(UUID conversationId)
    {
        if (markedUnread.contains(conversationId)) return;
        int count = ShadowMessagesList.messages(conversationId).size();
        if (!Integer.valueOf(count).equals(readCounts.put(conversationId, count))) changed();
    }

    @Implementation
    protected ArrayList<SpaceListItem> getSpacesNative()
    {
        ShadowMessagesList.deliverReceived();
        List<AddToSpaceGroupSelectionItem> sections = ShadowSpaceGroupsViewModel.snapshot();
        ArrayList<SpaceListItem> spaces = new ArrayList<>();
        Map<UUID, Long> lastActivity = new ConcurrentHashMap<>();
        Map<UUID, Integer> sectionOrder = new ConcurrentHashMap<>();
        for (ConversationInfo info : ShadowConversationInfoViewModel.all())
        {
            List<MessageDetails> messages = ShadowMessagesList.messages(info.conversationId);
            if (messages.isEmpty()) continue;
            SpaceListItem space = new SpaceListItem();
            space.conversationId = info.conversationId;
            space.title = info.isOneToOne ? info.oneToOneInfo.otherFullName : info.roomInfo.title;
            int read = readCounts.getOrDefault(info.conversationId, 0);
            for (MessageDetails message : messages.subList(Math.min(read, messages.size()), messages.size()))
            {
                space.isUnread |= !message.isSelfMessage;
            }
            space.groupId = ShadowSpaceGroupsViewModel.groupOf(info.conversationId);
            sectionOrder.put(info.conversationId, -1);
            for (AddToSpaceGroupSelectionItem section : sections)
            {
                if (section.groupId.equals(space.groupId))
                {
                    space.groupTitle = section.title;
                    sectionOrder.put(info.conversationId, (int) section.sortOrder);
                }
            }
            lastActivity.put(info.conversationId, messages.get(messages.size() - 1).publishedTime);
            spaces.add(space);
        }
        spaces.sort(Comparator.<SpaceListItem>comparingInt(s -> sectionOrder.get(s.conversationId))
                .thenComparing(s -> -lastActivity.get(s.conversationId)));
        return spaces;
    }
}
