/*
 * Emits three JoinInfoItemView rows in order, each pairing a resource title with a value: the
 * meeting link, the meeting number and the password.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.daltadex.teams.R

private object MeetingJoinInfoViewPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Here the value is also read from a string resource rather than given as a literal.
        JoinInfoItemView(
            title = stringResource(R.string.meeting_scheduler_meeting_link),
            text = stringResource(R.string.onboarding_get_help_url),
        )
        JoinInfoItemView(
            title = stringResource(R.string.meeting_number),
            text = "186 923 4230",
        )
        JoinInfoItemView(
            title = stringResource(R.string.meeting_password),
            text = "MEETING_PASSWORD",
        )
    }
}
