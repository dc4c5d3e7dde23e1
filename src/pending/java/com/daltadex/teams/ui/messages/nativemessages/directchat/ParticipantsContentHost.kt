/*
 * Composes the fragment's participant search screen with the fragment's current
 * isRestrictedParticipant value and the participant type given at construction.
 */
package com.daltadex.teams.ui.messages.nativemessages.directchat

import androidx.compose.runtime.Composable

// Root content of the fragment's compose view.
internal class ParticipantsContentHost(
  val fragment: SearchMeetingParticipantsFragment,
  val participantType: SearchMeetingParticipantsFragment.MeetingParticipantType
) {
  @Composable
  operator fun invoke() {
    fragment.SearchMeetingParticipantsContent(fragment.isRestrictedParticipant, participantType)
  }
}
