/*
 * Builds two rows of a meeting scheduling form: a classification row with a shield icon and a
 * start row with the start date and time as separate tap targets. Both composables keep no state.
 * Callers pass display strings and callbacks, and taps are only forwarded to those callbacks.
 * Screen-reader text for the date and time is each value prefixed by its localized label.
 */
package com.daltadex.teams.ui.meetings.scheduling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.daltadex.scf.commonhead.models.MeetingClassification
import com.daltadex.scf.commonhead.models.MeetingClassificationInfo
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.text.BodyDefaultRegular
import kotlin.Pair

/**
 * Shows the title from classificationInfo above the subtitle from classificationDetails. The inner
 * item also receives onClick and enabled, alongside the enabled-gated modifier.
 */
@Composable
fun MeetingClassificationSection(
    classificationInfo: MeetingClassificationInfo,
    classificationDetails: MeetingClassification,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The row stays clickable, but only reacts while enabled.
    val classificationModifier = Modifier
        .clickable { if (enabled) onClick() }
        .semantics(mergeDescendants = false) { role = Role.Button }

    SchedulingItemSubTextWithLeadingIcon(
        modifier = classificationModifier,
        icon = com.daltadex.teams.palette.R.drawable.ic_shield_bold,
        title = classificationInfo.meetingClassificationTitle,
        subtitle = classificationDetails.title,
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
fun MeetingStart(
    startDateTime: Pair<String, String>,
    onStartDate: () -> Unit,
    onStartTime: () -> Unit
) {
    // Resources are captured here because the semantics blocks below are not composable, so
    // stringResource cannot be called inside them.
    val resources = LocalContext.current.resources
    val startDateString = stringResource(id = R.string.meeting_scheduler_recurrence_start_date)
    val startTimeString = stringResource(id = R.string.meeting_scheduler_start_time)
    // Each description is the localized label, a space, then the displayed value, so screen
    // readers hear what the tap target refers to, not just the bare value.
    val contentDescriptionStartDate = startDateString + " " + startDateTime.first
    val contentDescriptionStartTime = startTimeString + " " + startDateTime.second
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The start label sits at the leading edge of the outer row. It has a test tag but no
        // click handler.
        SchedulingItemWithLeadingIcon(
            modifier = Modifier.testTag("meeting_scheduler_start_label"),
            icon = com.daltadex.teams.palette.R.drawable.ic_recents,
            title = stringResource(id = R.string.meeting_scheduler_start),
            false,
            false
        )
        // Filling the width the label leaves lets Arrangement.End push the date and time to the
        // trailing edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because clickable comes before padding, the padding falls inside the clickable area
            // and enlarges the touch target around the text.
            val startDateModifier = Modifier
                .semantics(mergeDescendants = false) {
                    contentDescription = resources.getString(R.string.accessibility_button, contentDescriptionStartDate)
                    role = Role.Button
                }
                .clickable { onStartDate() }
                .padding(clickableAreaPadding)
                .testTag("meeting_scheduler_start_date")
            BodyDefaultRegular(
                text = startDateTime.first,
                modifier = startDateModifier
            )
            // The time target copies the date's pattern, with its own description, callback and
            // test tag so UI tests can address each one alone.
            val startTimeModifier = Modifier
                .semantics(mergeDescendants = false) {
                    contentDescription = resources.getString(R.string.accessibility_button, contentDescriptionStartTime)
                    role = Role.Button
                }
                .clickable { onStartTime() }
                .padding(clickableAreaPadding)
                .testTag("meeting_scheduler_start_time")
            BodyDefaultRegular(
                text = startDateTime.second,
                modifier = startTimeModifier
            )
        }
    }
}
