/*
 * Stands in for the native avatar view model's contact and conversation avatars: a person gets the
 * avatar their name makes, their initials (of the name's first and last words) on a colour made from
 * their id; one with no name known (or none with letters, such as a number) gets the default
 * avatar. The avatar of one of the user's contacts carries the contact's name and the presence the
 * presence stand-in holds for them (see ShadowPresenceViewModel), which the core then also tells the
 * presence callbacks; a conversation's avatar is made from its title (a one-to-one's is the other
 * person's name), a one-to-one with one of the user's contacts is that contact's avatar. The user's own id is the signed-in profile's, and their avatar carries the
 * profile's name and availability, and, once they set a picture as their avatar, that picture.
 */
package com.daltadex.stubs;

import com.daltadex.scf.commonhead.models.Avatar;
import com.daltadex.scf.commonhead.models.DisplayType;
import com.daltadex.scf.commonhead.models.ImageSize;
import com.daltadex.scf.commonhead.models.PresenceState;
import com.daltadex.scf.commonhead.viewmodels.IAvatarViewModel;

import java.util.Locale;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IAvatarViewModel.class)
public class ShadowAvatarViewModel
{
    /** The colours initials are drawn on (light text reads on each). */
    private static final String[] COLOURS = {"#3A6EA5", "#7A4FA0", "#2E7D5B", "#B0533C", "#8A6A1F", "#A0406A"};

    @Implementation
    protected Avatar getContactAvatarNative(UUID id, ImageSize size, UUID callId)
    {
        boolean self = ShadowProfileViewModel.SELF.equals(id);
        String name = self ? ShadowProfileViewModel.displayName() : "";
        for (com.daltadex.scf.commonhead.models.Group group : ShadowContactListViewModel.groups())
        {
            for (com.daltadex.scf.commonhead.models.BuddyContact contact : group.contacts)
            {
                if (contact.contactId.equals(String.valueOf(id))) name = contact.displayName;
            }
        }
        Avatar avatar = named(id, name);
        if (self) picture(avatar, ShadowProfileViewModel.avatarPath());
        avatar.presence = self ? new ShadowProfileViewModel().getProfileNative().presenceState
                : name.isEmpty() ? PresenceState.Unknown : ShadowPresenceViewModel.contactPresence(id, name);
        return avatar;
    }

    /** The avatar [name] makes for [id]: its initials on the id's colour, or the default avatar. */
    private static Avatar named(UUID id, String name)
    {
        Avatar avatar = new Avatar();
        avatar.id = id;
        avatar.displayName = name == null ? "" : name;
        avatar.initials = initials(avatar.displayName);
        avatar.displayType = avatar.initials.isEmpty() ? DisplayType.DefaultAvatar : DisplayType.InitialsWithBackground;
        if (!avatar.initials.isEmpty()) avatar.backgroundColor = COLOURS[Math.floorMod(id == null ? 0 : id.hashCode(), COLOURS.length)];
        return avatar;
    }

    /** Shows the picture at [path] as [avatar], where there is one. */
    private static void picture(Avatar avatar, String path)
    {
        java.io.File file = new java.io.File(path);
        if (path.isEmpty() || !file.isFile()) return;
        try
        {
            byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
            avatar.image = new com.daltadex.scf.commonhead.models.Image();
            avatar.image.rawImageData = java.nio.ByteBuffer.allocateDirect(bytes.length).put(bytes);
            avatar.image.rawImageData.rewind();
            avatar.image.url = file.toURI().toString();
            avatar.displayType = DisplayType.Image;
        }
        catch (java.io.IOException e)
        {
            avatar.image = null;
        }
    }

    /** The first letters of the first and the last word of [name] that start with a letter. */
    static String initials(String name)
    {
        String first = "", last = "";
        for (String word : name.trim().split("\\s+"))
        {
            if (word.isEmpty() || !Character.isLetter(word.codePointAt(0))) continue;
            String letter = new String(Character.toChars(word.codePointAt(0)));
            if (first.isEmpty()) first = letter;
            else last = letter;
        }
        return (first + last).toUpperCase(Locale.ROOT);
    }

    @Implementation
    protected UUID getSelfIdNative()
    {
        return ShadowProfileViewModel.SELF;
    }

    @Implementation
    protected Avatar getConversationAvatarNative(UUID id, ImageSize size)
    {
        Avatar contact = getContactAvatarNative(id, size, null);
        // A one-to-one with one of the user's contacts has that contact's avatar.
        UUID other = ShadowConversationInfoViewModel.all().stream().filter(info -> info.conversationId.equals(id) && info.isOneToOne)
                .map(info -> ShadowContactListViewModel.contactId(info.oneToOneInfo.otherFullName)).filter(o -> o != null).findFirst().orElse(null);
        if (other != null) return getContactAvatarNative(other, size, null);
        return contact.displayName.isEmpty() ? named(id, ShadowConversationInfoViewModel.title(id)) : contact;
    }
}
