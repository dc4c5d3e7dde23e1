/*
 * Small Compose building blocks for the meeting scheduling screen: an invitee list wrapper, a
 * divider, a spacer, a primary schedule button and two rows with a leading icon. Each one wraps a
 * toolkit component and fixes its padding, alignment and icon color so the rows look alike.
 * Callers pass text, enabled state and click lambdas straight through.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.daltadex.scf.commonhead.models.MeetingInvitee
import com.daltadex.teams.uitoolkit.components.WebexDivider
import com.daltadex.teams.uitoolkit.components.button.WebexButton
import com.daltadex.teams.uitoolkit.components.text.WebexText

@Composable
fun Invitees(
    modifier: Modifier = Modifier,
    meetingInvitees: List<MeetingInvitee>,
    maxCount: Int = Int.MAX_VALUE,
    maxLines: Int = 2,
    onAddClick: () -> Unit = {},
    onRemoveClick: () -> Unit = {}
) {
    // The box always starts from a fresh Modifier with 12dp side padding. The caller's modifier is
    // not applied here; it is handed down to InviteesContent.
    BoxWithConstraints(
        modifier = Modifier.padding(start = 12.dp, end = 12.dp)
    ) {
        // The arguments are positional, so their order must match InviteesContent's parameter
        // list.
        InviteesContent(
            maxLines, modifier, onAddClick, meetingInvitees, maxCount, onRemoveClick
        )
    }
}

@Composable
fun ItemDivider(verticalPadding: Dp = 1.dp) {
    WebexDivider.PrimaryDivider(
        modifier = Modifier.padding(vertical = verticalPadding),
    )
}

@Composable
fun HorizontalSpacer(spacing: Dp) {
    // An empty Spacer has no size of its own, so padding(spacing) on every side makes the gap
    // twice the spacing tall. For example, 8.dp yields a 16dp full-width gap.
    Spacer(
        modifier = Modifier
            .padding(spacing)
            .fillMaxWidth()
    )
}

@Composable
fun ScheduleButton(
    buttonText: String,
    enabled: Boolean,
    onClick: () -> Unit = {}
) {
    WebexButton.PrimaryButton(
        onClick = onClick,
        modifier = Modifier.padding(end = 16.dp),
        title = buttonText,
        enabled = enabled
    )
}

@Composable
fun SchedulingItemWithLeadingIcon(
    modifier: Modifier = Modifier,
    icon: Int = 0,
    titleText: String,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    WebexText.PrimaryTitleWithLeadingIcon(
        modifier = modifier.padding(clickableAreaPadding),
        leadingIcon = icon,
        leadingIconColor = 24,
        title = titleText,
        enabled = enabled,
        textAlign = TextAlign.Start,
        selected = selected,
        onClick = onClick
    )
}

@Composable
fun SchedulingItemSubTextWithLeadingIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    titleText: String,
    subtitleText: String,
    enabled: Boolean,
    clickable: Boolean = false,
    onClick: () -> Unit = {}
) {
    // When clickable is true, the click modifier wraps fillMaxWidth, so the whole row width
    // responds to taps.
    WebexText.PrimaryTitleWithSubTitleAndLeadingIcon(
        modifier = (if (clickable) modifier.clickable(onClick = { onClick() }) else modifier)
            .fillMaxWidth()
            .padding(clickableAreaPadding),
        horizontalArrangement = Arrangement.Start,
        leadingIcon = icon,
        leadingIconColor = 24,
        title = titleText,
        subTitle = subtitleText,
        enabled = enabled,
        textAlign = TextAlign.Start,
        clickable = clickable,
        onClick = onClick
    )
}

/**
 * Both leading-icon rows share this value. At 0.dp their padding calls add no space, so changing
 * it resizes both rows together.
 */
private val clickableAreaPadding = 0.dp
