/*
 * Stands in for the native search view model (the core's search service is not rebuilt). A
 * people query finds the contacts the user added through the app (the contact list stand-in's
 * groups) whose name or number holds the typed text, case ignored, each once. A query of the
 * conversations the user is in (In, or Spaces) finds the user's conversations (ShadowConversationInfoViewModel's;
 * a one-to-one is titled by the other person) whose title holds the text, each with its conversation
 * id: a one-to-one with a contact found is that contact's result. Typed input that is
 * a number, an address or a link comes back once more without a contact id, as input the core
 * could not match (its participant is the empty id); a link or a number of nine or more digits can be joined as a meeting, a number
 * or an address called, an address messaged and a number sent an SMS. The site's meeting rooms
 * (ShadowMeetingScheduleViewModel's) whose name holds the text are found as devices. A Messages
 * query finds the messages of the user's conversations whose text holds the typed text, a Files
 * query the files shared in them whose name holds it (ShadowMessagesList's, ShadowFilesViewModel's),
 * each with its conversation id, a conversation's newest first.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.ConversationFile;
import com.daltadex.scf.commonhead.models.ConversationInfo;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.MessageDetails;
import com.daltadex.scf.commonhead.models.QueryResult;
import com.daltadex.scf.commonhead.models.QueryType;
import com.daltadex.scf.commonhead.viewmodels.ISearchViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ISearchViewModel.class)
public class ShadowSearchViewModel
{
    @Implementation
    protected ArrayList<QueryResult> searchNative(String query, ArrayList<QueryType> queryTypes)
    {
        String q = query.trim().toLowerCase(Locale.ROOT);
        ArrayList<QueryResult> found = new ArrayList<>();
        if (q.isEmpty()) return found;
        boolean people = queryTypes.contains(QueryType.In) || queryTypes.contains(QueryType.PeopleAndBots)
                || queryTypes.contains(QueryType.AddressBook);
        if (people)
        {
            Set<String> seen = new LinkedHashSet<>();
            for (Group group : ShadowContactListViewModel.groups())
            {
                for (BuddyContact contact : group.contacts)
                {
                    if ((contact.displayName.toLowerCase(Locale.ROOT).contains(q) || contact.phoneNumber.contains(q))
                            && seen.add(contact.contactId))
                    {
                        QueryResult result = new QueryResult();
                        result.contactId = contact.contactId;
                        result.displayName = contact.displayName;
                        result.origUserInput = query;
                        result.queryType = QueryType.In;
                        found.add(result);
                    }
                }
            }
        }
        if (queryTypes.contains(QueryType.In) || queryTypes.contains(QueryType.Spaces))
        {
            for (ConversationInfo info : ShadowConversationInfoViewModel.all())
            {
                String title = info.isOneToOne ? info.oneToOneInfo.otherFullName : info.roomInfo.title;
                if (title == null || !title.toLowerCase(Locale.ROOT).contains(q)) continue;
                QueryResult result = found.stream().filter(r -> info.isOneToOne && r.conversationId == null && title.equals(r.displayName))
                        .findFirst().orElse(null);
                if (result == null)
                {
                    result = new QueryResult();
                    result.displayName = title;
                    result.origUserInput = query;
                    result.queryType = QueryType.Spaces;
                    found.add(result);
                }
                result.conversationId = info.conversationId;
            }
        }
        for (ConversationInfo info : ShadowConversationInfoViewModel.all())
        {
            ArrayList<QueryResult> held = new ArrayList<>();
            if (queryTypes.contains(QueryType.Messages))
            {
                for (MessageDetails message : ShadowMessagesList.messages(info.conversationId))
                {
                    String text = ShadowMessagesList.plainText(message.messageText);
                    if (text.toLowerCase(Locale.ROOT).contains(q)) held.add(held(info.conversationId, text, query, QueryType.Messages));
                }
            }
            if (queryTypes.contains(QueryType.Files))
            {
                for (ConversationFile file : ShadowFilesViewModel.files.getOrDefault(info.conversationId, new ArrayList<>()))
                {
                    if (file.name.toLowerCase(Locale.ROOT).contains(q)) held.add(0, held(info.conversationId, file.name, query, QueryType.Files));
                }
            }
            Collections.reverse(held);
            found.addAll(held);
        }
        for (String room : ShadowMeetingScheduleViewModel.rooms())
        {
            if (room.toLowerCase(Locale.ROOT).contains(q))
            {
                QueryResult result = new QueryResult();
                result.contactId = ShadowMeetingScheduleViewModel.roomId(room).toString();
                result.displayName = room;
                result.origUserInput = query;
                result.queryType = QueryType.Devices;
                found.add(result);
            }
        }
        boolean link = q.startsWith("http://") || q.startsWith("https://");
        boolean number = q.replaceAll("[\\s()+-]", "").matches("\\d+");
        if (link || number || q.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
        {
            QueryResult unknown = new QueryResult();
            unknown.displayName = query.trim();
            unknown.origUserInput = query.trim();
            unknown.participantId = new UUID(0, 0);
            unknown.joinable = link || (number && q.replaceAll("\\D", "").length() >= 9);
            unknown.callable = !link;
            unknown.messageable = !link && !number;
            unknown.smsable = number;
            found.add(unknown);
        }
        return found;
    }

    /** A message or a file of [conversationId] found by [query], shown as [name]. */
    private static QueryResult held(UUID conversationId, String name, String query, QueryType type)
    {
        QueryResult result = new QueryResult();
        result.displayName = name;
        result.origUserInput = query;
        result.queryType = type;
        result.conversationId = conversationId;
        return result;
    }
}
