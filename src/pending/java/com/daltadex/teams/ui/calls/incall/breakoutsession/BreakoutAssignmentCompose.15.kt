/*
 * Draws the controls for one breakout session: an optional join button, an overflow menu, a rename
 * dialog and an alert for a failed rename. The menu is filled when it is clicked, by asking
 * queryMoreOptionItems for the session's options. Choosing rename stores the session id and opens
 * the input dialog. On confirm, the new name goes to changeSessionName, and a failed result is
 * stored and shown in the alert. Every path turns sessionId into a UUID with UUID.fromString, so
 * it must be a valid UUID string or that call throws.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionResult
import com.daltadex.scf.commonhead.models.BreakoutAssignmentActionType
import com.daltadex.scf.commonhead.models.BreakoutAssignmentMoreOptionItem
import com.daltadex.scf.commonhead.models.BreakoutSessionActionButtonType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import java.util.UUID

// Join button, more-options menu, rename dialog and action result alert of a breakout session.
@Suppress("ContentSlotCount", "ModifierMissing")
@Composable
private fun BreakoutSessionButtonControls(
    joinSession: String = "",
    joinSessionEnabled: Boolean = false,
    showMoreOption: Boolean = false,
    sessionId: String,
    sessionKey: String,
    sessionName: String,
    onSessionChangedListener: ((key: String, id: String, type: BreakoutSessionActionButtonType) -> Unit),
    queryMoreOptionItems: ((sessionId: UUID) -> List<BreakoutAssignmentMoreOptionItem>)? = null,
    changeSessionName: ((sessionId: UUID, newName: String) -> BreakoutAssignmentActionResult)? = null,
    performAction: ((action: BreakoutAssignmentActionType, sessionId: UUID) -> Unit)? = null
) {
    // The menu state uses plain remember, so it resets on a configuration change. The dialog flags
    // and the pending id use rememberSaveable, so an open dialog survives one.
    var expanded by remember { mutableStateOf(false) }
    var moreOptionItems by remember { mutableStateOf(listOf<BreakoutAssignmentMoreOptionItem>()) }
    val showEditDialog = rememberSaveable { mutableStateOf(false) }
    val showAlertDialog = rememberSaveable { mutableStateOf(false) }
    // Holds the session id captured when rename is chosen. If it is still null when the dialog
    // confirms, the confirm does nothing.
    val editSessionIdStr = rememberSaveable { mutableStateOf<String?>(null) }
    // Starts as a default result and is replaced only by a failed rename result before the alert
    // opens.
    var breakoutActionResult by remember { mutableStateOf(BreakoutAssignmentActionResult()) }

    // Always composed and shown only while showAlertDialog is true, using whatever result was
    // stored last.
    @Suppress("ControlParameterImpl")
    CommonBreakoutAssignActionAlertDialog(
        shouldShowAlert = showAlertDialog,
        actionResult = breakoutActionResult
    )
    // The validity check and maxLength both cap the name at 64 characters. For example, 64
    // characters passes and 65 fails.
    CommonInputDialog(
        show = showEditDialog,
        title = stringResource(R.string.breakout_setting_edit_session_name_dialog_title),
        initialInputString = sessionName,
        invalidInputString = stringResource(R.string.breakout_setting_edit_session_name_invalid_text),
        keyboardType = KeyboardType.Ascii,
        checkInputValid = { s -> s.length <= 64 },
        maxLength = 64,
        onInputConfirmed = { newName ->
            editSessionIdStr.value?.let {
                // Runs only if a rename callback was supplied. A successful result is ignored. A
                // failed one is stored before the flag is set, so the alert opens with that
                // result.
                changeSessionName?.invoke(UUID.fromString(it), newName)?.let { result ->
                    if (!result.result) {
                        breakoutActionResult = result
                        showAlertDialog.value = true
                    }
                }
            }
        })
    // The join button appears only when the label has visible text. The default empty label hides
    // it.
    if (joinSession.isNotEmptyOrBlank()) {
        NormalButtonControl(
            label = joinSession,
            enabled = joinSessionEnabled,
            accessibilityLabel = stringResource(
                id = R.string.breakout_session_join_session_accessibility,
                sessionName
            ),
            onClick = {
                onSessionChangedListener.invoke(
                    sessionKey,
                    sessionId,
                    BreakoutSessionActionButtonType.Join
                )
            })
        // The gap is added only when the join button and the menu button are both shown.
        if (showMoreOption) {
            Spacer(Modifier.width(20.dp))
        }
    }
    if (showMoreOption) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The options are queried again on every click, so the menu reflects the state at
            // click time. With no query callback, the click does nothing and the menu never opens.
            MoreImageButtonControl {
                queryMoreOptionItems?.let {
                    moreOptionItems = it.invoke(UUID.fromString(sessionId))
                    expanded = true
                }
            }
            // Visibility follows expanded, and a dismiss sets it back to false. Item types not
            // listed in the when render no row.
            WebexPopupMenu.PrimaryPopupMenu(
                expanded = expanded,
                content = {
                    moreOptionItems.forEachIndexed { index, item ->
                        when (item.type) {
                            BreakoutAssignmentActionType.RenameBreakoutSession -> {
                                // This row does not call performAction. It only records the id and
                                // opens the rename dialog.
                                SettingOptionTextItem(
                                    text = item.uiConfiguration?.title ?: "",
                                    textColor = item.uiConfiguration?.textColor,
                                    contentDescription = item.uiConfiguration?.accessibilityText
                                        ?: "",
                                    clickContextObject = item,
                                    testTag = item.uiConfiguration?.testTag ?: ""
                                ) {
                                    // Perform action.
                                    editSessionIdStr.value = sessionId
                                    showEditDialog.value = true
                                }
                            }
                            // These types are sent straight to performAction with the parsed
                            // session UUID.
                            BreakoutAssignmentActionType.StartSession,
                            BreakoutAssignmentActionType.JoinSession,
                            BreakoutAssignmentActionType.SetDuration,
                            BreakoutAssignmentActionType.EndSession -> {
                                SettingOptionTextItem(
                                    text = item.uiConfiguration?.title ?: "",
                                    textColor = item.uiConfiguration?.textColor,
                                    contentDescription = item.uiConfiguration?.accessibilityText ?: "",
                                    clickContextObject = item,
                                    testTag = item.uiConfiguration?.testTag ?: ""
                                ) {
                                    // Perform action.
                                    UUID.fromString(sessionId).let {
                                        performAction?.invoke(item.type, it)
                                        // The menu closes after the click even when performAction
                                        // is null, because this line is outside the safe call.
                                        expanded = false
                                    }
                                }
                            }
                        }
                    }
                },
                onDismissRequest = {
                    expanded = false
                }
            )
        }
    }
}
