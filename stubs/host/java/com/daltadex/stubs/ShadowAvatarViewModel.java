/*
 * Stands in for the native avatar view model's contact and conversation avatars: a contact or a
 * conversation with no picture of its own gets the default avatar, under its id, with no presence
 * known yet; the avatar of one of the user's contacts carries the contact's name. The user's own
 * id is the signed-in profile's, and their avatar carries the profile's availability.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Avatar;
import com.daltadex.scf.commonhead.models.DisplayType;
import com.daltadex.scf.commonhead.models.ImageSize;
import com.daltadex.scf.commonhead.models.PresenceState;
import com.daltadex.scf.commonhead.viewmodels.IAvatarViewModel;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IAvatarViewModel.class)
public class ShadowAvatarViewModel
{
    @Implementation
    protected Avatar getContactAvatarNative(UUID id, ImageSize size, UUID callId)
    {
        Avatar avatar = new Avatar();
        avatar.id = id;
        avatar.displayType = DisplayType.DefaultAvatar;
        avatar.presence = ShadowProfileViewModel.SELF.equals(id) ? new ShadowProfileViewModel().getProfileNative().presenceState : PresenceState.Unknown;
        for (com.daltadex.scf.commonhead.models.Group group : ShadowContactListViewModel.groups())
        {
            for (com.daltadex.scf.commonhead.models.BuddyContact contact : group.contacts)
            {
                if (contact.contactId.equals(String.valueOf(id))) avatar.displayName = contact.displayName;
            }
        }
        return avatar;
    }

    @Implementation
    protected UUID getSelfIdNative()
    {
        return ShadowProfileViewModel.SELF;
    }

    @Implementation
    protected Avatar getConversationAvatarNative(UUID id, ImageSize size)
    {
        return getContactAvatarNative(id, size, null);
    }
}
