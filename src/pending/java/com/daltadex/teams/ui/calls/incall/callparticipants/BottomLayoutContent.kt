/*
 * Shows the participant list's bottom section. It observes the view model's bottom-content
 * LiveData and passes the latest value, together with the view model, to
 * CallParticipantListBottomContent.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

private class BottomLayoutContent(
  private val participantListFragment: CallParticipantListFragment,
) {
  @Composable
  operator fun invoke() {
    // Before the LiveData emits, a default ParticipantBottomInfo() is shown.
    val bottomInfo =
      participantListFragment.callParticipantListViewModel.participantListBottomContentData.observeAsState(
        ParticipantBottomInfo()
      )
    CallParticipantListBottomContent(
      participantListViewModel = participantListFragment.callParticipantListViewModel,
      componentInfo = bottomInfo.value
    )
  }
}
