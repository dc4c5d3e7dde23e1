/*
 * Builds the Compose pieces of the meeting scheduler screen: time zone, password, recurrence and
 * meeting link rows, plus a toolbar wrapper. Each row wraps SchedulingItemSubTextWithLeadingIcon
 * with a leading drawable, a title and a subtitle. Each row builds its own Modifier that makes the
 * whole row a tap target with the Button role and a test tag. It then hands that Modifier, the
 * caller's onClick and the enabled flag to the shared item. No state is kept between calls, and
 * all content comes from parameters and string resources.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.daltadex.teams.appshared.utils.isNotEmptyOrBlank
import com.daltadex.teams.ui.widget.CloseableToolbar
import com.daltadex.teams.ui.widget.Toolbar
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme

private const val iconSize = 24

private val padding = 16.dp

private val clickableAreaPadding = 16.dp

/**
 * Start-only and start-plus-end padding modifiers, both built once at file load from the shared 16
 * dp padding value.
 */
private var startPaddingModifier: Modifier = Modifier.padding(start = padding)

private var startAndEndPaddingModifier: Modifier = Modifier.padding(horizontal = padding)

@Composable
fun TimeZoneSelection(timeZoneText: String, isEnabled: Boolean, onClick: () -> Unit) {
    // Puts the click on the whole row rather than only on its text, gives it the Button role for
    // accessibility, and adds the tag UI tests use to find it.
    val modifier = Modifier
        .clickable { onClick() }
        .semantics { role = Role.Button }
        .testTag("meeting_scheduler_time_zone")
    SchedulingItemSubTextWithLeadingIcon(
        modifier = modifier,
        iconRes = com.daltadex.teams.palette.R.drawable.ic_language_regular,
        title = stringResource(com.daltadex.teams.R.string.meeting_scheduler_time_zone),
        subtitle = timeZoneText,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun Password(passwordText: String, isEnabled: Boolean, onClick: () -> Unit) {
    // Same row pattern as the time zone row, and passwordText is passed through unchanged as the
    // subtitle.
    val modifier = Modifier
        .clickable { onClick() }
        .semantics { role = Role.Button }
        .testTag("meeting_scheduler_password")
    SchedulingItemSubTextWithLeadingIcon(
        modifier = modifier,
        iconRes = com.daltadex.teams.palette.R.drawable.ic_secure_lock_regular,
        title = stringResource(com.daltadex.teams.R.string.meeting_scheduler_password),
        subtitle = passwordText,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun Recurrence(rRuleDescription: String, isEnabled: Boolean, onClick: () -> Unit) {
    // The tag string must match exactly what UI tests look up, character for character.
    val modifier = Modifier
        .clickable { onClick() }
        .semantics { role = Role.Button }
        .testTag("meeting_scheduler_reccurrence")
    val icon = com.daltadex.teams.palette.R.drawable.ic_recurring_bold
    val title = stringResource(com.daltadex.teams.R.string.meeting_scheduler_recurrence)
    // Falls back to "none" when there is no recurrence rule description
    val subtitle = if (rRuleDescription.isNotEmptyOrBlank()) rRuleDescription else stringResource(com.daltadex.teams.R.string.meeting_scheduler_none)
    SchedulingItemSubTextWithLeadingIcon(
        modifier = modifier,
        iconRes = icon,
        title = title,
        subtitle = subtitle,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun MeetingLink(title: String, subtitle: String, isEnabled: Boolean, onClick: () -> Unit) {
    // Unlike the other rows, clickable gets enabled and role directly. When isEnabled is false,
    // taps are ignored and the row is reported as disabled to accessibility services.
    val modifier = Modifier
        .testTag("meeting_scheduler_meeting_link")
        .clickable(
            enabled = isEnabled,
            role = Role.Button
        ) { onClick() }
    SchedulingItemSubTextWithLeadingIcon(
        modifier = modifier,
        iconRes = com.daltadex.teams.palette.R.drawable.ic_link_regular,
        title = title,
        subtitle = subtitle,
        isEnabled = isEnabled,
        onClick = onClick
    )
}

@Composable
fun MeetingSchedulerToolBarContent(
    titleText: String,
    isSecondaryBackground: Boolean = false,
    isPrimaryBackground: Boolean = false,
    isCloseable: Boolean = false,
    actions: @Composable() (RowScope.() -> Unit) = {},
    onNavigationClick: () -> Unit
) {
    // Primary wins: isPrimaryBackground true gives primary whatever the secondary flag says.
    // Primary false with secondary true gives secondary, and both false also gives primary, so
    // secondary alone is the only case that changes the colour.
    val backgroundColor = if (isPrimaryBackground) {
        WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
    } else if (isSecondaryBackground) {
        WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundSecondaryNormal
    } else {
        WebexTeamsTheme.colors.themeGroupedBackgroundColors.themeGroupedBackgroundPrimaryNormal
    }
    // isCloseable only picks the widget. Both toolbars get the same title, colour, navigation
    // callback and actions, but CloseableToolbar takes the title positionally.
    if (isCloseable) {
        CloseableToolbar(
            titleText,
            backgroundColor = backgroundColor,
            onNavigationClick = onNavigationClick,
            actions = actions
        )
    } else {
        Toolbar(
            title = titleText,
            backgroundColor = backgroundColor,
            onNavigationClick = onNavigationClick,
            actions = actions
        )
    }
}
