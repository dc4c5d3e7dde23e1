/*
 * The body of the block-list screen is a vertically scrolling column holding a description header,
 * the observed blocked numbers, a divider and an add-number item. Edit mode, the selection list,
 * the config flag, the block status and the dialog flag are Compose state owned by the caller and
 * shared with the edit button. Row rendering is delegated to the fragment's BlockNumberList and
 * AddBlockNumberItem.
 */
package com.daltadex.teams.ui.settings.calling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.daltadex.scf.commonhead.models.CallBlockStatus
import com.daltadex.teams.ui.settings.calls.BlockUsersViewModel
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.WebexListItem
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

@Suppress("LongMethod")
private class BlockListContent(
    val self: BlockListSettingFragment,
    val editMode: MutableState<Boolean>,
    val unBlockList: SnapshotStateList<String>,
    val blockUserConfigValue: State<Boolean>,
    val blockNumberState: State<BlockUsersViewModel.BlockUserResponseData>,
    val showAddBlockNumberDialog: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValue: PaddingValues) {
        // Padding is applied before verticalScroll, so the caller's insets stay outside the
        // scrolling area.
        Column(
            modifier = Modifier
                .padding(paddingValue)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WebexListItem.HeaderListItem(
                title = self.blockUsersViewModel.getBlockListDescription(),
                testTag = "block_list_description"
            )

            // observeAsState starts from an empty list, so the first composition shows no rows
            // until the LiveData emits, and each emission recomposes this column.
            val data =
                self.blockUsersViewModel.callBlockNumbersLiveData.observeAsState(emptyList())
                    .value
            // This is the same unBlockList instance the edit button reads, so checking rows here
            // is what enables Unblock.
            self.BlockNumberList(
                list = data,
                editMode = editMode.value,
                checkBoxColor = self.cobrandingColorsHelper.getCheckBoxColors(
                    WebexTeamsTheme.colors.checkboxColors
                ),
                unBlockList = unBlockList
            )
            WebexDivider.PrimaryDivider()
            // Adding uses the same gate as Edit outside edit mode: config flag true and status not
            // InProgress. A click only sets showAddBlockNumberDialog to true, and nothing in this
            // class sets it back.
            self.AddBlockNumberItem(
                isOnPremUser = self.blockUsersViewModel.isCallBlockingEnabled,
                editMode = editMode.value,
                isAddNumberButtonEnabled = blockUserConfigValue.value &&
                    (blockNumberState.value.status != CallBlockStatus.InProgress),
                onClick = { showAddBlockNumberDialog.value = true }
            )
        }
    }
}
