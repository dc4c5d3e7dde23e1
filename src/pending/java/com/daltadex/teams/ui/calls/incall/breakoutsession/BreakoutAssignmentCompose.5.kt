/*
 * Renders the breakout-session panel listing participants who are not yet in a room, together with
 * a search field and an empty-state view. The outer overload only fixes the width and hands off to
 * the inner one. The inner one observes the view model's notAssignedUserList and mainSession
 * LiveData and keeps local edit, label and busy state. When there are no users it shows
 * NotAssignedEmpty, built from the main session info. Otherwise a header toggles edit mode, and
 * each user row shows a checkbox and action control only while editing, with both routed to
 * notAssignUserDelete. SearchBox passes text changes to its caller and drops focus on Done.
 */
package com.daltadex.teams.ui.calls.incall.breakoutsession

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MainSessionInfo
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.WebexSearch
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
private fun MainNotAssignedVerticalView(
    viewModel: BreakoutAssignViewModel,
) {
    // Supplies a full-width modifier so callers only need to pass the view model.
    MainNotAssignedVerticalView(
        modifier = Modifier.fillMaxWidth(),
        model = viewModel,
    )
}

@Composable
private fun MainNotAssignedVerticalView(
    modifier: Modifier,
    model: BreakoutAssignViewModel,
) {
    // The empty initial list means the first composition takes the empty-state branch until the
    // LiveData emits a value.
    val userList by model.notAssignedUserList.observeAsState(listOf())
    // The remembered values survive recomposition but reset whenever this composable leaves the
    // composition; edit mode starts off, with the label set to the select string.
    var editState by remember { mutableStateOf(false) }
    var editTextId by remember { mutableStateOf(R.string.breakout_assign_select) }
    var busy by remember { mutableStateOf(false) }
    // No initial value is given, so info stays null until mainSession holds a value.
    val info by model.mainSession.observeAsState()

    when {
        // isNullOrEmpty treats a null emission the same as an empty list.
        userList.isNullOrEmpty() -> {
            // The empty view takes its wording from the main session info, not from the user list.
            NotAssignedEmpty(modifier = Modifier.fillMaxWidth(), unassignedInfo = info!!)

        }

        else -> {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(
                            top = 16.dp,
                            start = 16.dp,
                            end = 16.dp,
                        )
                ) {
                    // The title is shown only in edit mode, so outside edit mode the row holds
                    // just the action label.
                    if (editState)
                        WebexText.PrimaryText(
                            text = stringResource(R.string.breakout_assign_not_assign_people),
                            fontType = FontType.REGULAR,
                            scfType = SCFTextAppearance.H2,
                            modifier = Modifier.wrapContentSize(),
                            maxLines = 1,
                        )

                    // The weighted spacer takes all the remaining width, so the action label stays
                    // at the end of the row whether or not the title is present.
                    Spacer(modifier = Modifier.weight(1f))
                    WebexText.PrimaryText(
                        text = stringResource(editTextId),
                        fontType = FontType.REGULAR,
                        scfType = SCFTextAppearance.H6,
                        color = Color.ThemeColor.primary,
                        modifier = Modifier.clickable {
                            // Toggle edit mode and switch the action label to match it.
                            editState = !editState
                            // Example: from the initial state, one tap sets editState to true and
                            // the label to the done string, and a second tap returns both to false
                            // and the select string. The model is notified on every tap, both when
                            // entering and when leaving edit mode.
                            editTextId = if (editState) R.string.breakout_assign_done
                            else R.string.breakout_assign_select
                            model.onEditNotAssignedUserDoneClick()
                        }
                    )
                }

                // While busy, a spinner replaces the whole list area.
                if (busy) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .wrapContentHeight()
                    )
                } else {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                        modifier = modifier
                            .fillMaxHeight()
                            .fillMaxWidth()
                            .padding(top = 52.dp)
                    ) {
                        BreakoutEmpty(
                            modifier = Modifier.fillMaxWidth(),
                            icon = R.drawable.exclamation_triangle,
                            text = R.string.breakout_assign_unassign_search_empty,
                        )
                    }

                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                        modifier = modifier
                            .wrapContentHeight(),
                    ) {


                        // Rows are indented 12dp on each side, inside the 16dp padding of the
                        // header row.
                        Column(
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top,
                            modifier = modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(start = 12.dp, end = 12.dp)
                        ) {
                            // Users are drawn in list order, and the rows are rebuilt each time
                            // the observed list changes.
                            userList?.forEach {
                                // The action click emits the user alone, while a checkbox change
                                // emits the user together with its new selection flag; both
                                // controls are visible only while editState is true.
                                BreakoutUserInfoContent(
                                    user = it,
                                    modifier = Modifier
                                        .background(MaterialTheme.colors.surface)
                                        .wrapContentHeight(),
                                    showDrag = false,
                                    showCheckbox = editState,
                                    showAction = editState,
                                    actionClick = {
                                        model.notAssignUserDelete.emit(it)
                                    },
                                    checkChangeListener = { user, select ->
                                        model.notAssignUserDelete.emit(
                                            user,
                                            select
                                        )
                                    }
                                )
                            }
                            // Adds 8dp of space below the last user row.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * The field is controlled by the caller: it shows only the value it is given, and every edit goes
 * back through onValueChange.
 */
@Composable
internal fun SearchBox(
    modifier: Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit
) {
    // The focus manager is read during composition so that the Done callback can use it later.
    val focusManager = LocalFocusManager.current

    // Clearing focus on Done hides the keyboard.
    WebexSearch.SearchEditText(
        modifier = modifier,
        value = value,
        onValueChange = {
            onValueChange(it)
        },
        onMicClear = {
            onValueChange(TextFieldValue(""))
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        placeholder = androidx.compose.ui.res.stringResource(id = R.string.search)
    )
}

/**
 * Chooses between two layouts using the showNoResult flag on the session info.
 */
@Composable
fun NotAssignedEmpty(
    modifier: Modifier = Modifier,
    unassignedInfo: MainSessionInfo,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
    ) {
        // When the flag is set, a centered title and body are taken from the info, with 8dp
        // between them; otherwise a fixed no-unassigned-users message is shown.
        if (unassignedInfo.showNoResult) {
            WebexText.PrimaryText(
                text = unassignedInfo.noResultTitle,
                textAlign = TextAlign.Center
            )
            WebexText.PrimaryText(
                text = unassignedInfo.noResultContent,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 8.dp)
            )
        } else {
            WebexText.PrimaryText(
                text = stringResource(R.string.breakout_assign_no_unassigned_user)
            )
        }
    }
}
