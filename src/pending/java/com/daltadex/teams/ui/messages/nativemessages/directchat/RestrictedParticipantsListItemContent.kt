/*
 * Renders one restricted participant row from the ExternalParticipant at the given index. It takes
 * the contact id and both display names from that item, and every other argument is fixed: a
 * shared tooltip string, search-screen mode off and no control state.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.daltadex.scf.commonhead.models.ExternalParticipant
import com.daltadex.teams.R

import java.util.UUID

// Row of the restricted participants list: always restricted, without controls.
class RestrictedParticipantsListItemContent(
  val items: List<Any?>,
  val fragment: SearchMeetingParticipantsFragment
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    // The cast throws if the element is not an ExternalParticipant.
    var item: ExternalParticipant = items[index] as ExternalParticipant
    var contactId: UUID = item.contactId
    var displayName: String = item.displayName
    var secondaryDisplayName: String = item.secondaryDisplayName
    var isRestricted: Boolean = true
    // The tooltip comes from the fragment's string resources, not from the participant, so every
    // restricted row shows the same text.
    var tooltip: String = fragment.getResources().getString(R.string.imc_restricted_users_tooltip)
    var isSearchScreen: Boolean = false
    var showWebinarAttendeeControls: Boolean = false
    fragment.ParticipantItem(contactId, displayName, secondaryDisplayName, isRestricted, tooltip, isSearchScreen, showWebinarAttendeeControls, null)
  }
}
