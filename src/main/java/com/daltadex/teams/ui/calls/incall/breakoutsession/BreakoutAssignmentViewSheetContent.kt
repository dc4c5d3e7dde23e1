/*
 * Supplies the column content of a sheet for moving a breakout participant to another session. On
 * each composition it reads the current move source contact and move info from their State holders
 * and passes both to BreakoutMoveToSessionContent, together with a remembered move callback. The
 * callback asks the view model to move the source contact, if there is one, and then launches
 * BreakoutAssignmentViewMoveCoroutine on the given scope with the assign state.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoveInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BreakoutAssignmentViewSheetContent(
    private val breakoutSessionContactMoveSource: State<BreakoutSessionContact?>,
    private val moveInfo: State<BreakoutAssignmentMoveInfo>,
    private val breakoutAssignViewModel: BreakoutAssignViewModel,
    private val coroutineScope: CoroutineScope,
    private val breakoutAssignState: BreakoutAssignState
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // Reading value here subscribes this composition to both states, so the sheet recomposes
        // when either one changes.
        val breakoutSessionContactMoveSource = breakoutSessionContactMoveSource.value
        val breakoutAssignmentMoveInfoState = moveInfo.value
        BreakoutMoveToSessionContent(
            contact = breakoutSessionContactMoveSource,
            info = breakoutAssignmentMoveInfoState,
            function = remember(this, breakoutAssignViewModel, coroutineScope, breakoutAssignState) {
                // The remember keys are the column scope and the three captured collaborators, so
                // the same callback instance is kept until one of them changes.
                fun(
                    sourceBreakoutSessionContact: BreakoutSessionContact?,
                    targetBreakoutSessionItem: BreakoutSessionItem?
                ) {

                    // A null source skips the move call, but the coroutine below still launches.
                    if (sourceBreakoutSessionContact != null) {
                        // With no target item, a null session id is passed to moveUser.
                        val targetSessionId = targetBreakoutSessionItem?.sessionId
                        breakoutAssignViewModel.moveUser(sourceBreakoutSessionContact, targetSessionId)
                    }
                    coroutineScope.launch(block = BreakoutAssignmentViewMoveCoroutine(breakoutAssignState))
                }
            }
        )
    }

}
