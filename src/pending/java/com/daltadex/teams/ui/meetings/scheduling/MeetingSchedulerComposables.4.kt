/*
 * Two scheduler composables: an announcement banner for editing a recurring meeting, and the
 * meeting-subject input row. Neither holds state of its own. The banner shows only what it is
 * passed. The subject row shows the caller's TextFieldValue and reports edits, clears and focus
 * gains through callbacks, so the caller owns the text and when it changes.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.WebexEditText
import com.daltadex.teams.uitoolkit.components.banner.BannerType
import com.daltadex.teams.uitoolkit.components.banner.WebexBanner
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

/**
 * Fills the width with 8dp padding and grows to its content's height, with the text capped at two
 * lines. The banner is read-only unless the caller sets editable.
 */
@Composable
fun EditRecurrenceIconBanner(
    message: String,
    removingParticipants: String = "",
    addingParticipants: String = "",
    editable: Boolean = false
) {
    WebexBanner.CustomizeIndicatorIconBanner(
        modifier = Modifier
            .wrapContentHeight()
            .padding(8.dp)
            .fillMaxWidth(),
        bannerType = BannerType.ANNOUNCEMENT,
        externalContentString = message,
        bannerTitle = removingParticipants,
        editable = editable,
        removingParticipants = addingParticipants,
        maxLines = 2
    )
}


/**
 * The field shows only subjectText, so the caller must keep the text that arrives through
 * onTextUpdated and pass it back as subjectText. onFocus defaults to a no-op.
 */
@Composable
fun MeetingSubject(
    subjectText: TextFieldValue,
    onTextCleared: () -> Unit,
    onTextUpdated: (TextFieldValue) -> Unit,
    onFocus: () -> Unit = {}
) {
    // Read here during composition because the onDone lambda below runs later as an event handler,
    // where CompositionLocal values cannot be read.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = startPaddingModifier.padding(top = 22.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services treat the pen icon as decorative.
        Icon(
            painterResource(id = com.daltadex.teams.palette.R.drawable.ic_pen_regular),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = WebexTeamsTheme.colors.themeTextColors.themeTextSecondaryNormal
        )
        // onFocusEvent fires on every focus change, losing focus included, so the isFocused check
        // keeps onFocus to gains only. The Done key clears focus without calling any callback.
        WebexEditText.PrimaryEditText(
            modifier = startAndEndPaddingModifier
                .fillMaxWidth()
                .onFocusEvent {
                    // Notify the caller whenever the subject field gains focus
                    if (it.isFocused) onFocus()
                },
            textFieldValue = subjectText,
            onTextChanged = onTextUpdated,
            clearText = onTextCleared,
            maxLines = 3,
            placeholder = stringResource(R.string.meeting_scheduler_topic_label),
            clearContentDescription = stringResource(R.string.clear_word),
            automationId = "meeting_scheduler_meeting_topic",
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            })
        )
    }
}
