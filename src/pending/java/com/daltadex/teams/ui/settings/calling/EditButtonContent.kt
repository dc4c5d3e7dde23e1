/*
 * A single ghost accent button toggles the blocked-numbers screen between browsing and unblocking.
 * Edit mode, the selected numbers, the block status and the config flag all arrive as Compose
 * state, so the label, test tag and enabled flag recompose when any of them changes. A click
 * outside edit mode clears the selection and enters edit mode. A click in edit mode leaves it and
 * passes the selection to the fragment's view model for deletion.
 */
package com.daltadex.teams.ui.settings.calling

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource

import com.daltadex.scf.commonhead.models.CallBlockActionSource
import com.daltadex.scf.commonhead.models.CallBlockStatus
import com.daltadex.teams.R
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.settings.calls.BlockUsersViewModel
import com.daltadex.teams.uitoolkit.components.button.WebexButton

private class EditButtonContent(
    val editMode: MutableState<Boolean>,
    val unBlockList: SnapshotStateList<String>,
    val blockNumberState: State<BlockUsersViewModel.BlockUserResponseData>,
    val blockUserConfigValue: State<Boolean>,
    val self: BlockListSettingFragment,
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun RowScope.invoke() {
        // In edit mode the button is enabled only when at least one number is selected. Outside
        // edit mode it needs the config flag true and a status other than InProgress, so an
        // InProgress status keeps Edit disabled even with the flag on.
        WebexButton.GhostAccentButton(
            onClick = {
                if (editMode.value) {
                    // Edit mode is switched off before the delete call, and the list is not
                    // cleared here, so its entries remain until the next entry into edit mode.
                    editMode.value = false
                    TeamsLogger.debug("BlockNumber", "remove blocked Numbers")
                    self.blockUsersViewModel.deleteNumbersFromBlockList(
                        unBlockList,
                        CallBlockActionSource.Settings
                    )
                } else {
                    // Clearing before entering edit mode keeps selections from an earlier session
                    // out of a new one.
                    unBlockList.clear()
                    editMode.value = true
                }
            },
            text = stringResource(
                if (editMode.value) {
                    R.string.call_settings_unblock_button_text
                } else {
                    R.string.edit
                }
            ),
            isEnabled = (editMode.value && unBlockList.isNotEmpty()) ||
                (
                    !editMode.value &&
                        (blockNumberState.value.status != CallBlockStatus.InProgress) &&
                        blockUserConfigValue.value
                    ),
            testTag = if (editMode.value) "unblock" else "editButton",
        )
    }
}
