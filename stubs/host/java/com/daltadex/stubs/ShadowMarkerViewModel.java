/*
 * Stands in for the native marker view model (the core's search of the people a message can
 * mention; the messaging service is not rebuilt). A conversation's members are those of the
 * stand-in conversation store (ShadowConversationInfoViewModel): a one-to-one conversation has the
 * other person, named as the user opened it. A search offers each member one of whose names starts
 * with the typed text (any member for no text); a first name is unique when no other member has it.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ConversationInfo;
import com.daltadex.scf.commonhead.models.MarkerSearchInfo;
import com.daltadex.scf.commonhead.models.MarkerSearchListItem;
import com.daltadex.scf.commonhead.models.MarkerSearchListItemType;
import com.daltadex.scf.commonhead.viewmodels.IMarkerViewModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IMarkerViewModel.class)
public class ShadowMarkerViewModel
{
    /** The names of [conversationId]'s members other than the user. */
    private static List<String> members(UUID conversationId)
    {
        List<String> names = new ArrayList<>();
        ConversationInfo info = new ShadowConversationInfoViewModel().getConversationInfoNative(conversationId);
        if (info.isOneToOne && info.oneToOneInfo.otherFullName != null) names.add(info.oneToOneInfo.otherFullName);
        return names;
    }

    private static UUID participantId(String name)
    {
        return UUID.nameUUIDFromBytes(name.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
    }

    @Implementation
    protected ArrayList<MarkerSearchListItem> searchNative(UUID conversationId, String text)
    {
        String typed = text.startsWith("@") ? text.substring(1) : text;
        ArrayList<MarkerSearchListItem> items = new ArrayList<>();
        for (String name : members(conversationId))
        {
            boolean matches = typed.isEmpty();
            for (String word : name.split("\\s+")) matches |= word.regionMatches(true, 0, typed, 0, typed.length());
            if (!matches) continue;
            MarkerSearchListItem item = new MarkerSearchListItem();
            item.type = MarkerSearchListItemType.ContactMention;
            item.info = new MarkerSearchInfo();
            item.info.participantId = participantId(name);
            item.info.conversationId = conversationId;
            item.info.primaryDisplayInfo = name;
            item.info.secondaryDisplayInfo = "";
            items.add(item);
        }
        return items;
    }

    @Implementation
    protected boolean isUniqueFirstNameNative(UUID conversationId, String firstName, UUID participantId)
    {
        for (String name : members(conversationId))
        {
            if (!participantId(name).equals(participantId) && name.split("\\s+")[0].equalsIgnoreCase(firstName)) return false;
        }
        return true;
    }
}
