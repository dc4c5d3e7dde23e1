/*
 * Renders the assigned breakout sessions as a header above a session list, with all data coming
 * from the view model's assignedInfoLiveData. Each emission recomposes the whole column. Most
 * header and list callbacks are the view model's own handlers. Participant buttons, avatar loading
 * and one header action go to the caller's lambdas instead.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType
import com.daltadex.scf.commonhead.models.BreakoutSessionsInfo
import com.daltadex.scf.commonhead.models.ImageSize
import java.util.UUID

@Composable
fun AssignedVerticalListView(
    onParticipantButtonClick: ((BreakoutSessionParticipantActionButtonType, BreakoutSessionContact) -> Unit)? = null,
    getContactAvatarByUuid: (UUID, ImageSize) -> LiveData<Avatar?>,
    getViewModel: () -> BreakoutAssignViewModel,
    modifier: Modifier,
    onHeaderActionConfirm: (BreakoutAssignmentActionType) -> Unit
) {
    // getViewModel runs on every recomposition, so it must keep returning the same instance for
    // the observed LiveData to stay stable.
    val viewModel = getViewModel()
    // Until the LiveData first emits, a default BreakoutSessionsInfo stands in, so the first frame
    // shows that default instead of waiting.
    val assignedSessionsInfo =
        viewModel.assignedInfoLiveData.observeAsState(initial = BreakoutSessionsInfo()).value
    val sessionsList = assignedSessionsInfo.breakoutSessionItemList
    // The header count is taken from the item list size rather than from the header model, so it
    // always matches the rows drawn below; three sessions give 3.
    val assignedItemsNumber = sessionsList.size
    val assignedSessionsInfoHeader = assignedSessionsInfo.header

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AssignedHeader(
            assignedSessionsInfoHeader.title,
            assignedItemsNumber,
            assignedSessionsInfoHeader.addSessionButton.visible,
            assignedSessionsInfoHeader.addSessionButton.title,
            assignedSessionsInfoHeader.addSessionButton.enable,
            assignedSessionsInfoHeader.moreButton.visible,
            assignedSessionsInfoHeader.moreButton.title,
            assignedSessionsInfoHeader.moreButton.enable,
            viewModel.onAddSessionClick,
            viewModel.getBreakoutAssignmentMoreOptionItems,
            { actionType: BreakoutAssignmentActionType ->
                // OnlyAssignedCanJoin goes to the caller, every other action to the view model
                if (actionType == BreakoutAssignmentActionType.OnlyAssignedCanJoin) {
                    onHeaderActionConfirm.invoke(actionType)
                } else {
                    viewModel.onOptionItemClick.invoke(actionType)
                }
            }
        )

        // Arguments are positional, so their order must match BreakoutSessionListView's
        // parameters; onParticipantButtonClick may be null when the caller passes none.
        BreakoutSessionListView(
            sessionsList,
            viewModel.isItemCollapsed,
            viewModel.onHeaderItemClick,
            viewModel.onHeaderButtonControlClick,
            viewModel.onMoreClick,
            viewModel.onAssignmentMoreMenuItemClick,
            viewModel.onDetailItemClick,
            onParticipantButtonClick,
            true,
            getContactAvatarByUuid,
            viewModel.onUserDropToSession,
            viewModel.onEditBreakoutSessionName,
        )
    }
}
