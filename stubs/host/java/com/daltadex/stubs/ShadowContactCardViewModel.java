/*
 * Stands in for the native contact card view model (the core's directory of people, which talks to
 * the service, is not rebuilt). The one person the stand-in knows is the signed-in user, under the
 * contact id their profile carries: their card is their own profile, with the name they gave when
 * signing up, their email and their personal room's address (made from the email, as the
 * personal-room stand-in makes it). A contact the user added (the contact list stand-in's) has a
 * card with their name and number, and its Message opens the user's one-to-one conversation with
 * them (ShadowConversationInfoViewModel); such a contact, known by a phone number, may be sent text
 * messages: its SMS chat is the number's, named after the contact. Any other id has no card.
 */
package com.daltadex.stubs;

import android.content.SharedPreferences;

import com.daltadex.scf.commonhead.models.BuddyContact;
import com.daltadex.scf.commonhead.models.ContactCardModel;
import com.daltadex.scf.commonhead.models.Group;
import com.daltadex.scf.commonhead.models.PhoneNumber;
import com.daltadex.scf.commonhead.viewmodels.IContactCardViewModel;

import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IContactCardViewModel.class)
public class ShadowContactCardViewModel
{
    private boolean smsContact;

    @Implementation
    protected boolean isSmsContactNative()
    {
        return smsContact;
    }

    @Implementation
    protected String getOrCreateSmsChatNative(UUID contactId, String phoneNumber, String origin)
    {
        BuddyContact contact = contact(contactId);
        return ShadowConversationInfoViewModel.smsChat(phoneNumber, contact == null ? phoneNumber : contact.displayName).toString();
    }

    private static BuddyContact contact(UUID contactId)
    {
        for (Group group : ShadowContactListViewModel.groups())
        {
            for (BuddyContact contact : group.contacts)
            {
                if (contact.contactId.equals(String.valueOf(contactId)))
                {
                    return contact;
                }
            }
        }
        return null;
    }

    @Implementation
    protected ContactCardModel initializeNative(UUID contactId, boolean fromIMC, UUID sourceId)
    {
        SharedPreferences preferences = ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication());
        String email = preferences.getString(ShadowCoreFramework.SIGNED_IN_EMAIL, "");
        if (email.isEmpty())
        {
            return null;
        }
        smsContact = false;
        if (!ShadowProfileViewModel.SELF.equals(contactId))
        {
            BuddyContact contact = contact(contactId);
            if (contact == null)
            {
                return null;
            }
            ContactCardModel card = new ContactCardModel();
            card.displayName = contact.displayName;
            PhoneNumber number = new PhoneNumber();
            number.number = contact.phoneNumber;
            card.phoneNumbers.add(number);
            card.showMessage = true;
            card.conversationId = ShadowConversationInfoViewModel.oneToOne(contact.displayName).toString();
            smsContact = contact.phoneNumber != null && !contact.phoneNumber.isEmpty();
            return card;
        }
        ContactCardModel card = new ContactCardModel();
        card.isSelfProfile = true;
        card.displayName = preferences.getString(ShadowOnboardingViewModel.USER_NAME_PREFIX + email, email);
        card.showEmail = true;
        card.email = email;
        card.showPersonalMeetingRoom = true;
        card.sipMeetingUri = ShadowPersonalRoomViewModel.sipAddress(email);
        return card;
    }
}
