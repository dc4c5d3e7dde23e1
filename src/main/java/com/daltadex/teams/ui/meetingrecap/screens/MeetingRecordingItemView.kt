/*
 * Draws one meeting recap entry as a Material 3 card: a title row with an optional webinar label,
 * optional date and space-name lines, and a horizontal row of action buttons. A tap on the card
 * opens the meeting content on the summaries tab. A long press sets the card's local showPopupMenu
 * state, which composes MeetingOptionsPopupMenu. That menu clears the state through
 * onCardDismissed after any selection or outside dismissal. Action buttons get their icons from a
 * type table in MeetingRecordingItemView, and every click goes through onActionButtonClick, which
 * sends each action type to one of the caller's callbacks.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.daltadex.scf.commonhead.models.MeetingContainerInfo
import com.daltadex.scf.commonhead.models.MeetingContainerInfoButtonAction
import com.daltadex.scf.commonhead.models.MeetingContainerInfoButtonActionType
import com.daltadex.scf.commonhead.models.RecordingActivity
import com.daltadex.scf.commonhead.models.RecordingActivityType
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.logging.TeamsLogger
import com.daltadex.teams.ui.calls.incall.breakoutsession.stringResource
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingItem
import com.daltadex.teams.ui.meetings.recordings.MeetingRecordingsAdapter
import com.daltadex.teams.uitoolkit.components.button.LabelItem
import com.daltadex.teams.uitoolkit.components.button.LabelTag
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenu
import com.daltadex.teams.uitoolkit.components.menu.WebexPopupMenuItem
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.wrapper.R
import com.daltadex.teams.palette.R as PaletteR

/**
 * Popup menu of recording activities for one meeting container. It is expanded whenever
 * cardViewLongPressed is true. Every exit path calls onCardDismissed with the negation of that
 * flag, so the caller gets false while the menu is open and can clear its own state.
 */
@Composable
fun MeetingOptionsPopupMenu(
    cardViewLongPressed: Boolean,
    onCardDismissed: (Boolean) -> Unit,
    meetingContainer: MeetingContainerInfo,
    recordingsActivity: List<RecordingActivity>,
    isSpaceMeeting: Boolean,
    onRecordingOptionClicked: (MeetingRecordingsAdapter.MeetingContainerOptions, MeetingContainerInfo) -> Unit,
) {
    WebexPopupMenu.PrimaryPopupMenu(
        expanded = cardViewLongPressed,
        onDismissRequest = { onCardDismissed(!cardViewLongPressed) },
        modifier = Modifier.wrapContentWidth(),
    ) {
        recordingsActivity
            .filter {
                // Drops disabled activities, and keeps ShowInConversation only for space meetings.
                // For example, with [Share enabled, ShowInConversation enabled, OpenInBrowser
                // disabled] and isSpaceMeeting false, only Share is shown.
                it.isEnabled && (it.type != RecordingActivityType.ShowInConversation || isSpaceMeeting)
            }
            .forEach {
                WebexPopupMenuItem.PrimaryPopupMenuItem(
                    onClick = {
                        val action = when (it.type) {
                            RecordingActivityType.Share -> MeetingRecordingsAdapter.MeetingContainerOptions.SHARE_RECORDING
                            RecordingActivityType.ShowInConversation -> MeetingRecordingsAdapter.MeetingContainerOptions.SHOW_IN_CONVERSATION
                            RecordingActivityType.OpenInBrowser -> MeetingRecordingsAdapter.MeetingContainerOptions.OPEN_IN_BROWSER
                        }
                        TeamsLogger.debug("Meetings", "getActionForActivityType-$action")
                        onRecordingOptionClicked(action, meetingContainer)
                        onCardDismissed(!cardViewLongPressed)
                    },
                    text = {
                        WebexText.PrimaryTitleWithLeadingIcon(
                            title = it.title,
                            iconResId = getDrawableForActivityType(it.type)
                        )
                    }
                )
            }
    }
}

/**
 * Picks the leading icon for a menu entry. OpenInBrowser gets 0 rather than a drawable id.
 */
private fun getDrawableForActivityType(activityType: RecordingActivityType): Int {
    return when (activityType) {
        RecordingActivityType.Share -> PaletteR.drawable.ic_share_c_native_adr_bold
        RecordingActivityType.ShowInConversation -> PaletteR.drawable.ic_chat_bold
        RecordingActivityType.OpenInBrowser -> 0
    }
}

/**
 * Card for a single recording item. The popup state lives here, and all navigation and option
 * handling is passed up through the callbacks. item.getMeetingContainerInfo() is read again for
 * each piece of content rather than cached.
 */
@Composable
fun MeetingRecordingItemView(
    item: MeetingRecordingItem,
    focusRequester: FocusRequester,
    recordingsActivity: List<RecordingActivity>,
    isSpaceMeeting: Boolean,
    onOpenMeetingContent: (MeetingContainerInfo, MeetingRecapTab) -> Unit,
    onRecordingOptionClicked: (MeetingRecordingsAdapter.MeetingContainerOptions, MeetingContainerInfo) -> Unit,
    onMeetingMessagesButtonClicked: (MeetingContainerInfo) -> Unit,
    onMeetingRecordingsButtonClicked: (MeetingContainerInfo) -> Unit,
) {
    // remember, not rememberSaveable, so an open menu does not survive a configuration change.
    // Each card has its own flag.
    var showPopupMenu by remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .focusRequester(focusRequester)
            .pointerInput(item, onOpenMeetingContent) {
                detectTapGestures(
                    onLongPress = { showPopupMenu = true },
                    onTap = {
                        onOpenMeetingContent(
                            item.getMeetingContainerInfo(),
                            MeetingRecapTab.SummariesTab
                        )
                    }
                )
            },
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = WebexTeamsTheme.colors.themeBackgroundColors.themeBackgroundSecondaryNormal
        ),
    ) {
        // cardViewLongPressed gets the same flag that guards this block, so the menu is always
        // expanded when it is composed.
        if (showPopupMenu) {
            MeetingOptionsPopupMenu(
                cardViewLongPressed = showPopupMenu,
                onCardDismissed = {
                    showPopupMenu = it
                },
                meetingContainer = item.getMeetingContainerInfo(),
                recordingsActivity = recordingsActivity,
                isSpaceMeeting = isSpaceMeeting,
                onRecordingOptionClicked = onRecordingOptionClicked
            )
        }
        // Merging descendants makes the title, labels and buttons inside be announced as one
        // accessibility node.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(mergeDescendants = true) {
                    // Merges the card content into a single accessibility node.
                }
                .padding(start = 12.dp, top = 12.dp, end = 0.dp, bottom = 8.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                WebexText.PrimaryText(
                    text = item.getMeetingContainerInfo().containerTitle,
                    modifier = Modifier.weight(1f),
                )
                // The webinar label is shown only when the container marks it as not hidden. Its
                // click handler is empty, so it is purely informational.
                if (!item.getMeetingContainerInfo().webinarTagLabel.isHidden) {
                    LabelItem(
                        text = item.getMeetingContainerInfo().webinarTagLabel.text,
                        tag = LabelTag.COBALT,
                        modifier = Modifier.padding(vertical = 4.dp),
                        onClick = {},
                    )
                }
            }
            // The date line needs both timestamps to be non-zero. For example, a startTime of
            // 1700000000000 with an endTime of 0 hides the line.
            if (item.getMeetingContainerInfo().startTime != 0L && item.getMeetingContainerInfo().endTime != 0L) {
                WebexText.SecondarySubTitleText(
                    text = item.getMeetingContainerInfo().startDateEndDateString,
                    modifier = Modifier.padding(end = 16.dp),
                )
            }

            // The space name line is skipped when the name is empty or only whitespace.
            if (item.getMeetingContainerInfo().backingSpaceName.isNotEmptyOrBlank()) {
                WebexText.SecondarySubTitleText(
                    text = item.getMeetingContainerInfo().backingSpaceName,
                    modifier = Modifier.padding(end = 16.dp),
                )
            }

            // True when at least one action is not ContinueTheConversation. Here it only sets the
            // top padding of the button row. For example, [ContinueTheConversation] gives false
            // and 4dp, and [Messages, ContinueTheConversation] gives true and 8dp.
            val hideSpaceOption =
                item.getMeetingContainerInfo().actions.any { it.actionType != MeetingContainerInfoButtonActionType.ContinueTheConversation }

            LazyRow(
                modifier = Modifier
                    .padding(top = if (hideSpaceOption) 8.dp else 4.dp)
                    .testTag("meeting_container_button_action_state"),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Iterates over every action, ContinueTheConversation included, and logs each
                // index and button text. Those entries produce a Row with no button.
                itemsIndexed(item.getMeetingContainerInfo().actions) { index, action ->
                    TeamsLogger.debug("Meetings", "index-$index buttonText-${action.buttonInfo.text}")
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Only Messages, Recordings, Summaries and Transcript get an icon. The
                        // null for the other types makes ButtonInfo pick the plain outlined
                        // button.
                        val icon = when (action.actionType) {
                            MeetingContainerInfoButtonActionType.Messages -> PaletteR.drawable.ic_chat_bold
                            MeetingContainerInfoButtonActionType.Recordings -> PaletteR.drawable.ic_multimedia_bold
                            MeetingContainerInfoButtonActionType.Summaries -> PaletteR.drawable.ic_meeting_summary_bold
                            MeetingContainerInfoButtonActionType.Transcript -> PaletteR.drawable.ic_transcript_bold
                            MeetingContainerInfoButtonActionType.Start,
                            MeetingContainerInfoButtonActionType.Join,
                            MeetingContainerInfoButtonActionType.Message,
                            MeetingContainerInfoButtonActionType.ContinueTheConversation,
                            MeetingContainerInfoButtonActionType.Undefined,
                            -> null
                        }
                        // ContinueTheConversation never gets a button from this card, so
                        // onActionButtonClick never receives that type from here.
                        if (action.actionType != MeetingContainerInfoButtonActionType.ContinueTheConversation) {
                            ButtonInfo(
                                actionButton = action,
                                meetingContainerInfo = item.getMeetingContainerInfo(),
                                icon = icon,
                                onMeetingMessagesButtonClicked = onMeetingMessagesButtonClicked,
                                onMeetingRecordingsButtonClicked = onMeetingRecordingsButtonClicked,
                                onOpenMeetingContent = onOpenMeetingContent,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders one action button. It chooses the title and the icon or plain variant, and both variants
 * share the same click dispatch and test tag.
 */
@Composable
private fun ButtonInfo(
    actionButton: MeetingContainerInfoButtonAction,
    meetingContainerInfo: MeetingContainerInfo,
    icon: Int?,
    onMeetingMessagesButtonClicked: (MeetingContainerInfo) -> Unit,
    onMeetingRecordingsButtonClicked: (MeetingContainerInfo) -> Unit,
    onOpenMeetingContent: (MeetingContainerInfo, MeetingRecapTab) -> Unit,
) {
    // Summaries uses the local LS_Summary string instead of the text sent in buttonInfo. Every
    // other type shows the supplied text as it is.
    val buttonTitle = if (actionButton.actionType == MeetingContainerInfoButtonActionType.Summaries) {
        stringResource(R.string.LS_Summary)
    } else {
        actionButton.buttonInfo.text
    }
    // Start, Join, Message and Undefined arrive here with a null icon and get the outlined button
    // without an icon.
    if (icon == null) {
        WebexButton.SecondaryOutlinedButton(
            text = buttonTitle,
            onClick = {
                onActionButtonClick(
                    meetingContainerInfo = meetingContainerInfo,
                    meetingContainerButton = actionButton,
                    onMeetingMessagesButtonClicked = onMeetingMessagesButtonClicked,
                    onMeetingRecordingsButtonClicked = onMeetingRecordingsButtonClicked,
                    onOpenMeetingContent = onOpenMeetingContent,
                )
            },
            modifier = Modifier.testTag("meeting_container_button_click_state")
        )
    } else {
        WebexButton.SecondaryOutlinedButtonWithIcon(
            text = buttonTitle,
            onClick = {
                onActionButtonClick(
                    meetingContainerInfo = meetingContainerInfo,
                    meetingContainerButton = actionButton,
                    onMeetingMessagesButtonClicked = onMeetingMessagesButtonClicked,
                    onMeetingRecordingsButtonClicked = onMeetingRecordingsButtonClicked,
                    onOpenMeetingContent = onOpenMeetingContent,
                )
            },
            icon = icon,
            modifier = Modifier.testTag("meeting_container_button_click_state")
        )
    }
}

/**
 * Sends a button click to the matching callback according to the action type. The when is
 * exhaustive, so a new MeetingContainerInfoButtonActionType must be handled here and in the icon
 * table before it compiles.
 */
private fun onActionButtonClick(
    meetingContainerInfo: MeetingContainerInfo,
    meetingContainerButton: MeetingContainerInfoButtonAction,
    onMeetingMessagesButtonClicked: (MeetingContainerInfo) -> Unit,
    onMeetingRecordingsButtonClicked: (MeetingContainerInfo) -> Unit,
    onOpenMeetingContent: (MeetingContainerInfo, MeetingRecapTab) -> Unit,
) {
    when (meetingContainerButton.actionType) {
        MeetingContainerInfoButtonActionType.Messages ->
            onMeetingMessagesButtonClicked(meetingContainerInfo)

        MeetingContainerInfoButtonActionType.Recordings ->
            onMeetingRecordingsButtonClicked(meetingContainerInfo)

        // Summaries and Transcript both open meeting content and differ only in the tab. A
        // Summaries click behaves the same as a tap on the card.
        MeetingContainerInfoButtonActionType.Summaries ->
            onOpenMeetingContent(meetingContainerInfo, MeetingRecapTab.SummariesTab)

        MeetingContainerInfoButtonActionType.Transcript ->
            onOpenMeetingContent(meetingContainerInfo, MeetingRecapTab.TranscriptTab)

        // These types have no handler, so a click on a Start, Join, Message or Undefined button
        // only writes a debug log entry.
        MeetingContainerInfoButtonActionType.Undefined,
        MeetingContainerInfoButtonActionType.Start,
        MeetingContainerInfoButtonActionType.Join,
        MeetingContainerInfoButtonActionType.Message,
        MeetingContainerInfoButtonActionType.ContinueTheConversation,
        -> {
            TeamsLogger.debug(
                tag = "MeetingContainer",
                message = "Undefined action: ${meetingContainerButton.actionType}"
            )
        }
    }
}
