/*
 * The custom status editor's Compose pieces that CustomStatusFragment draws: the whole screen (a bar
 * with its title and Save, then the fragment's UISetup), one row per recent status, and the
 * "clear after" choices shown in the duration dialog. Save hands the typed status and the picked
 * "clear after" choice to ProfileViewModel and leaves the screen.
 */
package com.daltadex.teams.ui.presence.customstatus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.CustomStatusDurationPreset
import com.daltadex.scf.commonhead.models.CustomStatusItem
import com.daltadex.scf.commonhead.models.Profile
import com.daltadex.teams.R
import com.daltadex.teams.ui.profile.CustomStatusClearTime
import com.daltadex.teams.ui.profile.ProfileViewModel
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.text.WebexText

/** The kind of a row of the status list: a recent status, or the row that sets a new one. */
enum class ItemType { DATA, SET_STATUS }

/** One row of the status list. */
data class CustomStatusData(val itemViewType: ItemType, val customStatus: CustomStatusItem?)

@Composable
internal fun CustomStatusContent(fragment: CustomStatusFragment) {
    val profileViewModel = fragment.profileViewModel
    val profile by profileViewModel.profile.observeAsState()
    val searchText = rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(profileViewModel.profileValue.customStatus))
    }
    // Once per edit: the screen made again (a turn of the device) keeps the choice picked.
    val editStarted = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) { if (!editStarted.value) profileViewModel.startCustomStatusEdit(); editStarted.value = true }
    fragment.enabled = searchText.value.text.isNotBlank()

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            WebexText.PrimaryText(text = stringResource(R.string.drawer_settings_custom_status_button), fontSize = FontSize.LARGE)
            Spacer(Modifier.weight(1f))
            WebexText.PrimaryText(
                text = stringResource(R.string.custom_status_save),
                modifier = Modifier
                    .testTag("custom_status_save")
                    .clickable(enabled = fragment.enabled) {
                        profileViewModel.setCustomStatus(searchText.value.text.trim())
                        profileViewModel.saveCustomStatus()
                        fragment.handleBackNavigation()
                    },
                enabled = fragment.enabled,
            )
        }
        fragment.UISetup(profile, searchText)
    }
}

/** A recent status: tapping it puts it in the field. */
@Composable
internal fun CustomStatusListItem(
    searchText: MutableState<TextFieldValue>,
    item: CustomStatusData,
    fragment: CustomStatusFragment,
    profile: Profile?,
) {
    val text = item.customStatus?.text ?: return
    WebexText.PrimaryText(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                searchText.value = TextFieldValue(text, TextRange(text.length))
                fragment.profileViewModel.setCustomStatus(text)
            }
            .padding(16.dp),
    )
}

/** The "clear after" choices; Custom opens the date and time pickers, the others are taken at once. */
@Composable
internal fun CustomStatusDurationContent(
    selectedListItem: Int?,
    presetList: List<CustomStatusClearTime>,
    fragment: CustomStatusFragment,
    profileViewModel: ProfileViewModel,
    onDismiss: () -> Unit,
) {
    Column {
        presetList.forEach { preset ->
            val pick = {
                onDismiss()
                if (preset.option == CustomStatusDurationPreset.Custom) {
                    fragment.showCustomDateAndTimePicker()
                } else {
                    profileViewModel.setDurationPreset(preset)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = pick).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = preset.option.ordinal == selectedListItem, onClick = null)
                WebexText.PrimaryText(text = preset.text, modifier = Modifier.padding(16.dp))
            }
        }
    }
}

/** Puts the focus on the status field when the editor opens. */
internal fun focusEffect(focusManager: FocusManager) {
    focusManager.moveFocus(FocusDirection.Next)
}
