/*
 * Renders one participant row. It reads the search result at the given index and takes its
 * identity and display fields. It adds the list-wide search-screen and webinar flags and the
 * control state stored for that contact. It hands all of these to the fragment's ParticipantItem
 * composable.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.daltadex.scf.commonhead.models.ParticipantSearchResult

import java.util.UUID

// Row of the participants list: one search result with its control state.
class ParticipantsListItemContent(
  val items: List<Any?>,
  val fragment: SearchMeetingParticipantsFragment,
  val isSearchScreen: Boolean,
  val showWebinarAttendeeControls: Boolean,
  val participantControls: Map<UUID, SearchMeetingParticipantsFragment.ParticipantControlVisualState>
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int
  ) {
    // The cast throws if the element is not a ParticipantSearchResult, so items must hold only
    // that type.
    var item: ParticipantSearchResult = items[index] as ParticipantSearchResult
    var contactId: UUID = item.contactId
    var displayString: String = item.displayString
    var subDisplayString: String = item.subDisplayString
    var isRestricted: Boolean = item.isRestricted
    var restrictedTooltip: String = item.restrictedTooltip
    var searchScreen: Boolean = isSearchScreen
    var webinarAttendeeControls: Boolean = showWebinarAttendeeControls
    // Looked up by contact id; a contact with no entry in the map gets null, and that null is
    // passed on to the row.
    var controlState: SearchMeetingParticipantsFragment.ParticipantControlVisualState? = participantControls[item.contactId]
    // Arguments are positional, so their order must match ParticipantItem's parameters.
    fragment.ParticipantItem(contactId, displayString, subDisplayString, isRestricted, restrictedTooltip, searchScreen, webinarAttendeeControls, controlState)
  }
}
