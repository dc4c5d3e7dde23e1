/*
 * Draws one row of the invited-guest list by casting the item at the index to
 * ParticipantListInvitedGuest and choosing an InviteeItem setup from its invite type. Contact
 * invitees get their avatar and observed presence from AvatarViewModel. Email invitees get a
 * default guest avatar and an unverified presence with a fixed label. In both cases the row's
 * click callback passes the participant to InvitePeopleViewModel.remove. SIP, phone and untyped
 * invitees draw nothing and are only logged.
 */
package com.daltadex.teams.ui.people

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.DisplayType
import com.daltadex.scf.commonhead.models.GuestInvitedType
import com.daltadex.scf.commonhead.models.ImageSize
import com.daltadex.scf.commonhead.models.ParticipantListInvitedGuest
import com.daltadex.scf.commonhead.models.Presence
import com.daltadex.scf.commonhead.models.PresenceState
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.avatars.AvatarViewModel

class InviteGuestItemContent(
    private val items: List<Any?>,
    private val avatarViewModel: AvatarViewModel,
    private val invitePeopleViewModel: InvitePeopleViewModel
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope, index: Int
    ) {
        // The cast throws ClassCastException for any other type at this index, so the list must
        // hold only invited guests.
        val inviteeItem = items[index] as ParticipantListInvitedGuest
        when (inviteeItem.inviteType) {
            GuestInvitedType.ContactId -> {
                val avatar: LiveData<Avatar> =
                    avatarViewModel.getContactAvatar(inviteeItem.contactId, ImageSize.Small)
                // The state starts as an empty Presence and recomposes the row whenever the
                // contact's presence changes.
                val presence = avatarViewModel.getPresenceState(inviteeItem.contactId)
                    .observeAsState(initial = Presence())
                // Keying by contactId ties this row's composition state to the contact rather than
                // to its list position.
                key(inviteeItem.contactId) {
                    InviteeItem(
                        index = index,
                        item = invitePeopleViewModel.convertInviteeToPerson(inviteeItem),
                        avatar = avatar,
                        presence = presence.value,
                        onItemClick = remember(invitePeopleViewModel) { { p: Participant -> invitePeopleViewModel.remove(p) } })
                }
            }
            GuestInvitedType.Email -> {
                // Email guests have no contact to look up, so a default guest avatar is wrapped in
                // LiveData to match the avatar argument of the contact branch.
                val avatar = MutableLiveData(Avatar().apply {
                    displayType = DisplayType.DefaultGuestUserAvatar
                })

                // The label comes from a string resource, so it follows the device locale.
                val presence = Presence().apply {
                    state = PresenceState.Unverified
                    combinedPresenceString =
                        stringResource(id = R.string.non_ci_guest_presence_state)
                }
                InviteeItem(
                    index = index,
                    item = invitePeopleViewModel.convertInviteeToPerson(inviteeItem),
                    avatar = avatar,
                    presence = presence,
                    onItemClick = remember(invitePeopleViewModel) { { p: Participant -> invitePeopleViewModel.remove(p) } })
            }
            // These types produce no row at all, so this index shows empty space and only a debug
            // log line records it.
            GuestInvitedType.SipAddress,
            GuestInvitedType.PhoneNumber,
            GuestInvitedType.None -> {
                TeamsLogger.debug("InviteGuest", "guest invite type = ${inviteeItem.inviteType}")
            }
        }
    }
}
