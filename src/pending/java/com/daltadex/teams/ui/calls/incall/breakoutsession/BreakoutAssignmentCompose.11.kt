/*
 * Composable helpers for a breakout-session assignment screen. One builds and remembers a
 * BreakoutAssignState from a modal bottom sheet state and two State holders for assignment and
 * unassigned info; three thin wrappers map participant or contact models onto
 * NotAssignedDetailItem and AssignedDetailItem rows, setting padding, checkbox visibility and
 * click wiring.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.daltadex.scf.commonhead.models.Avatar
import com.daltadex.scf.commonhead.models.BreakoutAssignmentInfo
import com.daltadex.scf.commonhead.models.BreakoutSessionContact
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipant
import com.daltadex.scf.commonhead.models.BreakoutSessionParticipantActionButtonType
import com.daltadex.scf.commonhead.models.MainSessionInfo
import java.util.UUID

@Composable
fun rememberBreakoutAssignState(
    state: ModalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        // The sheet never rests half expanded.
        confirmValueChange = remember {
            { state -> state != ModalBottomSheetValue.HalfExpanded }
        }
    ),
    breakoutAssignmentInfoState: State<BreakoutAssignmentInfo>,
    unassignedInfoState: State<MainSessionInfo>
): BreakoutAssignState {
    // Only the sheet state is a remember key, so the BreakoutAssignState is rebuilt only when a
    // different sheet state is passed; passing new info State objects alone keeps the old
    // instance.
    return remember(state) {
        BreakoutAssignState(
            state,
            breakoutAssignmentInfoState,
            unassignedInfoState
        )
    }
}

@Composable
fun NotAssignedLeafItem(item: BreakoutSessionContact, liveAvatar: LiveData<Avatar>, isHeader: Boolean) {
    // Leaf contacts are indented 20 dp from the start so they sit under their parent row, and no
    // checkbox arguments are passed.
    NotAssignedDetailItem(
        contact = item,
        isHeader = isHeader,
        modifier = Modifier.padding(start = 20.dp),
        liveAvatar = liveAvatar
    )
}

@Composable
fun NotAssignedNormalItem(
    item: BreakoutSessionParticipant,
    showCheckbox: Boolean = true,
    liveAvatar: LiveData<Avatar>,
    onCheckedChange: ((sessionId: UUID, checked: Boolean) -> Unit)? = null
) {
    // The checkbox shows only when both the item's own flag and the caller's showCheckbox are
    // true; for example, an item flag of true with a caller value of false hides it.
    NotAssignedDetailItem(
        contact = item,
        isChecked = item.checked,
        showCheckBox = item.showCheckbox && showCheckbox,
        onCheckedChange = onCheckedChange,
        liveAvatar = liveAvatar,
        modifier = Modifier
    )
}

@Composable
fun AssignedNormalItem(
    modifier: Modifier,
    item: BreakoutSessionParticipant,
    liveAvatar: LiveData<Avatar>,
    onClick: ((BreakoutSessionContact) -> Unit)? = null,
    onActionClick: ((BreakoutSessionParticipantActionButtonType, BreakoutSessionContact) -> Unit)? = null
) {
    // enableClick is false whenever no onClick is given, and the action buttons always come from
    // the item itself.
    AssignedDetailItem(
        item,
        liveAvatar = liveAvatar,
        enableClick = onClick != null,
        onClick = onClick,
        actionButtons = item.actionButtons,
        onActionClick = onActionClick,
        modifier = modifier
    )
}
