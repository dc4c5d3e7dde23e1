/*
 * Renders the summary tab of a meeting recap as a lazy column with a notes section and an
 * action-items section. SummaryTab pulls both from MeetingContentViewData, prefers edited text
 * over AI text, and passes navigation down as a string-route callback. Each section header has a
 * copy icon, which writes text to the clipboard and reports a metric through the view model. It
 * also has an edit icon, shown only with edit privilege, which navigates to an edit screen.
 * Unedited content gets an AI-generated label with like and dislike icons that toggle feedback
 * through the view model.
 */
package com.daltadex.teams.ui.meetingrecap.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.daltadex.scf.commonhead.models.MeetingActionItem
import com.daltadex.scf.commonhead.models.MeetingSummaryActionType
import com.daltadex.scf.commonhead.models.MeetingSummaryFeedback
import com.daltadex.scf.commonhead.models.MeetingSummaryType
import com.daltadex.teams.R
import com.daltadex.teams.appshared.telemetry.MeetingRecapTelemetry
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.ui.meetingrecap.MeetingContentViewData
import com.daltadex.teams.ui.meetingrecap.MeetingRecapContentViewModel
import com.daltadex.teams.ui.widget.webexColors
import com.daltadex.teams.uitoolkit.components.FontSize
import com.daltadex.teams.uitoolkit.components.LineHeight
import com.daltadex.teams.uitoolkit.components.text.ListHeaderMedium
import com.daltadex.teams.uitoolkit.components.text.WebexText
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import com.daltadex.teams.uitoolkit.theme.getLineHeight
import com.daltadex.teams.util.HtmlUtils

/**
 * Public entry point that turns the NavController into a plain route callback, so the private
 * composables below only ever receive a string route and never touch navigation directly.
 */
@Composable
fun MeetingSummaryTab(
    meetingRecapData: MeetingContentViewData,
    meetingRecapContentViewModel: MeetingRecapContentViewModel,
    navController: NavController
) {
    SummaryTab(
        data = meetingRecapData,
        model = meetingRecapContentViewModel,
        onNavigate = { route ->
            navController.navigate(route = route)
        }
    )
}

@Composable
private fun SummaryTab(
    data: MeetingContentViewData,
    model: MeetingRecapContentViewModel,
    onNavigate: (key: String) -> Unit
) {
    val notes = data.meetingSummaryContentData.meetingSummaryContent.meetingNotes
    val actionItems =
        data.meetingSummaryContentData.meetingSummaryContent.actionItems
    // Edited notes win whenever they are non-empty, and an empty edited string falls back to the
    // AI text; for example, edited "" with AI "<p>Recap</p>" displays the AI version.
    val meetingNoteText =
        notes.editedContent.ifEmpty { notes.aiGeneratedContent }
    // Converted once here so that MeetingSummaryNotes both displays and copies this same string.
    val spannedText = HtmlUtils.extractSpaceLinkAndLists(meetingNoteText)
    val clipboardManager = LocalClipboardManager.current
    val hasEditPrivilegeForMeetingSummary =
        data.meetingSummaryContentData.meetingSummaryContent.hasEditPrivilege
    // Decides whether the notes section ends with a last-editor line or with the AI label and
    // feedback icons.
    val isNotesEdited = isNotEmptyOrBlank(notes.editedContent)
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = 4.dp, end = 16.dp)
    ) {
        // Each section is a single lazy item, so the whole notes block and the whole action-items
        // block are composed as units rather than row by row.
        item {
            MeetingSummaryNotes(
                hasEditPrivilegeForMeetingSummary,
                isNotesEdited,
                clipboardManager,
                spannedText,
                onNavigate,
                data, model
            )
        }
        item { Spacer(modifier = Modifier.size(16.dp)) }
        item {
            MeetingSummaryActionItems(
                actionItems,
                data, clipboardManager, onNavigate, model
            )
        }
    }
}

/**
 * Lays out the action-items section: a header only when at least one item exists, then one text
 * block per item, then an optional feedback row.
 */
@Composable
internal fun MeetingSummaryActionItems(
    actionItems: List<MeetingActionItem>, data: MeetingContentViewData,
    clipboardManager: ClipboardManager,
    onNavigate: (key: String) -> Unit,
    model: MeetingRecapContentViewModel
) {
    // Reassigned on every loop pass, so afterwards it holds only the last item's state; items
    // [edited, unedited] leave it false, and the feedback row is shown.
    var isEdited = false
    if (actionItems.isNotEmpty()) {
        val hasEditPrivilege =
            data.meetingSummaryContentData.meetingSummaryContent.hasEditPrivilege
        val headerText = stringResource(id = R.string.meeting_summary_action_items)
        // Copies every item's text, edited if non-empty and otherwise AI-generated, after the
        // same conversion used for display, one item per line, then records the copy-action-items metric.
        val onCopy = {
            val actionItemText = actionItems.joinToString("\n") { item ->
                HtmlUtils.extractSpaceLinkAndLists(item.editedContent.ifEmpty { item.aiGeneratedContent })
            }
            clipboardManager.setText(AnnotatedString(actionItemText))
            model.sendMetricsForMeetingSummaryActionType(MeetingSummaryActionType.CopyMeetingSummaryActionItems)
        }
        val onEdit = {
            onNavigate(MeetingRecapScreen.EditActionItemsScreen.route)
        }
        SectionHeader(
            title = headerText,
            hasEditPrivilege = hasEditPrivilege,
            onCopy = onCopy,
            onEdit = onEdit,
            testTag = "action-items",
            copyDescription = stringResource(id = R.string.accessibility_meeting_recap_copy_action_items),
            editDescription = stringResource(id = R.string.accessibility_meeting_recap_edit_action_items)

        )
    }
    // Each item prefers its edited content just as the notes do, and an edited item gets its own
    // last-edited line naming that item's editor.
    actionItems.forEachIndexed { _, actionItem ->
        val actionItemContentText = actionItem.editedContent.ifEmpty { actionItem.aiGeneratedContent }
        val actionItemText = HtmlUtils.extractSpaceLinkAndLists(actionItemContentText)
        isEdited = isNotEmptyOrBlank(actionItem.editedContent)
        WebexText.PrimaryText(
            text = actionItemText,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .testTag("action_item_tag"),
            fontSize = FontSize.LARGE,
            lineHeight = getLineHeight(LineHeight.LARGE)
        )
        if (isEdited) {
            WebexText.SecondaryText(
                text = stringResource(
                    R.string.meeting_summary_last_edited_by, actionItem
                        .editor.displayName
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .testTag("action_items_last_editor_name"),
                fontSize = FontSize.MEDIUM
            )
        }
    }
    // With an empty list nothing at all is drawn for this section, not even the header or the
    // feedback row.
    if (actionItems.isNotEmpty() && !isEdited) {
        var feedbackType = data.meetingSummaryContentData.meetingSummaryActionItemsFeedback
        // Reads the current feedback from data at tap time and toggles it. From None or Dislike it
        // sends Like plus a telemetry event, and from Like it sends None with no telemetry, so
        // undoing a like is never counted.
        val onLike = {
            when (data.meetingSummaryContentData.meetingSummaryActionItemsFeedback) {
                MeetingSummaryFeedback.Like -> model.reportMeetingSummaryFeedback(
                    MeetingSummaryType.ActionItems, MeetingSummaryFeedback.None
                )
                MeetingSummaryFeedback.Dislike, MeetingSummaryFeedback.None -> {
                    model.reportMeetingSummaryFeedback(
                        MeetingSummaryType.ActionItems, MeetingSummaryFeedback.Like
                    )
                    MeetingRecapTelemetry.sendMeetingRecapSummaryUserFeedbackMetrics()
                }
            }
        }
        // Mirror of onLike: None or Like becomes Dislike with a telemetry event, and a second
        // dislike clears back to None without one.
        val onDislike = {
            when (data.meetingSummaryContentData.meetingSummaryActionItemsFeedback) {
                MeetingSummaryFeedback.Like, MeetingSummaryFeedback.None -> {
                    model.reportMeetingSummaryFeedback(
                        MeetingSummaryType.ActionItems, MeetingSummaryFeedback.Dislike
                    )
                    MeetingRecapTelemetry.sendMeetingRecapSummaryUserFeedbackMetrics()
                }
                MeetingSummaryFeedback.Dislike -> model.reportMeetingSummaryFeedback(
                    MeetingSummaryType.ActionItems, MeetingSummaryFeedback.None
                )
            }
        }
        // The icons reflect feedbackType as read during this composition, so their filled state
        // changes only after a recomposition with updated data.
        AIGeneratedButtonsRow(
            feedbackType, onLike, onDislike, testTag = "action-items"
        )
    }
}

/**
 * Notes section. Unlike action items, its header and text are always composed, even when the notes
 * are empty.
 */
@Composable
internal fun MeetingSummaryNotes(
    hasEditPrivilegeForMeetingSummary: Boolean,
    isNotesEdited: Boolean,
    clipboardManager: ClipboardManager,
    spannedText: String,
    onNavigate: (key: String) -> Unit,
    data: MeetingContentViewData,
    model: MeetingRecapContentViewModel
) {
    val headerText = stringResource(id = R.string.meeting_summary_notes)
    // Copies the already converted spannedText, so the clipboard matches exactly what the section
    // displays, then records the copy-notes metric.
    val onCopy = {
        clipboardManager.setText(AnnotatedString(spannedText))
        model.sendMetricsForMeetingSummaryActionType(MeetingSummaryActionType.CopyMeetingSummaryNotes)
    }
    val onEdit = {
        onNavigate(MeetingRecapScreen.EditNotesScreen.route)
    }
    SectionHeader(
        title = headerText,
        hasEditPrivilege = hasEditPrivilegeForMeetingSummary,
        onCopy = onCopy,
        onEdit = onEdit,
        testTag = "notes",
        copyDescription = stringResource(id = R.string.accessibility_meeting_recap_copy_notes),
        editDescription = stringResource(id = R.string.accessibility_meeting_recap_edit_notes)
    )
    WebexText.PrimaryText(
        text = spannedText,
        modifier = Modifier.padding(bottom = 8.dp),
        fontSize = FontSize.LARGE,
        lineHeight = getLineHeight(LineHeight.LARGE)
    )
    // The last-editor line and the feedback row are mutually exclusive: edited notes show who
    // edited them instead of asking for feedback on AI output.
    if (isNotesEdited) {
        WebexText.SecondaryText(
            text = stringResource(
                R.string.meeting_summary_last_edited_by, data.meetingSummaryContentData.meetingSummaryContent
                    .meetingNotes.editor.displayName
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .testTag("notes_last_editor_name"),
            fontSize = FontSize.MEDIUM
        )
    } else {
        var feedbackType = data.meetingSummaryContentData.meetingSummaryNotesFeedback
        // Same toggle as for action items, but keyed on the notes feedback field and reported as
        // MeetingNotes; for example, a tap while the state is Like sends None.
        val onLike = {
            when (data.meetingSummaryContentData.meetingSummaryNotesFeedback) {
                MeetingSummaryFeedback.Like -> model.reportMeetingSummaryFeedback(
                    MeetingSummaryType.MeetingNotes, MeetingSummaryFeedback.None
                )
                MeetingSummaryFeedback.Dislike, MeetingSummaryFeedback.None -> {
                    model.reportMeetingSummaryFeedback(
                        MeetingSummaryType.MeetingNotes, MeetingSummaryFeedback.Like
                    )
                    MeetingRecapTelemetry.sendMeetingRecapSummaryUserFeedbackMetrics()
                }
            }
        }
        // None or Like becomes Dislike and sends telemetry, while a repeated dislike resets to
        // None silently.
        val onDislike = {
            when (data.meetingSummaryContentData.meetingSummaryNotesFeedback) {
                MeetingSummaryFeedback.Like, MeetingSummaryFeedback.None -> {
                    model.reportMeetingSummaryFeedback(
                        MeetingSummaryType.MeetingNotes, MeetingSummaryFeedback.Dislike
                    )
                    MeetingRecapTelemetry.sendMeetingRecapSummaryUserFeedbackMetrics()
                }
                MeetingSummaryFeedback.Dislike -> model.reportMeetingSummaryFeedback(
                    MeetingSummaryType.MeetingNotes, MeetingSummaryFeedback.None
                )
            }
        }
        AIGeneratedButtonsRow(
            feedbackType, onLike, onDislike, testTag = "notes"
        )
    }
}

/**
 * The title takes weight 1F, so it absorbs all remaining width in the fixed 60dp row and pushes
 * the icon buttons to the end.
 */
@Composable
private fun SectionHeader(
    title: String,
    hasEditPrivilege: Boolean,
    onCopy: () -> Unit,
    onEdit: () -> Unit,
    testTag: String,
    copyDescription: String,
    editDescription: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ListHeaderMedium(
            text = title,
            modifier = Modifier
                .padding(end = 8.dp)
                .weight(1F)
        )
        IconButtonsRow(hasEditPrivilege, onCopy, onEdit, testTag, copyDescription, editDescription)
    }
}

/**
 * Copy is always offered and edit only with privilege. Test tags derive from the section tag, so
 * "notes" yields "notes-copy" and "notes-edit".
 */
@Composable
private fun IconButtonsRow(
    hasEditPrivilege: Boolean,
    onCopy: () -> Unit,
    onEdit: () -> Unit,
    testTag: String,
    copyDescription: String,
    editDescription: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Because clickable is applied after padding and size, only the inner 20dp icon area
        // reacts to taps, not the surrounding 8dp padding.
        Icon(
            painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_copy_regular),
            contentDescription = copyDescription,
            modifier = Modifier
                .padding(8.dp)
                .size(20.dp)
                .clickable(onClick = onCopy)
                .testTag(testTag + "-copy"),
            tint = webexColors.themeTextColors.themeTextPrimaryNormal
        )
        if (hasEditPrivilege) {
            Icon(
                painter = painterResource(id = com.daltadex.teams.palette.R.drawable.ic_edit_regular),
                contentDescription = editDescription,
                modifier = Modifier
                    .padding(8.dp)
                    .size(20.dp)
                    .clickable(onClick = onEdit)
                    .testTag(testTag + "-edit"),
                tint = webexColors.themeTextColors.themeTextPrimaryNormal
            )
        }
    }
}

/**
 * Only the icon matching feedbackType is drawn filled and accent-tinted. Dislike gives an
 * outlined, primary-tinted like and a filled, accent dislike, while None leaves both outlined and
 * primary.
 */
@Composable
private fun AIGeneratedButtonsRow(
    feedbackType: MeetingSummaryFeedback,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    testTag: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The AI-generated label comes from the wrapper module's string resources, while the like
        // and dislike descriptions reuse the app's message-highlight labels.
        WebexText.SecondaryText(
            text = stringResource(id = com.daltadex.teams.wrapper.R.string.LS_MeetingSummaryGeneratedByAiLabel),
            modifier = Modifier
                .padding(vertical = 10.dp)
                .testTag(testTag + "-ai-generated-tag"),
            fontSize = FontSize.MEDIUM
        )
        // Drawable and tint are chosen by the same comparison, so the filled shape and the accent
        // colour always appear together.
        Icon(
            painter = if (feedbackType == MeetingSummaryFeedback.Like) {
                painterResource(id = com.daltadex.teams.palette.R.drawable.ic_like_filled)
            } else {
                painterResource(id = com.daltadex.teams.palette.R.drawable.ic_like_bold)
            },
            contentDescription = stringResource(id = R.string.message_highlights_action_like_label),
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .size(20.dp)
                .clickable(onClick = onLike)
                .testTag(testTag + "-like"),
            tint = if (feedbackType == MeetingSummaryFeedback.Like) {
                WebexTeamsTheme.colors.themeTextColors.themeTextAccentNormal
            } else {
                webexColors.themeTextColors.themeTextPrimaryNormal
            }
        )
        // Tags follow the section prefix, so the action-items row exposes "action-items-like",
        // "action-items-dislike" and "action-items-ai-generated-tag".
        Icon(
            painter = if (feedbackType == MeetingSummaryFeedback.Dislike) {
                painterResource(id = com.daltadex.teams.palette.R.drawable.ic_dislike_filled)
            } else {
                painterResource(id = com.daltadex.teams.palette.R.drawable.ic_dislike_bold)
            },
            contentDescription = stringResource(id = R.string.message_highlights_action_dislike_label),
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .size(20.dp)
                .clickable(onClick = onDislike)
                .testTag(testTag + "-dislike"),
            tint = if (feedbackType == MeetingSummaryFeedback.Dislike) {
                WebexTeamsTheme.colors.themeTextColors.themeTextAccentNormal
            } else {
                webexColors.themeTextColors.themeTextPrimaryNormal
            }
        )
    }
}
