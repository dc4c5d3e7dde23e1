/*
 * Stands in for the native participant search view model (the meeting service's roster is not
 * rebuilt). The participants of a call are the people of its meeting as ShadowCallViewModel holds
 * them (its host, then the others in the order they joined); a search keeps those whose name holds
 * the typed text, ignoring case (all of them for no text). A participant's id is made from their
 * name, as the other stand-ins name a person. No one is restricted, and no meeting is a webinar.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.ParticipantSearchResult;
import com.daltadex.scf.commonhead.viewmodels.IParticipantSearchViewModel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IParticipantSearchViewModel.class)
public class ShadowParticipantSearchViewModel
{
    @Implementation
    protected ArrayList<ParticipantSearchResult> searchParticipantsNative(UUID callId, String text)
    {
        String typed = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        ArrayList<ParticipantSearchResult> out = new ArrayList<>();
        for (String name : names(callId))
        {
            if (!name.toLowerCase(Locale.ROOT).contains(typed)) continue;
            ParticipantSearchResult result = new ParticipantSearchResult();
            result.contactId = contactId(name);
            result.name = name;
            out.add(result);
        }
        return out;
    }

    @Implementation
    protected boolean isConvergedWebinarNative(UUID callId)
    {
        return false;
    }

    /** The name of the participant [contactId] of the call [callId], or empty when not in it. */
    static String name(UUID callId, UUID contactId)
    {
        for (String name : names(callId)) if (contactId(name).equals(contactId)) return name;
        return "";
    }

    private static UUID contactId(String name)
    {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    private static ArrayList<String> names(UUID callId)
    {
        ArrayList<String> names = new ArrayList<>();
        ShadowCallViewModel.Call call = callId == null ? null : ShadowCallViewModel.call(callId);
        if (call == null || call.meeting == null) return names;
        if (!call.meeting.host.isEmpty()) names.add(call.meeting.host);
        names.addAll(call.meeting.participants);
        return names;
    }
}
