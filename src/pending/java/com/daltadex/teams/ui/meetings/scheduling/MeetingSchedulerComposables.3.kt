/*
 * Builds two rows of the meeting scheduler screen: an end row and a subject subtitle. The end row
 * takes a pair whose first value is shown as the end date and whose second is shown as the end
 * time. It hands each tap to the caller's callback without keeping any state of its own. Each
 * clickable value is exposed to accessibility services as a button with a spoken description.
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
import androidx.compose.ui.unit.dp
import com.daltadex.teams.R
import com.daltadex.teams.uitoolkit.components.text.BodyDefaultRegular
import com.daltadex.teams.uitoolkit.components.text.BodySecondaryRegular
import com.daltadex.teams.uitoolkit.theme.WebexTeamsTheme
import kotlin.Pair

// Row with the "End" label and the clickable end date and end time values.
@Composable
fun MeetingEnd(endDateTime: Pair<String, String>, onEndDate: () -> Unit, onEndTime: () -> Unit) {
    // The context is read here because the semantics block below is not composable, so
    // stringResource cannot be called inside it and resources.getString is used instead.
    val ctx = LocalContext.current
    // Each summary joins a label with its value, for example the end date label followed by
    // endDateTime.first, so a screen reader announces what the value means and not just the bare
    // date.
    val summaryEnd = "${stringResource(R.string.meeting_scheduler_end_date)} ${endDateTime.first}"
    val summaryEndTime = "${stringResource(R.string.meeting_scheduler_end_time)} ${endDateTime.second}"

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BodyDefaultRegular(
            R.string.meeting_scheduler_end,
            modifier =
                Modifier
                    .padding(start = 58.dp)
                    .testTag("meeting_scheduler_end_label"),
        )
        // The label is measured first, so this row fills the width left after it and
        // Arrangement.End pushes both values to the trailing edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding comes after clickable in the chain, so the padded area is part of the touch
            // target.
            BodyDefaultRegular(
                text = endDateTime.first,
                modifier =
                    Modifier
                        .semantics {
                            contentDescription = ctx.resources.getString(R.string.accessibility_button, summaryEnd)
                            // Marking the value as a button lets accessibility services announce
                            // it as actionable.
                            role = Role.Button
                        }
                        .clickable(onClick = onEndDate)
                        .padding(clickableAreaPadding)
                        .testTag("meeting_scheduler_end_date"),
            )
            // This mirrors the date value but uses the time summary and the onEndTime callback.
            BodyDefaultRegular(
                text = endDateTime.second,
                modifier =
                    Modifier
                        .semantics {
                            contentDescription =
                                ctx.resources.getString(
                                    R.string.accessibility_button,
                                    summaryEndTime,
                                )
                            role = Role.Button
                        }
                        .clickable(onClick = onEndTime)
                        .padding(clickableAreaPadding)
                        .testTag("meeting_scheduler_end_time"),
            )
        }
    }
}

/**
 * Shows a secondary-style subtitle under the scheduler title, built from the view title and the
 * subject.
 */
@Composable
fun MeetingScheduleSubject(
    scheduleViewTitle: String,
    subTitle: String,
) {
    val subTitleText = getScheduleMeetingSubtitle(scheduleViewTitle, subTitle)
    // The visible text comes from getScheduleMeetingSubtitle, but the content description joins
    // the raw title and subtitle with a space, so the spoken text can differ from what is
    // displayed.
    BodySecondaryRegular(
        text = subTitleText,
        modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                )
                .semantics { contentDescription = "$scheduleViewTitle $subTitle" }
                .testTag("meeting_scheduler_subtitle_subject_label"),
        color = WebexTeamsTheme.colors.themeTextColors.themeTextPrimaryNormal,
    )
}
