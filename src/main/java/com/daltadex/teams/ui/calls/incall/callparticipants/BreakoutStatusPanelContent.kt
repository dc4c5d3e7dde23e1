/*
 * Shows the breakout-session entry panel only when the observed status asks for it. It observes
 * the view model's entry-status LiveData, seeded with the current breakoutSessionStatus. It then
 * gets co-branded join button colors and passes the status and three remembered callbacks to
 * BreakoutSessionEntryStatusContent.
 */
package com.daltadex.teams.ui.calls.incall.callparticipants

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import com.daltadex.scf.commonhead.models.ParticipantListEntryStatus
import com.daltadex.teams.ui.widget.webexColors

internal class BreakoutStatusPanelContent(
  private val participantListFragment: CallParticipantListFragment,
) {
  @Composable
  operator fun invoke() {
    val entryStatusState =
      participantListFragment.callParticipantListViewModel.participantListEntryStatusLiveData.observeAsState(
        participantListFragment.callParticipantListViewModel.breakoutSessionStatus
      )
    // When showEntryView is false, nothing is emitted, so the panel goes away on the next status
    // that clears the flag.
    if (entryStatusState.value.showEntryView) {
      val entryStatus = entryStatusState.value
      val joinButtonColors = participantListFragment.cobrandingColorsHelper.getJoinButtonColors(
        webexColors.buttonJoinColors
      )
      // Keyed on the fragment, so recompositions reuse the same lambda. It reads
      // breakoutSessionStatus each time it is called, not once at capture.
      val statusUpdater: () -> ParticipantListEntryStatus = remember(participantListFragment) {
        {
          participantListFragment.callParticipantListViewModel.breakoutSessionStatus
        }
      }
      val joinSessionClick: () -> Unit = remember(participantListFragment) {
        {
          participantListFragment.callParticipantListViewModel.joinBreakoutSession()
        }
      }
      val showJoinListDialog: () -> Unit = remember(participantListFragment) {
        {
          participantListFragment.showSessionJoinListDialog()
        }
      }
      // entryStatus is the value that passed the check; the callbacks reach the view model and
      // fragment only when invoked.
      BreakoutSessionEntryStatusContent(
        initStatus = entryStatus, joinButtonColor = joinButtonColors,
        updateStatus = statusUpdater, onJoinSessionClick = joinSessionClick,
        showSessionJoinListDialog = showJoinListDialog
      )
    }
  }
}
