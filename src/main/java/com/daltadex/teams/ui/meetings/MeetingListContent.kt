/*
 * The meetings list: the header that the caller draws (the calendar prompt and the day's title;
 * none in a search list), then one card per meeting of the result, each tap, join, answer and
 * series answer handed to the caller. While the result is loading or failed, only the header shows.
 */
package com.daltadex.teams.ui.meetings

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.daltadex.scf.commonhead.models.Meeting
import com.daltadex.scf.commonhead.models.MeetingRSVPStatus
import com.daltadex.teams.model.Result
import com.daltadex.teams.ui.cobranding.CobrandingColorsHelper
import com.daltadex.teams.ui.meetings.views.MeetingListCardView

@Composable
fun MeetingListContent(
    meetingListItemsStateList: State<Result<ArrayList<MeetingItemBase>>>,
    onFetchCallTimer: (String) -> String,
    cobrandingColorsHelper: CobrandingColorsHelper?,
    onMeetingClicked: (Meeting) -> Unit,
    onJoinMeeting: (Meeting) -> Unit,
    onRsvpStatusChanged: (Meeting, MeetingRSVPStatus, Boolean) -> Unit,
    onShowBottomSheet: (Meeting, MeetingRSVPStatus) -> Unit,
    renderHeaderLayout: @Composable () -> Unit,
    isSearchList: Boolean,
) {
    val result = meetingListItemsStateList.value
    val meetings = when (result) {
        is Result.SuccessWithParam -> result.data
        is Result.Success -> result.data
        else -> emptyList()
    }.filterIsInstance<MeetingItem>().map { it.meeting }
    LazyColumn {
        if (!isSearchList) {
            item { renderHeaderLayout() }
        }
        items(meetings) { meeting ->
            MeetingListCardView(
                callTimer = if (meeting.hasActiveCall) onFetchCallTimer(meeting.callId) else "",
                meeting = meeting,
                cobrandingColorsHelper = cobrandingColorsHelper,
                onMeetingsListViewClicked = { onMeetingClicked(meeting) },
                onRSVPUpdated = { status, isSeries -> onRsvpStatusChanged(meeting, status, isSeries) },
                onSeriesMeetingLongPressed = { status -> onShowBottomSheet(meeting, status) },
                joinButtonClickAction = { onJoinMeeting(meeting) },
            )
        }
    }
}
