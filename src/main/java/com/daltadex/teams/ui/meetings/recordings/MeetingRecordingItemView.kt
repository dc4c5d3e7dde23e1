/*
 * Renders one meeting-container card in a recordings list with Jetpack Compose, showing a title,
 * an optional webinar tag, a date range, a space name and a horizontal row of action buttons. Card
 * taps and button clicks go to a MeetingRecordingActions callback. A long press sets a remembered
 * Boolean, and while it is true a popup menu of enabled recording activities is composed. Choosing
 * a menu item maps its RecordingActivityType to a MeetingRecordingsAdapter.MeetingContainerOptions
 * value, reports it, and then clears the flag so the menu closes. Button actions other than
 * Messages and Recordings are only logged.
 */
package com.daltadex.teams.ui.meetings.recordings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.MeetingContainerInfo
import com.daltadex.scf.commonhead.models.MeetingContainerInfoButtonAction
import com.daltadex.scf.commonhead.models.MeetingContainerInfoButtonActionType
import com.daltadex.scf.commonhead.models.RecordingActivity
import com.daltadex.scf.commonhead.models.RecordingActivityType
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.palette.R
import com.daltadex.teams.uitoolkit.components.button.LabelItem
import com.daltadex.teams.uitoolkit.components.button.LabelTag
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * The long-press menu is shown open while cardViewLongPressed is true. Both an outside dismissal
 * and an item click report !cardViewLongPressed back to the caller. Because the caller composes
 * this only while its flag is true, that value is false, which hides the menu.
 */
@Composable
fun MeetingOptionsPopupMenu(
    cardViewLongPressed: Boolean,
    onCardDismissed: (Boolean) -> Unit,
    meetingContainer: MeetingContainerInfo,
    recordingsActivity: List<RecordingActivity>,
    meetingRecordingActions: MeetingRecordingActions
) {
    // Shared by the menu's own dismissal, so tapping outside clears the caller's flag the same way
    // an item click does.
    val onDismiss = {
        onCardDismissed(!cardViewLongPressed)
    }
    WebexPopupMenu.PrimaryPopupMenu(
        expanded = cardViewLongPressed,
        onDismissRequest = onDismiss,
        modifier = Modifier.wrapContentWidth(),
    ) {
        // Disabled activities are dropped here, so an empty or all-disabled list gives an open
        // menu with no items.
        recordingsActivity.filter { it.isEnabled }.forEach { activity ->
            WebexPopupMenuItem.PrimaryPopupMenuItem(
                onClick = {
                    getActionForActivityType(activity.type, meetingRecordingActions, meetingContainer) {
                        // Runs only after the option has been reported to meetingRecordingActions,
                        // so the action fires before the menu is removed.
                        onCardDismissed(!cardViewLongPressed)
                    }
                },
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A result of 0 is the no-icon marker, returned for OpenInBrowser, so that
                        // row shows only its title.
                        val iconRes = getDrawableForActivityType(activity.type)
                        // Some activity types have no icon
                        if (iconRes != 0) {
                            Icon(painter = painterResource(iconRes), contentDescription = null)
                        }
                        WebexText.PrimaryText(text = activity.title)
                    }
                })
        }
    }
}

/**
 * The when is an expression over the enum, so it must cover every RecordingActivityType. A new
 * constant will not compile until it gets a drawable or 0 here.
 */
@DrawableRes
private fun getDrawableForActivityType(recordingsActivityType: RecordingActivityType): Int {
    return when (recordingsActivityType) {
        RecordingActivityType.Share -> R.drawable.ic_share_c_native_adr_bold
        RecordingActivityType.ShowInConversation -> R.drawable.ic_chat_bold
        RecordingActivityType.OpenInBrowser-> 0
    }
}

/**
 * Translates the activity type into the adapter's option, logs it, hands it to
 * onRecordingOptionClicked with the container, and then calls onDismiss. The order means the
 * callback always sees the option before the menu closes.
 */
private fun getActionForActivityType(recordingsActivityType: RecordingActivityType, meetingRecordingActions: MeetingRecordingActions, meetingContainerInfo: MeetingContainerInfo, onDismiss: () -> Unit) {
    val activityType = when (recordingsActivityType) {
        RecordingActivityType.Share -> MeetingRecordingsAdapter.MeetingContainerOptions.SHARE_RECORDING
        RecordingActivityType.ShowInConversation -> MeetingRecordingsAdapter.MeetingContainerOptions.SHOW_IN_CONVERSATION
        RecordingActivityType.OpenInBrowser -> MeetingRecordingsAdapter.MeetingContainerOptions.OPEN_IN_BROWSER
    }
    TeamsLogger.debug("Meetings", "getActionForActivityType-" + activityType)
    meetingRecordingActions.onRecordingOptionClicked(activityType, meetingContainerInfo)
    onDismiss()
}

@Composable
fun MeetingRecordingItemView(
    item: MeetingRecordingItem,
    focusRequester: FocusRequester,
    meetingRecordingActions: MeetingRecordingActions,
    recordingsActivity: List<RecordingActivity>
) {

    // True means the options menu is showing: a long press sets it and the menu's dismiss
    // callbacks clear it. Because it is held in remember, it resets whenever this item leaves
    // composition.
    var isCardPopupMenuDismissed  by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .focusRequester(focusRequester)
            .pointerInput(item, meetingRecordingActions) {
                detectTapGestures(
                    // A long press opens the options popup menu
                    onLongPress = { isCardPopupMenuDismissed = true },
                    onTap = { meetingRecordingActions.onMeetingContainerClicked(item.meetingContainerInfo) },
                )
            },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal,
        ),
    ) {
        // The menu exists in composition only while the flag is true, so clearing the flag removes
        // it entirely rather than just collapsing it.
        if (isCardPopupMenuDismissed) {
            MeetingOptionsPopupMenu(
                cardViewLongPressed = isCardPopupMenuDismissed,
                onCardDismissed = {isCardPopupMenuDismissed = it},
                meetingContainer = item.meetingContainerInfo,
                recordingsActivity = recordingsActivity,
                meetingRecordingActions = meetingRecordingActions
            )
        }
        // Merging descendants lets accessibility services read the title, tag, dates and space
        // name as one node.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(
                    mergeDescendants = true,
                    properties = {},
                )
                .padding(horizontal = 12.dp, vertical = 12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the title all width left over after the tag, which keeps the tag
                // at the row's end and lets long titles shrink instead of pushing it off.
                WebexText.PrimaryText(
                    text = item.meetingContainerInfo.containerTitle,
                    modifier = Modifier.weight(1f),
                )
                val webinarTagText: String = item.meetingContainerInfo.webinarTagLabel.text
                val isWebinarTagHidden = item.meetingContainerInfo.webinarTagLabel.isHidden
                // The tag text is read even when the tag is hidden, but the label is only composed
                // if isHidden is false. Its click handler does nothing.
                if (!isWebinarTagHidden) {
                    LabelItem(
                        text = webinarTagText,
                        tag = LabelTag.COBALT,
                        modifier = Modifier.padding(vertical = 4.dp),
                        onClick = {}
                    )
                }
            }
            // The date line appears only when both startTime and endTime are non-zero. For
            // example, a start of 0 with any end hides it.
            if (item.meetingContainerInfo.startTime != 0L && item.meetingContainerInfo.endTime != 0L) {
                WebexText.SecondarySubTitleText(text = item.meetingContainerInfo.startDateEndDateString)
            }
            // The space name is shown only when it has non-blank text, so an all-whitespace name
            // adds no empty line.
            if (item.meetingContainerInfo.backingSpaceName.isNotEmptyOrBlank()) {
                WebexText.SecondarySubTitleText(text = item.meetingContainerInfo.backingSpaceName)
            }
            LazyRow(
                modifier=Modifier.testTag("meeting_container_button_action_state")
                    .padding(top = 6.dp),
            ) {
                // Produces one outlined button per entry in buttonActions, in list order. An empty
                // list leaves the row with no buttons but keeps its top padding.
                items(item.meetingContainerInfo.actions) { action ->
                    ButtonInfo(action, item.meetingContainerInfo, meetingRecordingActions)
                }
            }
        }

    }
}

@Composable
private fun ButtonInfo(action: MeetingContainerInfoButtonAction, meetingContainer: MeetingContainerInfo, meetingRecordingActions: MeetingRecordingActions) {
    // Captures the action and container so the click is routed through onActionButtonClick with
    // this button's type.
    val onButtonClick = { onActionButtonClick(meetingRecordingActions, meetingContainer, action) }
    WebexButton.SecondaryOutlinedButton(
        onClick = onButtonClick,
        text = action.buttonInfo.text!!,
        modifier = Modifier.testTag("meeting_container_button_click_state"),
    )
    // The spacer follows every button, including the last, giving an 8dp gap between neighbours in
    // the LazyRow.
    Spacer(modifier = Modifier.size(8.dp))
}

private fun onActionButtonClick(
    recordingActions: MeetingRecordingActions,
    meetingContainerInfo: MeetingContainerInfo,
    meetingContainerButton: MeetingContainerInfoButtonAction
) {
    // Only Messages and Recordings reach MeetingRecordingActions. Every other listed type,
    // including Join and Start, does nothing beyond a debug log.
    when (meetingContainerButton.actionType) {
        MeetingContainerInfoButtonActionType.Messages -> {
            recordingActions.onMeetingMessagesButtonClicked(meetingContainerInfo)
        }
        MeetingContainerInfoButtonActionType.Recordings -> {
            recordingActions.onMeetingRecordingsButtonClicked(meetingContainerInfo)
        }
        MeetingContainerInfoButtonActionType.Undefined,
        MeetingContainerInfoButtonActionType.Start,
        MeetingContainerInfoButtonActionType.Join,
        MeetingContainerInfoButtonActionType.Message,
        MeetingContainerInfoButtonActionType.Transcript,
        MeetingContainerInfoButtonActionType.Summaries,
        MeetingContainerInfoButtonActionType.ContinueTheConversation,
        -> {
            // The log line carries the unhandled action type, so a button that does nothing can be
            // traced to its type.
            TeamsLogger.debug("MeetingContainer", "Undefined action: ${meetingContainerButton.actionType}")
        }
    }
}
