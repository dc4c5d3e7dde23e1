/*
 * Draws the bottom bar of a multi-select action mode over call history records, with a select-all
 * toggle and a delete action. Selected records live in a snapshot list and the current ActionMode
 * in a mutable state, so Compose readers of either recompose when they change. Delete hands the
 * selected list to the view model and then finishes the action mode.
 */
package com.daltadex.teams.ui.calls.callhistory

import android.view.ActionMode
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.CallHistoryRecord
import com.daltadex.teams.R
import com.daltadex.teams.ui.base.BaseFragment
import com.daltadex.teams.ui.widget.labelColors
import com.daltadex.teams.uitoolkit.components.text.WebexText

abstract class CallHistoryFragment : BaseFragment() {

    /**
     * Holds the ActionMode on screen, or null when none; the delete handler finishes it through a
     * safe call, so null means nothing is finished.
     */
    private val actionModeState: MutableState<ActionMode?> = mutableStateOf(null)

    /**
     * Passed whole to removeCallHistoryRecords when delete is tapped.
     */
    private val itemSelectedList: SnapshotStateList<CallHistoryRecord> = mutableStateListOf()

    @Composable
    fun BottomActionModeBar(totalCount: Int, selectedCount: Int) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Offer "unselect all" once every record is selected
            val selectTextId = if (totalCount != selectedCount) {
                R.drawable.ic_select_all_regular to R.string.select_all
            } else {
                R.drawable.ic_select_all_filled to R.string.unselect_all
            }
            // Always enabled, so a tap always calls selectAll whatever the counts.
            BottomActionModeBarItem(
                true,
                selectTextId.first,
                selectTextId.second,
                Modifier.weight(1f).align(Alignment.CenterVertically)
            ) {
                selectAll()
            }
            // Delete Call History
            BottomActionModeBarItem(
                selectedCount > 0,
                com.daltadex.teams.palette.R.drawable.ic_delete_regular,
                R.string.delete_call_history,
                Modifier.weight(1f).align(Alignment.CenterVertically)
            ) {
                // Reached only when selectedCount is above zero, because the item is disabled
                // otherwise.
                callHistoryViewModel.removeCallHistoryRecords(itemSelectedList)
                // after removing the records, finish action mode
                actionModeState.value?.finish()
            }
        }
    }

    /**
     * The selected flag both enables the click and picks primary or secondary colour and text
     * style, so a disabled item looks dimmed.
     */
    @Composable
    fun BottomActionModeBarItem(
        selected: Boolean,
        iconId: Int,
        textId: Int,
        modifier: Modifier,
        onClick: () -> Unit
    ) {
        Column(
            modifier = modifier.wrapContentHeight().clickable(enabled = selected, onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val tintColor = if (selected) {
                labelColors.labelPrimaryText
            } else {
                labelColors.labelSecondaryText
            }
            // No content description is given, so only the text beneath describes the item.
            Icon(painterResource(iconId), null, Modifier.size(24.dp), tintColor)
            if (selected) {
                WebexText.PrimaryText(stringResource(textId))
            } else {
                WebexText.SecondaryText(stringResource(textId))
            }
        }
    }
}
