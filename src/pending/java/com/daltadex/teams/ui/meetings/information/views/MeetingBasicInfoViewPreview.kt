/*
 * Emits meeting-information parts one after another: a title and subtitle block, a time
 * sub-header, a collaboration-space link and a join button. The join label is read from the
 * wrapper module's R class, not this app's.
 */
package com.daltadex.teams.ui.meetings.information.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.daltadex.scf.commonhead.models.MeetingDetails
import com.daltadex.teams.R
import com.daltadex.teams.ui.meetings.information.headers.HyperLinkText
import com.daltadex.teams.ui.meetings.information.headers.SubHeaderText

private object MeetingBasicInfoViewPreview : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BasicInfoView(
            meetingTitle = "Development Agenda for Webex Improvement",
            meetingSubTitle = stringResource(R.string.meetinghub_nav_app_bar_today),
        )
        SubHeaderText(
            text = "10:20 am - 11:20 am",
        )
        HyperLinkText(
            textLink = stringResource(R.string.meeting_collaboration_space),
        )
        // A default-constructed MeetingDetails is passed with the China-meeting flag on and an
        // empty click callback.
        MeetingJoinBtn(
            meetingDetails = MeetingDetails(),
            btnTitle = stringResource(com.daltadex.teams.wrapper.R.string.LS_Join),
            isChinaMeeting = true,
            { },
        )
    }
}
