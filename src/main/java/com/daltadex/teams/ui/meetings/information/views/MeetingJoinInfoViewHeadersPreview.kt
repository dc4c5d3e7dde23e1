/*
 * Emits header texts in sequence: a video-join sub-header, a dial header through ViewHeaderText,
 * an address sub-header, then the video-join sub-header again.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.daltadex.teams.R
import com.daltadex.teams.ui.meetings.information.headers.SubHeaderText
import com.daltadex.teams.ui.meetings.information.headers.ViewHeaderText

private object MeetingJoinInfoViewHeadersPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SubHeaderText(
            text = stringResource(R.string.meeting_join_from_video),
            )
        ViewHeaderText(
            text = stringResource(R.string.pmr_info_dial),
            )
        SubHeaderText(
            text = stringResource(R.string.onboarding_feedback_address),
            )
        // This reuses the first row's resource, so the first and last SubHeaderText show the same
        // text.
        SubHeaderText(
            text = stringResource(R.string.meeting_join_from_video),
            )
    }
}
