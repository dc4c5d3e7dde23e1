/*
 * Stands in for the native whiteboard share to people view model (the whiteboard service is not
 * rebuilt). Each board is shared with the user, its owner, until the user shares it with more of
 * the people in their contact list (the contact list stand-in's groups); the people it can still
 * be shared with are the contacts whose name holds the typed text, case ignored, who are not on
 * it yet. The owner cannot be taken off a board. Boards and their people last for the run (reset
 * between tests).
 */
package com.daltadex.stubs;

import android.content.SharedPreferences;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.WhiteboardHubItemID;
import com.daltadex.scf.commonhead.models.WhiteboardMemberInfo;
import com.daltadex.scf.commonhead.viewmodels.IWhiteboardShareToPeopleViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(IWhiteboardShareToPeopleViewModel.class)
public class ShadowWhiteboardShareToPeopleViewModel
{
    private static final Map<String, List<WhiteboardMemberInfo>> members = new ConcurrentHashMap<>();

    @Resetter
    public static void reset()
    {
        members.clear();
    }

    private static List<WhiteboardMemberInfo> of(WhiteboardHubItemID id)
    {
        return members.computeIfAbsent(id.boardId, board -> {
            SharedPreferences preferences = ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication());
            String email = preferences.getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "");
            List<WhiteboardMemberInfo> list = new ArrayList<>();
            list.add(member(ShadowProfileViewModel.SELF, preferences.getString(ShadowOnboardingViewModel.USER_NAME_PREFIX + email, email), true));
            return list;
        });
    }

    private static WhiteboardMemberInfo member(UUID contactId, String name, boolean owner)
    {
        WhiteboardMemberInfo member = new WhiteboardMemberInfo();
        member.contactId = contactId;
        member.displayName = name;
        member.isOwner = owner;
        return member;
    }

    private static boolean isMember(WhiteboardHubItemID id, UUID contactId)
    {
        for (WhiteboardMemberInfo member : of(id))
        {
            if (member.contactId.equals(contactId)) return true;
        }
        return false;
    }

    @Implementation
    protected List<WhiteboardMemberInfo> getMembersNative(WhiteboardHubItemID id)
    {
        return new ArrayList<>(of(id));
    }

    @Implementation
    protected List<WhiteboardMemberInfo> searchPeopleNative(WhiteboardHubItemID id, String query)
    {
        List<WhiteboardMemberInfo> found = new ArrayList<>();
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return found;
        for (Group group : ShadowContactListViewModel.groups())
        {
            for (BuddyContact contact : group.contacts)
            {
                UUID contactId = UUID.fromString(contact.contactId);
                boolean listed = false;
                for (WhiteboardMemberInfo member : found) listed |= member.contactId.equals(contactId);
                if (contact.displayName.toLowerCase(Locale.ROOT).contains(q) && !listed && !isMember(id, contactId))
                {
                    found.add(member(contactId, contact.displayName, false));
                }
            }
        }
        return found;
    }

    @Implementation
    protected void shareToPeopleNative(WhiteboardHubItemID id, List<UUID> contactIds)
    {
        for (UUID contactId : contactIds)
        {
            for (WhiteboardMemberInfo person : searchAll(id))
            {
                if (person.contactId.equals(contactId) && !isMember(id, contactId)) of(id).add(person);
            }
        }
    }

    private List<WhiteboardMemberInfo> searchAll(WhiteboardHubItemID id)
    {
        List<WhiteboardMemberInfo> all = new ArrayList<>();
        for (Group group : ShadowContactListViewModel.groups())
        {
            for (BuddyContact contact : group.contacts)
            {
                UUID contactId = UUID.fromString(contact.contactId);
                if (!isMember(id, contactId)) all.add(member(contactId, contact.displayName, false));
            }
        }
        return all;
    }

    @Implementation
    protected void removeMemberNative(WhiteboardHubItemID id, UUID contactId)
    {
        of(id).removeIf(member -> member.contactId.equals(contactId) && !member.isOwner);
    }
}
